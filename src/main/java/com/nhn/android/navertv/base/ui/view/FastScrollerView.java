/*
 * A horizontal fast-scroll thumb on a track that both follows and drives an attached RecyclerView.
 * When the list scrolls, the thumb fades in and moves to the list's scroll fraction, and an idle
 * list schedules a fade-out after a delay. Dragging the thumb scrolls the list by the drag
 * distance scaled to the full scroll range. Past an edge the list goes to that end, a large step
 * becomes a jump to an adapter position, and release flings at the minimum velocity. One
 * ValueAnimator sets the thumb alpha, and AnimationState tracks its fade phases and blocks touches
 * while the thumb is hidden.
 */
package com.nhn.android.navertv.base.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewFastScrollerBinding;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FastScrollerView extends ConstraintLayout {

    /**
     * Marks that there is no previous drag point. While it is set, getScrollBy returns 0 and
     * flingMinimum does nothing.
     */
    private static final float INVALID_RAW_X = -1f;
    /**
     * Milliseconds to wait after a release or an idle list before the fade-out starts.
     */
    private static final int HIDE_ANIMATION_DELAY = 1000;
    private static final int SHOW_ANIMATION_DURATION_MILLIS = 300;
    private static final int HIDE_ANIMATION_DURATION_MILLIS = 300;
    /**
     * Scroll distance in pixels at or above which a drag jumps to an adapter position instead of
     * calling scrollBy.
     */
    private static final int MAXIMUM_SCROLL_BY_THRESHOLD = 3000;

    private final ViewFastScrollerBinding binding;

    /**
     * Starts as OUT, so touches on the thumb are ignored until a scroll first fades it in.
     */
    private AnimationState animationState = AnimationState.ANIMATION_STATE_OUT;
    /**
     * One animator serves both fades. Its current value is the thumb alpha, and each fade starts
     * from that value, so a fade that is reversed partway continues from the alpha it had reached.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);

    private float prevRawX = INVALID_RAW_X;
    private DragState dragState = DragState.IDLE;
    private final OnTouchListener onThumbTouchListener = (View v, MotionEvent event) -> {
        // Returning false while the thumb is hidden lets the touch go to other views.
        if (animationState == AnimationState.ANIMATION_STATE_OUT) {
            return false;
        }

        float rawX = event.getRawX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps parent views from taking over the gesture while the thumb is dragged.
                requestDisallowInterceptTouchEvent(true);
                setDragState(DragState.DRAGGING);
                showThumb();
                // Uses prevRawX from the previous event before it is updated. On ACTION_DOWN it is
                // still unset, so the first event scrolls by 0 unless it lies beyond an edge.
                scrollRecyclerView(rawX);
                prevRawX = rawX;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                setDragState(DragState.IDLE);
                // The direction comes from the last two x values, and prevRawX is cleared
                // afterwards so the next gesture starts fresh.
                flingMinimum(prevRawX, rawX);
                prevRawX = INVALID_RAW_X;
                hideThumb();
                return true;
            default:
                return false;
        }
    };

    /**
     * Only IN and FADING_IN start a fade-out. OUT and FADING_OUT are left as they are. Example: an
     * alpha of 0.6 fades to 0 over 300 ms.
     */
    private final Runnable hideRunnable = () -> {
        // The thumb stays shown while it is dragged; the release schedules the hide again.
        if (dragState == DragState.DRAGGING) {
            return;
        }
        switch (animationState) {
            case ANIMATION_STATE_IN:
                animationState = AnimationState.ANIMATION_STATE_FADING_OUT;
                animator.setFloatValues((float) animator.getAnimatedValue(), 0F);
                animator.setDuration(HIDE_ANIMATION_DURATION_MILLIS);
                animator.start();
                break;
            case ANIMATION_STATE_FADING_IN:
                // Cancelling first lets the end listener skip the callback from the stopped fade,
                // so it cannot overwrite the FADING_OUT state set next.
                animator.cancel();
                animationState = AnimationState.ANIMATION_STATE_FADING_OUT;
                animator.setFloatValues((float) animator.getAnimatedValue(), 0F);
                animator.setDuration(HIDE_ANIMATION_DURATION_MILLIS);
                animator.start();
                break;
        }
    };

    /**
     * The list being followed and driven. While it is null, drags, flings and hide scheduling do
     * nothing.
     */
    @Nullable
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int recyclerViewHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
            int recyclerViewHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
            // Nothing to scroll would divide 0 by 0, so the thumb is left alone.
            if (recyclerViewHorizontalScrollRange - recyclerViewHorizontalScrollExtent <= 0) {
                return;
            }

            float offset = (float) recyclerView.computeHorizontalScrollOffset() / (recyclerViewHorizontalScrollRange - recyclerViewHorizontalScrollExtent);
            float alignedOffset = Math.max(0F, Math.min(1F, offset));

            // Any scroll shows the thumb, including scrolls the drag itself caused.
            showThumb();
            moveThumb(alignedOffset);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The hide is scheduled only when the list stops, and hideThumb restarts any hide
            // already pending.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                hideThumb();
            }
        }

    };

    @DrawableRes
    private int trackDrawableResId;

    @DrawableRes
    private int thumbDrawableResId;

    public FastScrollerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Missing attributes fall back to the Widget_App_View_FastScroller style, then to 0
            // for the track and fast_scroll_horizontal_thumb for the thumb. A view built from code
            // skips this, so both ids stay 0 and neither view gets a background.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FastScrollerView, 0, R.style.Widget_App_View_FastScroller);
            trackDrawableResId = a.getResourceId(R.styleable.FastScrollerView_trackDrawable, 0);
            thumbDrawableResId = a.getResourceId(R.styleable.FastScrollerView_thumbDrawable, R.drawable.fast_scroll_horizontal_thumb);
            a.recycle();
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fast_scroller, this, true);

        binding.track.setBackgroundResource(trackDrawableResId);
        binding.thumb.setBackgroundResource(thumbDrawableResId);
        binding.thumb.setOnTouchListener(onThumbTouchListener);

        // The canceled flag pairs a cancel with the end callback that follows it, so a stopped
        // fade leaves the state to the code that stopped it.
        animator.addListener(new AnimatorListenerAdapter() {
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

                // An end value of 0 means the thumb has faded out; any other end value means it is
                // fully in.
                if ((float) animator.getAnimatedValue() == 0F) {
                    animationState = AnimationState.ANIMATION_STATE_OUT;
                    return;
                }

                animationState = AnimationState.ANIMATION_STATE_IN;
            }
        });
        animator.addUpdateListener(animation -> {
            if (binding != null) {
                binding.thumb.setAlpha((float) animator.getAnimatedValue());
            }
        });
    }

    /**
     * The direction follows the finger: e.g. prev 100 and new 80 gives -1. Both points beyond the
     * right edge force +1, and both beyond the left edge force -1. The result is scaled to the
     * list's minimum fling velocity.
     */
    private void flingMinimum(float prevRawX, float newRawX) {
        if (recyclerView == null || prevRawX == INVALID_RAW_X) {
            return;
        }

        int velocityX = prevRawX <= newRawX ? 1 : -1;

        if (prevRawX > getRight() && newRawX > getRight()) {
            velocityX = 1;
        } else if (prevRawX < getLeft() && newRawX < getLeft()) {
            velocityX = -1;
        }

        velocityX *= recyclerView.getMinFlingVelocity();

        recyclerView.fling(velocityX, 0);
    }

    /**
     * Scales the finger movement to the full scroll range. Example: width 500 and range 10000 with
     * a 25 px move right give 10000 × 0.05 = 500 px. A 200 px move gives 4000, which reaches the
     * jump threshold.
     */
    private int getScrollBy(int scrollHorizontalRange, float newRawX) {
        if (prevRawX == INVALID_RAW_X) {
            return 0;
        }

        int sign = newRawX > prevRawX ? 1 : -1;
        float diff = Math.abs(newRawX - prevRawX);
        float proportion = diff / getMeasuredWidth();
        return (int) (scrollHorizontalRange * sign * proportion);
    }

    /**
     * Maps x across the view to an item index, clamped at both edges. Example: 101 items at 25% of
     * the width gives 25, or 75 with a reversed layout.
     */
    private int getScrollPosition(int itemCount, float newRawX, boolean isReverseLayout) {
        float proportion;
        if (newRawX <= getLeft()) {
            proportion = 0F;
        } else if (newRawX >= getRight()) {
            proportion = 1F;
        } else {
            proportion = (newRawX - getLeft()) / getMeasuredWidth();
        }

        return (int) ((itemCount - 1) * (isReverseLayout ? 1F - proportion : proportion));
    }

    /**
     * Scheduling needs the list's handler, so nothing happens without an attached list. Removing
     * the callback first means repeated calls restart the one-second wait.
     */
    private void hideThumb() {
        if (recyclerView == null) {
            return;
        }

        recyclerView.removeCallbacks(hideRunnable);
        recyclerView.postDelayed(hideRunnable, HIDE_ANIMATION_DELAY);
    }

    /**
     * The thumb's x runs from 0 to the view width minus the thumb width, so it stays inside the
     * track.
     */
    private void moveThumb(@FloatRange(from = 0D, to = 1D) float proportion) {
        int width = getMeasuredWidth() - binding.thumb.getMeasuredWidth();
        binding.thumb.setX(width * proportion);
    }

    /**
     * Reached only from scrollRecyclerView after its null check. The scroll amount asks for as far
     * left as the list can go.
     */
    private void scrollLeftEnd() {
        if (recyclerView.canScrollHorizontally(-1)) {
            recyclerView.scrollBy(-Integer.MAX_VALUE, 0);
        }
    }

    private void scrollRecyclerView(float newRawX) {
        if (recyclerView == null) {
            return;
        }

        // A reversed layout is detected only for LinearLayoutManager and its subclasses, and it
        // affects only the position jump.
        boolean isReverseLayout = recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();

        if (newRawX >= getRight()) {
            scrollRightEnd();
            return;
        }

        if (newRawX <= getLeft()) {
            scrollLeftEnd();
            return;
        }

        int scrollBy = getScrollBy(recyclerView.computeHorizontalScrollRange(), newRawX);

        // A large step jumps by adapter position only when an adapter is set; without one, the
        // full step goes to scrollBy.
        if (Math.abs(scrollBy) >= MAXIMUM_SCROLL_BY_THRESHOLD && recyclerView.getAdapter() != null) {
            int scrollTo = getScrollPosition(recyclerView.getAdapter().getItemCount(), newRawX, isReverseLayout);
            recyclerView.scrollToPosition(scrollTo);
            return;
        }

        recyclerView.scrollBy(scrollBy, 0);
    }

    private void scrollRightEnd() {
        if (recyclerView.canScrollHorizontally(1)) {
            recyclerView.scrollBy(Integer.MAX_VALUE, 0);
        }
    }

    /**
     * The listener is told only on a real change, so repeated ACTION_MOVE events do not notify it
     * again.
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

    /**
     * Only OUT and FADING_OUT start a fade-in, with no start delay. IN and FADING_IN are left as
     * they are.
     */
    private void showThumb() {
        switch (animationState) {
            case ANIMATION_STATE_OUT:
                animationState = AnimationState.ANIMATION_STATE_FADING_IN;
                animator.setFloatValues((float) animator.getAnimatedValue(), 1F);
                animator.setDuration(SHOW_ANIMATION_DURATION_MILLIS);
                animator.setStartDelay(0L);
                animator.start();
                break;
            case ANIMATION_STATE_FADING_OUT:
                animator.cancel();
                animationState = AnimationState.ANIMATION_STATE_FADING_IN;
                animator.setFloatValues((float) animator.getAnimatedValue(), 1F);
                animator.setDuration(SHOW_ANIMATION_DURATION_MILLIS);
                animator.setStartDelay(0L);
                animator.start();
                break;
        }
    }

    /**
     * Attaching the same list again does nothing, so its scroll listener is never added twice.
     * Passing null detaches the current list.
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

    @Nullable
    private OnThumbDragStateChangeListener onThumbDragStateChangeListener;

    public void setOnThumbDragStateChangeListener(@Nullable OnThumbDragStateChangeListener onThumbDragStateChangeListener) {
        this.onThumbDragStateChangeListener = onThumbDragStateChangeListener;
    }

    /**
     * The states cycle OUT, FADING_IN, IN, FADING_OUT. Only the animator's end listener sets IN
     * and OUT.
     */
    private enum AnimationState {
        ANIMATION_STATE_FADING_IN,
        ANIMATION_STATE_IN,
        ANIMATION_STATE_FADING_OUT,
        ANIMATION_STATE_OUT,
        ;
    }

    public enum DragState {
        IDLE,
        DRAGGING,
        ;
    }

    /**
     * Receives true when a drag starts and false on release or cancel.
     */
    public interface OnThumbDragStateChangeListener {
        void onThumbDragStateChanged(boolean isDragging);
    }


}
