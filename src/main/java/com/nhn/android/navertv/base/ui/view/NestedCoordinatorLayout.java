/*
 * A CoordinatorLayout that also acts as a nested-scrolling child, so scrolls and flings its own
 * behaviors receive are passed on to an outer CoordinatorLayout. When attached, it walks up the
 * view tree and, on finding an outer CoordinatorLayout, rebuilds childHelper around the view
 * directly under it; every dispatch and start/stop call then goes through that helper. For upward
 * flings, FakeNestedScroller simulates the remaining fling with an OverScroller and, once the
 * inner target has stopped its own non-touch scroll, feeds the leftover deltas back through
 * onNestedScroll. A touch start, detaching, being hidden, or an upward scroll nobody can take all
 * abort that simulation.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {
    /**
     * Shared scratch array: findOffsetY writes the window location into it, and onNestedScroll
     * reuses it as offsetInWindow for the outer dispatch.
     */
    private final int[] tempConsumed = new int[2];
    private final FakeNestedScroller fakeNestedScroller = new FakeNestedScroller(this);

    @NonNull
    private NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(final Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private int findOffsetY(final View child) {
        child.getLocationInWindow(tempConsumed);
        return tempConsumed[1];
    }

    /**
     * Example: this → FrameLayout → CoordinatorLayout delegates the FrameLayout; if the direct
     * parent is the CoordinatorLayout, this view itself is delegated. Nothing changes when no
     * CoordinatorLayout is found or a non-View parent ends the walk.
     */
    private void initNestedScrollChildIfParentCoordinatorExists() {
        ViewParent parentView = getParent();
        View viewToDelegate = this;
        while (parentView != null && viewToDelegate != null) {
            if (isCoordinatorLayout(parentView)) {
                delegateNestedScrollingChild(viewToDelegate);
                return;
            }

            if (parentView instanceof View) {
                viewToDelegate = (View) parentView;
            } else {
                viewToDelegate = null;
            }
            parentView = parentView.getParent();
        }
    }

    private boolean isCoordinatorLayout(final Object object) {
        return object instanceof CoordinatorLayout;
    }

    public void delegateNestedScrollingChild(@NonNull final View nestedScrollableChildView) {
        // Replaces the previous helper, so a nested scroll already started through the old helper
        // is not stopped through the new one.
        childHelper = new NestedScrollingChildHelper(nestedScrollableChildView);
        childHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow,
                                           int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    /**
     * Hiding aborts any simulated fling so it does not keep scrolling the outer layout off screen.
     */
    public void notifyUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            fakeNestedScroller.abort();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initNestedScrollChildIfParentCoordinatorExists();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fakeNestedScroller.abort();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Only upward flings (negative velocityY) get the simulated continuation; downward flings
        // are left to the normal handling.
        if (velocityY < 0) {
            fakeNestedScroller.startFling(target, velocityX, velocityY);
        }

        boolean b1 = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean b2 = dispatchNestedFling(velocityX, velocityY, consumed);
        // Both calls run so this layout's behaviors and the outer parent each see the fling before
        // the results are combined.
        return b1 || b2;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean b1 = super.onNestedPreFling(target, velocityX, velocityY);
        boolean b2 = dispatchNestedPreFling(velocityX, velocityY);

        return b1 || b2;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The outer parent gets the pre-scroll first; this layout's behaviors receive it only when
        // the outer parent consumed nothing.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type) {
        if (dyConsumed != 0 || dyUnconsumed >= 0) {
            // only unconsumed upward scrolls are handled here
            return;
        }

        int targetOriginOffsetY = findOffsetY(target);
        // The target's window y is sampled before and after super so a move caused by this
        // layout's behaviors can be detected.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // check if nested scrolls by child
        // -> if the target view is moved, there should be a moving behavior(CoordinatorLayout is the parent of NestedCoordinatorLayout instance)
        // -> if not, just dispatch nested scroll to find if its sub parent would process
        boolean enabled = targetOriginOffsetY != findOffsetY(target);
        if (enabled) {
            return;
        }

        // Passing tempConsumed as offsetInWindow makes its y entry non-zero when the outer parent
        // moved this view.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, tempConsumed, type);

        enabled = tempConsumed[1] != 0;
        if (enabled) {
            return;
        }

        // Neither this layout nor the outer parent could take the upward scroll, so the simulated
        // fling is ended.
        fakeNestedScroller.abort();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // cancel existing fake scrolling
            fakeNestedScroller.abort();
        }
        boolean b1 = super.onStartNestedScroll(child, target, nestedScrollAxes, type);
        // Accepted when either this layout's behaviors or an outer parent accepts; the outer start
        // also lets later dispatch calls reach that parent.
        boolean b2 = startNestedScroll(nestedScrollAxes, type);
        return b1 || b2;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // During a fake fling a non-touch stop is only recorded. From then on run() feeds that
        // same target's leftover deltas into onNestedScroll, and abort() forwards the stop.
        if (type == ViewCompat.TYPE_NON_TOUCH && fakeNestedScroller.isRunning()) {
            fakeNestedScroller.onStopNestedScroll(target);
            return;
        }

        super.onStopNestedScroll(target, type);
        stopNestedScroll(type);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    /**
     * Drives the simulated fling: startFling seeds an OverScroller from zero and posts itself,
     * run() advances it once per animation frame, and abort() ends it and sends the delayed stop.
     * flingViewRef holds the fling's target, stoppedViewRef the target whose non-touch stop was
     * held back; both are weak so a detached view is not kept alive.
     */
    private static final class FakeNestedScroller implements Runnable {
        private final OverScroller scroller;
        private final NestedCoordinatorLayout nestedCoordinatorLayout;

        private int lastFlingX = 0;
        private int lastFlingY = 0;

        private boolean aborted;
        private boolean isRunning;

        @Nullable
        private WeakReference<View> flingViewRef;
        @Nullable
        private WeakReference<View> stoppedViewRef;

        FakeNestedScroller(NestedCoordinatorLayout parent) {
            this.nestedCoordinatorLayout = parent;
            scroller = new OverScroller(parent.getContext() /* as it is View.getContext() */);
        }

        /**
         * isRunning is cleared before the stop is forwarded, so the owner's onStopNestedScroll
         * takes its normal path instead of recording the stop again.
         */
        void abort() {
            aborted = true;
            isRunning = false;
            final View stoppedView = stoppedViewRef != null ? stoppedViewRef.get() : null;
            if (flingViewRef != null) {
                flingViewRef.clear();
            }
            if (stoppedViewRef != null) {
                stoppedViewRef.clear();
            }
            scroller.forceFinished(true);
            if (stoppedView != null) {
                nestedCoordinatorLayout.onStopNestedScroll(stoppedView, ViewCompat.TYPE_NON_TOUCH);
            }
        }

        boolean isRunning() {
            return isRunning;
        }

        /**
         * False when either reference is missing or both referents are gone; otherwise true only
         * when both point at the same view.
         */
        boolean isSameViewReferent(@Nullable WeakReference<View> vi1, @Nullable WeakReference<View> vi2) {
            if (vi1 == null || vi2 == null) {
                return false;
            }

            final View des1 = vi1.get();
            final View des2 = vi2.get();

            if (des1 == null && des2 == null) {
                return false;
            }

            return Objects.equals(vi1.get(), vi2.get());
        }

        void onStopNestedScroll(View child) {
            stoppedViewRef = new WeakReference<>(child);
        }

        @Override
        public void run() {
            // abort() may have been called from outside between frames; calling it again here only
            // finishes the scroller.
            if (aborted) {
                abort();
                return;
            }

            final boolean finished = scroller.isFinished();
            if (finished) {
                abort();
                return;
            }

            final boolean calculated = scroller.computeScrollOffset();
            if (calculated) {
                final int nextX = scroller.getCurrX();
                final int nextY = scroller.getCurrY();
                final int dx = nextX - lastFlingX;
                final int dy = nextY - lastFlingY;

                final boolean sameView = isSameViewReferent(flingViewRef, stoppedViewRef);

                // Deltas reach onNestedScroll only after the fling target has reported its
                // non-touch stop; before that the frames only advance lastFling values. With a
                // negative velocity currY falls, e.g. 0 → -40 → -70 gives dy of -40 and then -30,
                // which passes onNestedScroll's upward-only check.
                if (sameView) {
                    final View tempView = flingViewRef.get();
                    nestedCoordinatorLayout.onNestedScroll(tempView, 0, 0, dx, dy, ViewCompat.TYPE_NON_TOUCH);
                }
                lastFlingX = nextX;
                lastFlingY = nextY;
                // Re-posts itself for the next frame as long as the scroller still computes a new
                // offset.
                nestedCoordinatorLayout.postOnAnimation(this);
            }
        }

        void startFling(View child, float velocityX, float velocityY) {
            aborted = false;
            isRunning = true;

            lastFlingX = 0;
            lastFlingY = 0;
            flingViewRef = new WeakReference<>(child);

            // Starting at 0 with unbounded limits makes currX/currY the total distance flung, so
            // per-frame deltas are plain differences.
            scroller.fling(lastFlingX, lastFlingY, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
            nestedCoordinatorLayout.postOnAnimation(this);
        }
    }
}
