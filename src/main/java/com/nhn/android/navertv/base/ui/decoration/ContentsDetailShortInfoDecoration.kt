/*
 * Draws a small filled rectangle as a divider in the horizontal gap before each flex item, except
 * the adapter's first one. getItemOffsets reserves a gap on the right of every item, as wide as
 * the drawable. onDraw then paints, for each attached child, a rectangle centred in the strip of
 * that width just left of the child's margin edge. The drawable is handed to the Flexbox base
 * class at construction, but the rectangle's colour and size come from the paint and the two
 * dimension resources.
 */
package com.nhn.android.navertv.base.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

class ContentsDetailShortInfoDecoration(
    val context: Context,
    val drawable: Drawable,
    @DimenRes val dividerWidthRes: Int,
    @DimenRes val dividerHeightRes: Int
) : FlexboxItemDecoration(context) {

    /**
     * Created on first use with a fixed colour resource, then shared by every rectangle drawn.
     */
    private val paint by lazy {
        Paint().apply {
            color = ResourceUtils.getColorInt(context, R.color.color_raw_353535)
            style = Paint.Style.FILL
        }
    }

    init {
        setDrawable(drawable)
    }

    private fun drawVerticalDecorations(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // The item at adapter position 0 has no item before it, so it gets no divider.
            if (parent.getChildAdapterPosition(view) == 0) continue
            val params = view.layoutParams as RecyclerView.LayoutParams
            val left = (view.left - params.leftMargin).toFloat()
            // Example: a margin-adjusted left edge of 100 and a drawable 8 wide give right = 92
            // and a centre X of 96, which falls inside the previous item's reserved right offset.
            val right = left - drawable.intrinsicWidth

            // Both sizes are resolved again for every child on every draw.
            val dividerWidth = ResourceUtils.getDimension(view.context, dividerWidthRes)
            val dividerHeight = ResourceUtils.getDimension(view.context, dividerHeightRes)

            val dividerCenterX = (left + right) / 2
            // The vertical centre is the midpoint of the child's margin-inclusive bounds, shifted
            // down by the divider top margin dimension.
            val dividerCenterY = (view.top.minus(params.topMargin).plus(view.bottom).plus(params.bottomMargin)) / 2f + context.resources.getDimension(R.dimen.contents_detail_short_info_divider_top_margin)

            canvas.drawRect(
                dividerCenterX - dividerWidth / 2f, dividerCenterY - dividerHeight / 2f,
                dividerCenterX + dividerWidth / 2f, dividerCenterY + dividerHeight / 2f,
                paint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the right side is set, and every item gets this gap, the last one included.
        outRect.right = drawable.intrinsicWidth
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVerticalDecorations(canvas, parent)
    }
}
