/*
 * A ConstraintLayout whose two DraggableView children, the expanded view at index 0 and the header
 * at index 1, are dragged together vertically. They move between an expanded position at the top
 * and a collapsed position where only the header shows at the bottom. On ACTION_DOWN,
 * onInterceptTouchEvent checks whether the touch lands on a draggable area of whichever view is
 * showing, then hands the gesture to ViewDragHelper. The callback clamps the top, moves the other
 * view to the same top and cross-fades the two by alpha; release, maximize or minimize settle at
 * one end while computeScroll keeps the animation running. isExpanded, draggedTop and dragRange
 * are shared by layout, touch and callback code.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.statistics.log.NLogger
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min
import androidx.core.math.MathUtils

@Suppress("MemberVisibilityCanBePrivate")
class DraggableContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        val TAG: String = DraggableContainerView::class.java.simpleName
        /**
         * Vertical release speed in pixels per second; past it, the fling direction decides the
         * end state instead of the drag position.
         */
        private const val AUTO_OPEN_SPEED_LIMIT = 800.0

    }

    private val viewDragHelperCallback = ViewDragHelperCallback()
    private val viewDragHelper = ViewDragHelper.create(this, 1f, viewDragHelperCallback)
    /**
     * Subtracted from the header's laid-out height before it is reported to the listener.
     */
    private val headerViewShadowHeight =
        resources.getDimensionPixelSize(R.dimen.mini_cast_control_shadow_height)

    var isExpanded = false
    var listener: Listener? = null

    private lateinit var draggableHeaderView: DraggableView
    private lateinit var draggableExpandedView: DraggableView

    private var isDraggable = false
    /**
     * Distance from the top to the collapsed position, refreshed in onSizeChanged, onLayout and
     * getViewVerticalDragRange.
     */
    private var dragRange = 0
    private var headerViewHeight = 0
    /**
     * Last top reported by the drag callback or set by reset; onLayout reuses it while a drag or
     * settle is active so a relayout doesn't snap the views back.
     */
    private var draggedTop = 0

    /**
     * Header height plus its bottom margin, so the collapsed top is bottom minus this value. A
     * 1000 px container with a 120 px header and a 40 px margin gives an offset of 160 and a range
     * of 840.
     */
    private fun getDragRangeOffset(): Int {
        return draggableHeaderView.measuredHeight +
            ((draggableHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }

    private fun smoothSlideTo(slideOffset: Float): Boolean {
        // A slideOffset of 0 maps to paddingTop, and 1 maps to the collapsed top. With paddingTop
        // 0, bottom 1000 and an offset of 160, minimize targets 840.
        val topY = (paddingTop + slideOffset * (bottom - getDragRangeOffset())).toInt()
        // Only the header is slid; onViewPositionChanged drags the expanded view along. A false
        // result means the view is already there, so no frame is posted.
        if (viewDragHelper.smoothSlideViewTo(draggableHeaderView, draggableHeaderView.left, topY)) {
            ViewCompat.postInvalidateOnAnimation(this)
            return true
        }
        return false
    }

    private fun updateLayout(view: View, top: Int) {
        // Clamps the bottom to the container's bottom so a view pushed down is never laid out past
        // it.
        val bottom = minOf(view.measuredHeight + top, bottom)
        view.layout(view.left, top, view.right, bottom)
    }

    override fun computeScroll() {
        // Each call advances the settle animation one step; frames are reposted until the helper
        // reports it has finished.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Settling counts too, so onLayout keeps draggedTop during maximize and minimize animations.
     */
    fun isDragging(): Boolean {
        return viewDragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING ||
            viewDragHelper.viewDragState == ViewDragHelper.STATE_SETTLING
    }

    fun maximize(): Boolean {
        return smoothSlideTo(0f)
    }

    fun minimize(): Boolean {
        return smoothSlideTo(1f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }

        // Skipped in edit mode because onFinishInflate then leaves both lateinit children
        // unassigned.
        draggableHeaderView.addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        draggableHeaderView.removeOnLayoutChangeListener(onLayoutChangeListener)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        // Requires the expanded view first and the header second; any other child order fails
        // these casts.
        draggableExpandedView = getChildAt(0) as DraggableView
        draggableHeaderView = getChildAt(1) as DraggableView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        // The gesture has ended, so the helper is cancelled and isDraggable is cleared for the
        // next ACTION_DOWN to decide again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewDragHelper.cancel()
            isDraggable = false
            return super.onInterceptTouchEvent(ev)
        }

        if (action == MotionEvent.ACTION_DOWN) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            val rx = ev.rawX.toInt()
            val ry = ev.rawY.toInt()

            // isViewUnder uses local coordinates, while the DraggableView check gets raw screen
            // coordinates. Only the view that matches isExpanded is tested.
            isDraggable = if (!isExpanded && viewDragHelper.isViewUnder(draggableHeaderView, x, y)) {
                draggableHeaderView.isDraggableViewUnder(rx, ry)
            } else if (isExpanded && viewDragHelper.isViewUnder(draggableExpandedView, x, y)) {
                draggableExpandedView.isDraggableViewUnder(rx, ry)
            } else {
                false
            }
        }

        // The helper returns true once it has captured a view past touch slop; from then on this
        // layout takes the events.
        if (isDraggable && viewDragHelper.shouldInterceptTouchEvent(ev)) {
            listener?.onDragStarted(isExpanded)
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (isInEditMode) {
            return
        }

        // Recomputed after super.onLayout because the header's measured height may have changed.
        dragRange = height - getDragRangeOffset()

        val top = when {
            isDragging() -> draggedTop
            isExpanded -> 0
            else -> bottom - getDragRangeOffset()
        }

        updateLayout(draggableHeaderView, top)
        updateLayout(draggableExpandedView, top)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (isInEditMode) {
            return
        }

        dragRange = h - getDragRangeOffset()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Exceptions from the helper are logged and swallowed rather than thrown out of touch
            // dispatch.
            viewDragHelper.processTouchEvent(ev)
        } catch (e: Exception) {
            NLogger.w(TAG, "onTouchEvent", " viewDragHelper processTouchEvent error", e)
        }
        return false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (changedView == this) {
            // Only this container's own visibility changes are reported, not those of its
            // ancestors.
            listener?.onVisibilityChanged(visibility == View.VISIBLE, headerViewHeight)
        }
    }

    /**
     * Jumps to a state without animating, showing one view at full alpha and setting the other to
     * alpha 0 and GONE.
     */
    fun reset(isExpanded: Boolean = false) {
        this.isExpanded = isExpanded
        this.draggedTop = if (isExpanded) 0 else bottom - getDragRangeOffset()

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.setAlpha(draggableHeaderView.id, if (isExpanded) 0f else 1f)
        constraintSet.setVisibility(draggableHeaderView.id, if (isExpanded) View.GONE else View.VISIBLE)

        constraintSet.setAlpha(draggableExpandedView.id, if (isExpanded) 1f else 0f)
        constraintSet.setVisibility(draggableExpandedView.id, if (isExpanded) View.VISIBLE else View.GONE)

        constraintSet.applyTo(this)
    }

    /**
     * The margin feeds getDragRangeOffset, so changing it moves the collapsed position; an
     * unchanged value skips reapplying constraints.
     */
    fun setMarginBottom(marginBottom: Int) {
        val currentBottomMargin =
            (draggableHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        if (currentBottomMargin != marginBottom) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.setMargin(draggableHeaderView.id, ConstraintSet.BOTTOM, marginBottom)
            constraintSet.applyTo(this)
        }
    }

    interface Listener {
        fun onDragOffsetChanged(offset: Float)
        fun onDragStarted(isExpanded: Boolean)
        fun onHeaderViewHeightChanged(height: Int)
        fun onVisibilityChanged(visible: Boolean, headerViewHeight: Int)
    }

    inner class ViewDragHelperCallback : ViewDragHelper.Callback() {
        /**
         * 0 means the header is fully shown and 1 means the expanded view is fully shown.
         */
        private var alphaOffset = 0f
        private var dragOffset = 0f
        private var dragState = 0

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = paddingTop
            return min(max(top, topBound), dragRange)
        }

        /**
         * Returns the currently shown view for every index, so the helper looks for a capture
         * target there first; the index is used only if that view isn't a child.
         */
        override fun getOrderedChildIndex(index: Int): Int {
            val expandedView = if (isExpanded) draggableExpandedView else draggableHeaderView
            val top = indexOfChild(expandedView)
            return if (top != -1) top else index
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // Also refreshes dragRange; a nonzero range lets the helper apply vertical touch slop.
            dragRange = getVerticalDragRange()
            return dragRange
        }

        override fun onViewCaptured(capturedChild: View, pointerId: Int) {
            // Capturing the expanded view means the drag started from the expanded state.
            val isExpanded = capturedChild == draggableExpandedView

            val constraintSet = ConstraintSet()
            constraintSet.clone(this@DraggableContainerView)

            // Both views become visible while dragging; only their alpha tells which one is shown.
            constraintSet.setAlpha(draggableHeaderView.id, if (isExpanded) 0f else 1f)
            constraintSet.setVisibility(draggableHeaderView.id, View.VISIBLE)

            constraintSet.setAlpha(draggableExpandedView.id, if (isExpanded) 1f else 0f)
            constraintSet.setVisibility(draggableExpandedView.id, View.VISIBLE)

            constraintSet.applyTo(this@DraggableContainerView)
        }

        override fun onViewDragStateChanged(state: Int) {
            // Repeated reports of the same state are ignored.
            if (state == dragState) {
                return
            }

            // A drag or settle has just stopped. Stopping at either end records the state, and
            // stopping anywhere in between falls back to a collapsed reset.
            if ((dragState == ViewDragHelper.STATE_SETTLING || dragState == ViewDragHelper.STATE_DRAGGING) &&
                state == ViewDragHelper.STATE_IDLE
            ) {
                when (draggedTop) {
                    0 -> isExpanded = true
                    dragRange -> isExpanded = false
                    else -> reset(isExpanded = false)
                }
            }

            dragState = state
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            draggedTop = top
            // With dragRange 840 and top 420, the offset is 0.5.
            dragOffset = MathUtils.clamp(draggedTop / dragRange.toFloat(), 0f, 1f)

            // If the value is equal to draggableHeaderView.measuredHeight, the header view is completely invisible
            // when dragRange - draggedTop exceeds this value.
            // multiplier-2 is so that alphaOffset can converge to 1 quicker.
            val multiplier = 2
            // With dragRange 840, a 120 px header and top 800, this gives 40 / 120 * 2 ≈ 0.67; any
            // top at 780 or above the header reaches 1.
            alphaOffset = MathUtils.clamp(
                (dragRange.toFloat() - draggedTop) / draggableHeaderView.measuredHeight * multiplier,
                0f,
                1f
            )

            // Keeps both views at the same top whichever one is being dragged.
            if (changedView == draggableHeaderView) {
                updateLayout(draggableExpandedView, top)
            } else if (changedView == draggableExpandedView) {
                updateLayout(draggableHeaderView, top)
            }

            // The header fades out as the expanded view fades in; a view at zero alpha becomes
            // GONE.
            updateAlphaAndVisibility(draggableHeaderView, 1 - alphaOffset)
            updateAlphaAndVisibility(draggableExpandedView, alphaOffset)

            listener?.onDragOffsetChanged(dragOffset)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Releasing exactly at an end only records the state; otherwise the view settles to
            // the end chosen below.
            when (draggedTop) {
                0 -> isExpanded = true
                dragRange -> isExpanded = false
                else -> {
                    // A downward fling over 800 collapses and an upward one expands; a slower
                    // release expands if the top is above half the range. For example, top 300
                    // with range 840 expands.
                    isExpanded = !(yvel > AUTO_OPEN_SPEED_LIMIT) && (yvel < -AUTO_OPEN_SPEED_LIMIT ||
                        draggedTop < dragRange / 2)

                    val topOffset = paddingTop + if (isExpanded) 0 else dragRange
                    if (viewDragHelper.settleCapturedViewAt(0, topOffset)) {
                        ViewCompat.postInvalidateOnAnimation(this@DraggableContainerView)
                    }
                }
            }
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the two known DraggableView children can be captured, and only while they
            // report themselves as draggable.
            if (child !is DraggableView) {
                return false
            }

            val isDraggable = child.isDraggable()
            val isHeaderView = child == draggableHeaderView
            val isExpandedView = child == draggableExpandedView

            return (isExpandedView || isHeaderView) && isDraggable
        }

        private fun getVerticalDragRange(): Int {
            return this@DraggableContainerView.height - getDragRangeOffset()
        }

        private fun updateAlphaAndVisibility(view: View, newAlpha: Float) {
            // Unchanged alpha is skipped so visibility isn't rewritten every frame.
            if (view.alpha != newAlpha) {
                view.alpha = newAlpha
                view.visibility = if (newAlpha != 0f) View.VISIBLE else View.GONE
            }
        }
    }

    private val onLayoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
        // The header's shadow is not part of its visible height.
        val height = max(bottom - top - headerViewShadowHeight, 0)
        if (headerViewHeight != height) {
            headerViewHeight = height
            listener?.onHeaderViewHeightChanged(headerViewHeight)
        }
    }
}
