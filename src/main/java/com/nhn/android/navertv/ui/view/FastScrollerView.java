/*
 * Draws a horizontal track with a draggable thumb that both follows and drives the horizontal
 * scroll of an attached RecyclerView. Scroll callbacks from the list place the thumb by offset
 * ratio and fade it in, and an idle list schedules a delayed fade-out on the list's message queue.
 * Dragging the thumb turns finger movement in raw screen X into scrollBy distances, or into a jump
 * by adapter position for large moves, and releasing adds a minimum-velocity fling. One
 * ValueAnimator drives the thumb alpha for both fades, and animationState records which fade is
 * running so that show and hide can reverse each other from the current alpha.
 */
package com.nhn.android.navertv.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewFastScrollerBinding;

public class FastScrollerView extends ConstraintLayout {

    /**
     * Sentinel meaning there is no previous touch X; while prevRawX holds it, getScrollBy returns
     * 0 and flingMinimum does nothing.
     */
    private static final float INVALID_RAW_X = -1.0f;
    private static final int HIDE_ANIMATION_DELAY = 1000;
    private static final int SHOW_ANIMATION_DURATION_MILLIS = 300;
    private static final int HIDE_ANIMATION_DURATION_MILLIS = 300;
    /**
     * Scroll delta in pixels, in either direction, at or above which a drag jumps with
     * scrollToPosition instead of calling scrollBy.
     */
    private static final int MAXIMUM_SCROLL_BY_THRESHOLD = 3000;

    /**
     * Thumb fade lifecycle: showThumb and fadeOutThumb move it into the FADING states, and the
     * animator's end listener settles it into IN or OUT.
     */
    private enum AnimationState {
        ANIMATION_STATE_FADING_IN,
        ANIMATION_STATE_IN,
        ANIMATION_STATE_FADING_OUT,
        ANIMATION_STATE_OUT
    }

    public enum DragState {
        IDLE,
        DRAGGING
    }

    public interface OnThumbDragStateChangeListener {
        void onThumbDragStateChanged(boolean isDragging);
    }

    private final ViewFastScrollerBinding binding;
    private AnimationState animationState = AnimationState.ANIMATION_STATE_OUT;
    /**
     * Shared by fade-in and fade-out; its animated value is the thumb alpha, and each fade
     * restarts from the current value so a reversal does not jump.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Raw screen X of the last DOWN or MOVE event, used for drag deltas and the fling direction.
     */
    private float prevRawX = INVALID_RAW_X;
    private DragState dragState = DragState.IDLE;
    @Nullable
    private OnThumbDragStateChangeListener onThumbDragStateChangeListener;
    @DrawableRes
    private int thumbDrawableResId;
    @DrawableRes
    private int trackDrawableResId;

    @Nullable
    private RecyclerView recyclerView;

