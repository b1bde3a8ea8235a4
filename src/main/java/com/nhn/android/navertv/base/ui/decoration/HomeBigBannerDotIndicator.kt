/*
 * Paints a row of page-indicator dots over a horizontal banner list, one dot per entry in the
 * adapter's item list. On each draw it reads the first visible item and how far that item has
 * scrolled off to the left. It then blends the colours of the current dot and the next one between
 * the unselected and selected colours, so the highlight slides across while swiping. Adapter
 * positions are reduced modulo the list size to pick the dot, so positions past the list size map
 * back onto the same dots.
 */
package com.nhn.android.navertv.base.ui.decoration

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.ui.adapter.HomeBigBannerRecyclerAdapter

class HomeBigBannerDotIndicator(val config: Config) : RecyclerView.ItemDecoration() {

    /**
     * A single paint whose colour is reassigned before each dot is drawn.
     */
    private val paint by lazy {
        Paint().apply {
            color = config.unselectedColor
            style = Paint.Style.FILL
        }
    }
    private val evaluator by lazy { ArgbEvaluator() }
    private val interpolator by lazy { AccelerateDecelerateInterpolator() }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val adapter = parent.adapter as? HomeBigBannerRecyclerAdapter ?: return
        val itemSize = adapter.itemList.size
        // With zero or one item, no dots are drawn.
        if (itemSize <= 1) return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleViewPosition = firstVisibleItemPosition % itemSize
        val view = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return

        // Adding the radius puts the first dot's left edge on the X ratio point, and subtracting
        // it on Y puts the dots' bottom edge on the Y ratio line.
        val xStartPosition = parent.width * config.centerXRatio + config.dotCircleRadius
        val yStartPosition = parent.height * config.centerYRatio - config.dotCircleRadius
        // This is the fraction of the first visible view that has scrolled out to the left.
        // Example: width 1000 and left -250 give 0.25, so the current dot stays mostly selected
        // and the next one stays mostly unselected.
        val ratio = (view.left.times(-1).toFloat()) / view.width
        val interpolatedFloat = interpolator.getInterpolation(ratio)

        for (i in 0 until itemSize) {
            when (i) {
                firstVisibleViewPosition -> {
                    // At ratio 0 the blend factor is 1, which gives the full selected colour.
                    paint.color = (evaluator.evaluate(
                        1 - interpolatedFloat,
                        config.unselectedColor,
                        config.selectedColor
                    ) as Int)
                }
                // The next dot takes the complementary factor, so the two dots trade colours as
                // the swipe progresses.
                firstVisibleViewPosition + 1 -> {
                    paint.color = (evaluator.evaluate(
                        interpolatedFloat,
                        config.unselectedColor,
                        config.selectedColor
                    ) as Int)
                }
                else -> {
                    paint.color = config.unselectedColor
                }
            }
            // Dot centres are 2 * radius + spaceBetweenDots apart.
            c.drawCircle(
                xStartPosition + i * (config.spaceBetweenDots + 2 * config.dotCircleRadius),
                yStartPosition,
                config.dotCircleRadius,
                paint
            )
        }
    }

    /**
     * Colours and geometry for the dots; both ratios are fractions of the RecyclerView's width and
     * height.
     */
    data class Config(
        @ColorInt val selectedColor: Int,
        @ColorInt val unselectedColor: Int,
        val dotCircleRadius: Float,
        val spaceBetweenDots: Float,

        // 화면의 시작점을 기준으로, 인디케이터의 시작지점의 비율
        val centerXRatio: Float,
        val centerYRatio: Float
    )
}
