/*
 * A row of three dots with a text label, in which the dots take turns being selected in an endless
 * loop while the view is visible. An infinite ValueAnimator counts from 0 to maxValue over 500 ms
 * per dot. getCurrentIndex maps each value to a dot index, and updateDot selects only that dot.
 * Becoming visible restarts the animator; becoming invisible or detaching stops it. maxValue and
 * indexValue come from onFinishInflate, so they are set only when the view is inflated from XML.
 */
package com.nhn.android.navertv.base.chromecast

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.databinding.ViewLoadingDotIndicatorBinding
import kotlin.jvm.JvmOverloads

class LoadingDotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, before the lazy dots list first reads it.
     */
    private lateinit var binding: ViewLoadingDotIndicatorBinding
    private var valueAnimator: ValueAnimator? = null
    private val dots: ArrayList<AppCompatImageView> by lazy { arrayListOf(binding.dot1, binding.dot2, binding.dot3) }
    /**
     * Starts at −1, which matches no dot, so the first update always applies.
     */
    private var currentIndex = -1
    private var maxValue: Int = 0
    private var indexValue: Int = 0

    init {
        binding = ViewLoadingDotIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With maxValue 300 and indexValue 100, a value of 150 falls in 100..200, giving index 1.
     * Boundary values match two ranges and the later one wins, so 100 gives 1 and 300 gives 2.
     */
    private fun getCurrentIndex(value: Int): Int {
        var currentIndex = 0
        for (i in 1..dots.size) {
            if (indexValue * (i - 1) <= value && indexValue * i >= value) {
                currentIndex = i - 1
            }
        }
        return currentIndex
    }

    private fun start() {
        valueAnimator = ValueAnimator.ofInt(0, maxValue)
        // With three dots, one cycle takes 1500 ms, so each dot stays selected for about 500 ms.
        valueAnimator?.duration = (500 * dots.size).toLong()
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        valueAnimator?.addUpdateListener {
            updateDot(getCurrentIndex(it.animatedValue as Int))
        }
        valueAnimator?.start()
    }

    private fun stop() {
        // start always builds a new animator; the old one is only cleared of listeners and
        // cancelled here.
        valueAnimator?.removeAllUpdateListeners()
        valueAnimator?.cancel()
    }

    private fun stopAndStart() {
        stop()
        start()
    }

    private fun updateDot(currentIndex: Int) {
        // Skips resetting isSelected on every frame while the same dot stays current.
        if (this.currentIndex == currentIndex) return
        this.currentIndex = currentIndex
        dots.forEachIndexed { index, view ->
            view.isSelected = index == currentIndex
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If this never runs, maxValue and indexValue stay 0, the animator only emits 0, and the
        // last dot stays selected.
        maxValue = dots.size * 100
        indexValue = maxValue / dots.size
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // Restarting, rather than just starting, keeps a single animator running when several
            // VISIBLE events arrive in a row.
            stopAndStart()
        } else {
            stop()
        }
    }

    fun setText(text: String) {
        binding.textView.setText(text)
    }
}
