/*
 * A progress bar pinned to the bottom of the screen. It shows "progress/max" text and splits one
 * row between a filled bar and a remaining bar by their horizontal weights, animating each change.
 * Setting max or progress calls invalidateProgress, which posts the update to the UI thread;
 * onLayout runs it again when the bounds change. show slides the view up and starts a
 * self-repeating dot suffix on the title, and that suffix stops once isShowing turns false. hide
 * slides the view down, makes it GONE, resets its offset and then calls the caller's callback.
 */
package com.nhn.android.navertv.base.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewCountProgressBarBinding
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlin.properties.Delegates

/**
 * 카운트 프로그래스바
 * 화면 최하단에 표시됨
 */
class CountProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATION_DURATION_MS = 300L
        private const val SUFFIX_PROGRESS_TEXT_UPDATE_PERIOD_MS = 300L
    }

    /**
     * Guards show and hide against repeated calls, and is the stop flag that the suffix loop
     * checks on every tick.
     */
    var isShowing: Boolean = false
        private set

    /**
     * While max is 0 or less, invalidateProgress returns at once, so neither the text nor the bar
     * weights change.
     */
    var max: Int = 0
        set(value) {
            field = value
            invalidateProgress()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidateProgress()
        }

    /**
     * Inflated with attachToRoot set to true, so the binding's views become children of this
     * layout.
     */
    private val binding = ViewCountProgressBarBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // Preview를 위한 구분, inflate 실행시 xml에 지정된 크기를 받아와서 그리기 때문에 필수
        if (isInEditMode) {
            inflate(context, R.layout.view_count_progress_bar, this@CountProgressBar)
        }
    }

    // foreground(그라데이션) 높이
    private var foregroundGradientHeight: Float by Delegates.notNull()

    // (그라데이션을 제외한) 진행바 높이
    private var progressBarHeight: Float by Delegates.notNull()

    var title: String = ""
        set(value) {
            field = value
            binding.title.setText(value)
        }

    /**
     * Indexed modulo its size, so the suffix cycles through four strings, one per 300 ms tick;
     * tick 5 gives 5 % 4 = 1, which is a single dot.
     */
    private val suffixProgressTextArray = arrayOf("", ".", "..", "...")

    val progressAnimationDurationMs: Long = ANIMATION_DURATION_MS

    init {
        isClickable = true
        isFocusable = true
        // xml의 속성 구성
        val ta = attrs?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.CountProgressBar, defStyleAttr, 0)
        }
        // ta is null only when attrs is null. recycle() returns Unit, which is not null, so the
        // run branch below runs only in that case. Each attribute falls back to its default
        // dimension on its own.
        ta?.let {
            foregroundGradientHeight = ta.getDimension(
                R.styleable.CountProgressBar_foreground_gradient_height,
                ResourceUtils.getDimension(
                    context,
                    R.dimen.default_count_progress_foreground_gradient_height
                )
            )
            progressBarHeight = ta.getDimension(
                R.styleable.CountProgressBar_progress_bar_height,
                ResourceUtils.getDimension(
                    context,
                    R.dimen.default_count_progress_progress_bar_height
                )
            )
            ta.recycle()
        } ?: run {
            // xml 속성이 없으면 기본 높이 사용
            foregroundGradientHeight = ResourceUtils.getDimension(
                context,
                R.dimen.default_count_progress_foreground_gradient_height
            )
            progressBarHeight = ResourceUtils.getDimension(
                context,
                R.dimen.default_count_progress_progress_bar_height
            )
        }

        // foreground(그라데이션) 높이 업데이트
        binding.foregroundGradient.apply {
            // Assigning layoutParams back is what makes the view request a layout with the new
            // height.
            val params = layoutParams
            params.height = foregroundGradientHeight.toInt()
            layoutParams = params
        }

        // 진행바 높이 업데이트
        binding.progressLayout.apply {
            val params = layoutParams
            params.height = progressBarHeight.toInt()
            layoutParams = params
        }
    }

    @SuppressLint("SetTextI18n")
    private fun invalidateProgress() {
        // Rejecting a max of 0 or less keeps the division below away from zero; a negative
        // progress is also ignored.
        if ((progress < 0) || (max <= 0)) {
            return
        }

        // The posted block reads progress and max when it runs, not when a setter was called.
        post {
            binding.progressText.setText("${progress}/${max}")
            // For progress 3 and max 10 the text is "3/10", the ratio is 0.3, and the two bars get
            // weights of 0.3 and 0.7.
            val progressRatio: Float = progress.toFloat() / max.toFloat()
            // At a progress of 0 the weights are applied with no transition, so a reset jumps to
            // empty rather than shrinking.
            if (progress > 0) {
                val transition = ChangeBounds()
                transition.setInterpolator(LinearInterpolator())
                transition.setDuration(progressAnimationDurationMs)
                // Records the current bounds and animates, linearly over 300 ms, to the bounds of
                // the next layout pass, which the weight changes below cause.
                TransitionManager.beginDelayedTransition(this, transition)
            }
            // 진행 비율에 맞춰 진행바와 남은 영역의 비율 조정
            binding.progressBar.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.horizontalWeight = progressRatio
                layoutParams = params
            }
            binding.remainBar.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.horizontalWeight = (1 - progressRatio)
                layoutParams = params
            }
            // Cloned after the weights are set, so applying it keeps the new weights.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.applyTo(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSuffixProgressTextPeriodically(index: Int) {
        postDelayed({
            if (isShowing) {
                val text = suffixProgressTextArray[index % suffixProgressTextArray.size]
                binding.titleSuffix.setText(text)
                updateSuffixProgressTextPeriodically(index + 1)
            }
        }, SUFFIX_PROGRESS_TEXT_UPDATE_PERIOD_MS)
    }

    fun show() {
        if (isShowing) {
            return
        }
        isShowing = true
        updateSuffixProgressTextPeriodically(0)

        // If the view is still visible, for example partway through hiding, it slides up from its
        // current offset instead of jumping.
        if (visibility != VISIBLE) {
            translationY = progressBarHeight
            visibility = VISIBLE
        }

        animate()
            .translationY(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                }
            }).start()
    }

    @JvmOverloads
    fun hide(onHidden: (() -> Unit)? = null) {
        if (!isShowing) {
            return
        }
        // Cleared before the animation starts, so the suffix loop ends on its next tick and a
        // second hide returns at once.
        isShowing = false

        animate()
            .translationY(progressBarHeight)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The offset is reset after hiding, so the next show, finding the view not
                    // VISIBLE, sets its own starting offset below the screen edge.
                    visibility = GONE
                    translationY = 0f
                    onHidden?.invoke()
                }
            }).start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // When the size changes, the weights are applied again against the new bounds.
        if (changed) {
            invalidateProgress()
        }
    }
}
