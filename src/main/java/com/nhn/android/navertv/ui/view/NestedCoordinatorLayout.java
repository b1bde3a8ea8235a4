/*
 * A CoordinatorLayout that is both a nested-scroll parent for its children and a nested-scroll
 * child of an outer CoordinatorLayout, so scrolls its own behaviors leave unused can travel
 * outward. On attach it finds the nearest CoordinatorLayout ancestor and rebuilds the child helper
 * around the view directly beneath it. Pre-scrolls go to the outer parent first; upward leftover
 * scrolls go to this layout's behaviors first, then outward. An upward fling is replayed frame by
 * frame by FakeNestedScroller as non-touch scrolls once the flinging child has stopped, and the
 * child's non-touch stop is held back until that replay ends.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {

    /**
     * Scratch array shared by findOffsetY and the offset argument of dispatchNestedScroll, so each
     * use overwrites the other's values.
     */
    private final int[] tempConsumed = new int[2];

    @NonNull
    private final FakeNestedScroller fakeNestedScroller;

    @NonNull
    private NestedScrollingChildHelper childHelper;


    public NestedCoordinatorLayout(Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        fakeNestedScroller = new FakeNestedScroller(this);
        childHelper = new NestedScrollingChildHelper(this);
    }

    /**
     * Window y of the view, compared before and after a scroll to tell whether anything moved it.
     */
    private int findOffsetY(View view) {
        view.getLocationInWindow(tempConsumed);
        return tempConsumed[1];
    }

    /**
     * Walks up while remembering the view just below the current parent; when that parent is a
     * CoordinatorLayout, that view becomes the nested-scrolling child, e.g. this itself when the
     * direct parent is one.
     */
    private void initNestedScrollChildIfParentCoordinatorExists() {
        ViewParent parent = getParent();
        View view = this;
        while (parent != null && view != null) {
            if (isCoordinatorLayout(parent)) {
                delegateNestedScrollingChild(view);
                return;
            }

            view = (parent instanceof View) ? (View)parent : null;
            parent = parent.getParent();
        }
    }

    private boolean isCoordinatorLayout(Object parent) {
        return parent instanceof CoordinatorLayout;
    }

    /**
     * The new helper dispatches as scrollingView, so the outer parent sees that view as its nested
     * child.
     */
    public void delegateNestedScrollingChild(@NonNull View scrollingView) {
        childHelper = new NestedScrollingChildHelper(scrollingView);
        childHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float v, float v1, boolean b) {
        return childHelper.dispatchNestedFling(v, v1, b);
    }

    @Override
    public boolean dispatchNestedPreFling(float v, float v1) {
        return childHelper.dispatchNestedPreFling(v, v1);
    }

    @Override
    public boolean dispatchNestedPreScroll(int i, int i1, @Nullable int[] ints1, @Nullable int[] ints2, int i2) {
        return childHelper.dispatchNestedPreScroll(i, i1, ints1, ints2, i2);
    }

    @Override
    public boolean dispatchNestedPreScroll(int i, int i1, @Nullable int[] ints1, @Nullable int[] ints2) {
        return childHelper.dispatchNestedPreScroll(i, i1, ints1, ints2);
    }

    @Override
    public boolean dispatchNestedScroll(int i, int i1, int i2, int i3, @Nullable int[] ints, int i1v) {
        return childHelper.dispatchNestedScroll(i, i1, i2, i3, ints, i1v);
    }

    @Override
    public boolean dispatchNestedScroll(int i, int i1, int i2, int i3, @Nullable int[] ints) {
        return childHelper.dispatchNestedScroll(i, i1, i2, i3, ints);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    public void notifyUserVisibleHint(boolean userVisibleHint) {
        // Losing visibility cancels any replayed fling so it cannot keep moving hidden content.
        if (userVisibleHint == false) {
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

        // Stops the replay when the view leaves the window, so it does not keep posting to a
        // detached view.
        fakeNestedScroller.abort();
    }

    @Override
    public boolean onNestedFling(final View target, float velocityX, float velocityY, boolean consumed) {
        // Negative velocityY is a fling toward the top; only that direction gets a synthetic
        // replay.
        if (velocityY < 0) {
            fakeNestedScroller.startFling(target, velocityX, velocityY);
        }

        // Both calls run before the OR, so the outer parent hears about the fling even when super
        // consumed it.
        boolean superConsumed = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean dispatched = dispatchNestedFling(velocityX, velocityY, consumed);
        return superConsumed || dispatched;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean superConsumed = super.onNestedPreFling(target, velocityX, velocityY);
        boolean dispatched = dispatchNestedPreFling(velocityX, velocityY);
        return superConsumed || dispatched;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The outer parent gets first pick; this layout's behaviors get the pre-scroll only when
        // the outer parent consumed nothing.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(final View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only scrolls the target left wholly unconsumed are handled, and only toward the top;
        // other cases are not passed on.
        if (dyConsumed != 0) {
            return;
        }

        if (dyUnconsumed < 0) {
            int oldOffsetY = findOffsetY(target);
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            int currentOffsetY = findOffsetY(target);

            // A change in the target's window position means this layout's behaviors took the
            // scroll, so nothing goes outward.
            if (oldOffsetY != currentOffsetY) {
                return;
            }

            // try to dispatch nested scroll to parent
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, tempConsumed, type);
            // The shared array is passed as the offset-in-window argument; a non-zero y is taken
            // to mean the outer parent moved, so the replay continues.
            if (tempConsumed[1] != 0) {
                return;
            }

            // Neither this layout nor the outer parent moved, so the replayed fling has nowhere to
            // go and ends.
            fakeNestedScroller.abort();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // A new touch scroll means the user grabbed the content, which ends any replayed fling.
        if (type == ViewCompat.TYPE_TOUCH) {
            fakeNestedScroller.abort();
        }

        boolean superStarted = super.onStartNestedScroll(child, target, axes, type);
        // super runs first and the outer start is always attempted; the layout accepts if either
        // side did.
        return startNestedScroll(axes, type) || superStarted;
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // While the synthetic fling runs, a non-touch stop only records the target. The stop is
        // forwarded when the synthetic fling ends, so the outer nested scroll stays open for the
        // replayed scrolls.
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

    // Replays a downward fling as non-touch nested scrolls once the flinging child has stopped.
    private static final class FakeNestedScroller implements Runnable {

        /**
         * Owner that receives replayed scrolls and posts this runnable on the animation timeline.
         */
        private final NestedCoordinatorLayout nestedCoordinatorLayout;
        private final OverScroller scroller;

        private boolean aborted;
        private boolean isRunning;
        private int lastFlingX = 0;
        private int lastFlingY = 0;

        /**
         * Weak references keep the fling target and the stopped target from being held by a
         * pending runnable.
         */
        @Nullable
        private WeakReference<View> flingViewRef;
        @Nullable
        private WeakReference<View> stoppedViewRef;


        FakeNestedScroller(NestedCoordinatorLayout nestedCoordinatorLayout) {
            this.nestedCoordinatorLayout = nestedCoordinatorLayout;
            scroller = new OverScroller(nestedCoordinatorLayout.getContext());
        }

        /**
         * isRunning goes false before the held stop is forwarded; otherwise onStopNestedScroll
         * would record it again instead of passing it through.
         */
        void abort() {
            aborted = true;

            isRunning = false;

            // Read before the references are cleared, because clearing would make get() return
            // null.
            View stoppedView = stoppedViewRef != null ? stoppedViewRef.get() : null;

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
         * False when either reference is missing or both referents are gone; until the child
         * reports its non-touch stop, frames advance without replaying.
         */
        boolean isSameViewReferent(@Nullable WeakReference<View> fling, @Nullable WeakReference<View> last) {
            if (fling == null || last == null) return false;
            if (fling.get() == null && last.get() == null) return false;

            return Objects.equals(fling.get(), last.get());
        }

        void onStopNestedScroll(View target) {
            stoppedViewRef = new WeakReference<>(target);
        }

        @Override
        public void run() {
            // An abort request while a frame is already posted ends the loop on that frame; a
            // second abort finds the references cleared and forwards no stop.
            if (aborted) {
                abort();
                return;
            }

            if (scroller.isFinished()) {
                abort();
                return;
            }

            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();

                // Frame deltas come from a fling that starts at 0, so velocityY of -3000 gives
                // negative dy values such as -40 that arrive as dyUnconsumed.
                int dx = x - lastFlingX;
                int dy = y - lastFlingY;

                if (isSameViewReferent(flingViewRef, stoppedViewRef)) {
                    View view = flingViewRef.get();
                    nestedCoordinatorLayout.onNestedScroll(view, 0, 0, dx, dy, ViewCompat.TYPE_NON_TOUCH);
                }

                // Updated even when nothing was replayed, so distance covered before the child
                // stopped is skipped, not replayed late.
                lastFlingX = x;
                lastFlingY = y;

                nestedCoordinatorLayout.postOnAnimation(this);
            }
        }

        void startFling(View target, float velocityX, float velocityY) {
            aborted = false;

            isRunning = true;

            lastFlingX = lastFlingY = 0;
            flingViewRef = new WeakReference<>(target);
            // Starts at the origin with unbounded limits, so only velocity and friction decide how
            // long the replay lasts.
            scroller.fling(lastFlingX, lastFlingY, (int)velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

            nestedCoordinatorLayout.postOnAnimation(this);
        }

    }
}