    public FastScrollerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Index 1 is read as the track drawable (default 0) and index 0 as the thumb drawable;
            // when attrs is null neither is read, both ids stay 0, and setBackgroundResource(0)
            // leaves both views without a background.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FastScrollerView, 0, R.style.View_App_FastScroller);
            trackDrawableResId = typedArray.getResourceId(1, 0);
            thumbDrawableResId = typedArray.getResourceId(0, R.drawable.fast_scroll_horizontal_thumb);
            typedArray.recycle();
        }

        // The layout is inflated into this view before its track and thumb children are styled and
        // wired below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fast_scroller, this, true);
        binding.track.setBackgroundResource(trackDrawableResId);
        binding.thumb.setBackgroundResource(thumbDrawableResId);
        binding.thumb.setOnTouchListener(onThumbTouchListener);

        animator.addListener(new AnimatorListenerAdapter() {

            // Set on cancel because the framework still delivers onAnimationEnd after a cancel,
            // and that end must not overwrite the state that showThumb or fadeOutThumb has just
            // set.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    canceled = false;
                    return;
                }

                // A fade that runs to completion ends at its target, so a final value of 0 means a
                // finished fade-out and any other value means a finished fade-in.
                if ((float) animator.getAnimatedValue() == 0.0f) {
                    animationState = AnimationState.ANIMATION_STATE_OUT;
                } else {
                    animationState = AnimationState.ANIMATION_STATE_IN;
                }
            }
        });
        animator.addUpdateListener(animation -> updateThumbAlpha(animation));
    }

    /**
     * Copies the animator's current value, between 0 and 1, straight into the thumb alpha on every
     * frame.
     */
    private void updateThumbAlpha(ValueAnimator animation) {
        if (binding != null) {
            binding.thumb.setAlpha((float) this.animator.getAnimatedValue());
        }
    }

    /**
     * Moves the scroll listener from the previous list to the new one; passing the same list does
     * nothing, and passing null only detaches.
     */
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }

        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(onScrollListener);
        }

        this.recyclerView = recyclerView;

        if (this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Each time scrolling stops, a fade-out is scheduled rather than run at once.
                hideThumb();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int scrollRange = recyclerView.computeHorizontalScrollRange();
            int scrollExtent = recyclerView.computeHorizontalScrollExtent();
            // Scrollable distance; at 0 or below the content fits, so the thumb is neither shown
            // nor moved. Example: a range of 3000 and an extent of 1000 give 2000, so an offset of
            // 500 gives progress 0.25.
            int scrollRangeAndExtent = scrollRange - scrollExtent;
            if (scrollRangeAndExtent <= 0) {
                return;
            }
            int scrollOffset = recyclerView.computeHorizontalScrollOffset();
            float relativeRatio = (float) scrollOffset / scrollRangeAndExtent;
            // Clamped to 0..1 so the thumb never leaves the track even if the offset exceeds the
            // scrollable distance.
            float progress = Math.max(0f, Math.min(1f, relativeRatio));

            showThumb();
            moveThumb(progress);
        }
    };

    private final View.OnTouchListener onThumbTouchListener = (view, event) -> handleThumbTouch(view, event);
    /**
     * Posted through the RecyclerView so that hideThumb can cancel a pending fade-out before
     * posting it again.
     */
    private final Runnable hideRunnable = () -> fadeOutThumb();

    private boolean handleThumbTouch(View view, MotionEvent event) {
        // 애니메이션이 모두 끝난 상태(보이지 않는 상태)일 때는 이벤트를 무시한다.
        if (animationState == AnimationState.ANIMATION_STATE_OUT) {
            return false;
        }

        // getRawX is in screen coordinates, so it stays steady while the thumb view moves under
        // the finger.
        float rawX = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops ancestor views from intercepting the rest of the drag.
                requestDisallowInterceptTouchEvent(true);
                setDragState(DragState.DRAGGING);
                showThumb();
                // Runs before prevRawX is updated, so on DOWN, while prevRawX is still the
                // sentinel, the delta is 0 unless the finger is at or past an edge.
                scrollRecyclerView(rawX);
                prevRawX = rawX;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                setDragState(DragState.IDLE);
                // Uses prevRawX from the last move before it is reset, giving the list a short
                // coast in that direction.
                flingMinimum(prevRawX, rawX);
                prevRawX = INVALID_RAW_X;
                hideThumb();
                return true;
        }

        return false;
    }

    /**
     * Notifies the listener only on a real change, so a stream of MOVE events reports DRAGGING
     * once.
     */
    private void setDragState(DragState dragState) {
        if (this.dragState == dragState) {
            return;
        }

        this.dragState = dragState;
        if (onThumbDragStateChangeListener != null) {
            onThumbDragStateChangeListener.onThumbDragStateChanged(dragState == DragState.DRAGGING);
        }
    }

    private void moveThumb(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // Travel is the view width minus the thumb width; for example 1000 and 100 give 900, so
        // progress 0.5 places the thumb at x 450.
        int maxMovement = getMeasuredWidth() - binding.thumb.getMeasuredWidth();
        binding.thumb.setX(maxMovement * progress);
    }

    private void flingMinimum(float prevRawX, float rawX) {
        if (recyclerView == null) {
            return;
        }

        if (prevRawX == INVALID_RAW_X) {
            return;
        }

        // Equal positions count as a rightward fling.
        int flingDirection = prevRawX <= rawX ? 1 : -1;

        // When both points lie beyond the right bound, the fling goes right even if the finger
        // drifted back; the left bound is handled the same way.
        if (prevRawX > getRight() && rawX > getRight()) {
            flingDirection = 1;
        } else if (prevRawX < getLeft() && rawX < getLeft()) {
            flingDirection = -1;
        }

        // getMinFlingVelocity is the smallest speed RecyclerView accepts as a fling, so this gives
        // only a minimal coast.
        int velocityX = recyclerView.getMinFlingVelocity() * flingDirection;
        recyclerView.fling(velocityX, 0);
    }

    private void scrollRecyclerView(float rawX) {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean reverseLayout = false;
        // Only LinearLayoutManager reports a reverse layout; any other manager counts as not
        // reversed. The flag affects only the position jump.
        if (layoutManager instanceof LinearLayoutManager) {
            reverseLayout = ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
        }

        if (rawX >= getRight()) {
            scrollRightEnd();
        } else if (rawX <= getLeft()) {
            scrollLeftEnd();
        } else {
            int scrollBy = getScrollBy(recyclerView.computeHorizontalScrollRange(), rawX);
            // A delta of 3000 px or more, when an adapter is set, maps the finger's place to an
            // adapter position; otherwise the list scrolls by the delta.
            if (Math.abs(scrollBy) >= MAXIMUM_SCROLL_BY_THRESHOLD && recyclerView.getAdapter() != null) {
                int scrollPosition = getScrollPosition(recyclerView.getAdapter().getItemCount(), rawX, reverseLayout);
                recyclerView.scrollToPosition(scrollPosition);
            } else {
                recyclerView.scrollBy(scrollBy, 0);
            }
        }
    }

    /**
     * Scales the finger's movement, taken as a fraction of this view's width, to the same fraction
     * of the total scroll range, signed by direction. Example: a 50 px move right on a 1000 px
     * scroller over a 20000 px range gives 0.05 × 20000 = 1000 px, while a 150 px move gives 3000
     * and triggers the position jump.
     */
    private int getScrollBy(int scrollRange, float rawX) {
        if (prevRawX == INVALID_RAW_X) {
            return 0;
        }

        float diffRatio = Math.abs(rawX - prevRawX) / getMeasuredWidth();
        int orientation = rawX > prevRawX ? 1 : -1;
        float scrollBy = (scrollRange * diffRatio) * orientation;

        return (int) scrollBy;
    }

    /**
     * Maps the finger's place across the scroller to an adapter position. Example: with 101 items
     * and the finger 250 px past the left bound of a 1000 px scroller, the ratio is 0.25 and the
     * position is 25; with a reverse layout it becomes 0.75 and 75.
     */
    private int getScrollPosition(int count, float rawX, boolean reverseLayout) {
        float relativeRatio;

        if (rawX <= getLeft()) {
            relativeRatio = 0;
        } else if (rawX >= getRight()) {
            relativeRatio = 1;
        } else {
            relativeRatio = (rawX - getLeft()) / (float) getMeasuredWidth();
        }
        if (reverseLayout) {
            relativeRatio = 1 - relativeRatio;
        }

        int position = (int) ((count - 1) * relativeRatio);
        return position;
    }

    private void scrollLeftEnd() {
        if (recyclerView.canScrollHorizontally(-1)) {
            // The layout manager consumes only the content that remains, so an unbounded delta
            // lands at the start; the canScroll check skips the call when the list is already
            // there.
            recyclerView.scrollBy(-Integer.MAX_VALUE, 0);
        }
    }

    private void scrollRightEnd() {
        if (recyclerView.canScrollHorizontally(1)) {
            recyclerView.scrollBy(Integer.MAX_VALUE, 0);
        }
    }

    /**
     * FADING_OUT cancels and falls through into the OUT case so that the fade-in restarts from the
     * current alpha; IN and FADING_IN are left alone, so repeated calls during a scroll do
     * nothing.
     */
    private void showThumb() {
        switch (animationState) {
            case ANIMATION_STATE_FADING_OUT:
                animator.cancel();
            case ANIMATION_STATE_OUT:
                animationState = AnimationState.ANIMATION_STATE_FADING_IN;
                // Example: a fade-out cancelled at 0.4 fades back from 0.4 to 1 over the full 300
                // ms.
                animator.setFloatValues((float) animator.getAnimatedValue(), 1f);
                animator.setDuration(SHOW_ANIMATION_DURATION_MILLIS);
                animator.setStartDelay(0);
                animator.start();
                break;
        }
    }

    private void hideThumb() {
        if (recyclerView == null) {
            return;
        }

        // Removing before posting keeps a single pending fade-out, so the 1000 ms delay counts
        // from the latest call; with no list attached nothing is scheduled.
        recyclerView.removeCallbacks(hideRunnable);
        recyclerView.postDelayed(hideRunnable, HIDE_ANIMATION_DELAY);
    }

    /**
     * Mirror of showThumb: FADING_IN cancels and falls through so that the fade-out starts from
     * the current alpha, while OUT and FADING_OUT are ignored.
     */
    private void fadeOutThumb() {
        switch (animationState) {
            case ANIMATION_STATE_FADING_IN:
                animator.cancel();
            case ANIMATION_STATE_IN:
                animationState = AnimationState.ANIMATION_STATE_FADING_OUT;
                animator.setFloatValues((float) animator.getAnimatedValue(), 0f);
                animator.setDuration(HIDE_ANIMATION_DURATION_MILLIS);
                animator.start();
                break;
        }
    }

    public void setOnThumbDragStateChangeListener(@Nullable OnThumbDragStateChangeListener onThumbDragStateChangeListener) {
        this.onThumbDragStateChangeListener = onThumbDragStateChangeListener;
    }
}
