/*
 * Keeps a horizontally scrolling list centered on one item, tracks which adapter position sits
 * nearest the middle, and reports that position to the navigation mediator whenever scrolling
 * comes to rest. The attached RecyclerView gets side padding of about half the real screen width,
 * so even the first and last items can reach the center. A requested slide that cannot run yet is
 * stored and replayed after the next completed layout. While the fast-scroller thumb is being
 * dragged, centering and reporting are suspended.
 */
package com.nhn.android.navertv.base.ui.layoutmanager;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.base.ui.helper.CustomLinearSnapHelper;
import com.nhn.android.navertv.base.ui.view.FastScrollerView;
import com.nhn.android.navertv.base.utils.DisplayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EpisodeSliderLayoutManager extends LinearLayoutManager
        implements FastScrollerView.OnThumbDragStateChangeListener, EpisodeNavigationMediator.Actor.Slider {
    private static final String TAG = "EpisodeSliderLayoutManager";
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final EpisodeNavigationMediator episodeNavigationMediator;
    private final CustomLinearSnapHelper snapHelper = new CustomLinearSnapHelper();

    @Nullable private RecyclerView recyclerView;
    /**
     * Adapter position of the child last found nearest the horizontal center; it stays at
     * NO_POSITION until a layout or idle scroll finds such a child.
     */
    private int centerPosition = RecyclerView.NO_POSITION;
    /**
     * Position to slide to once the next layout completes; NO_POSITION means nothing is waiting,
     * and it is reset after being replayed.
     */
    private int pendingSlidePosition = RecyclerView.NO_POSITION;
    /**
     * Set by the fast-scroller thumb callback; while true, layout and scroll-state callbacks skip
     * centering and mediator dispatch.
     */
    private boolean isFastScrolling;

    public EpisodeSliderLayoutManager(Context context, int orientation, boolean reverseLayout,
                                      EpisodeNavigationMediator episodeNavigationMediator) {
        super(context, orientation, reverseLayout);
        this.episodeNavigationMediator = episodeNavigationMediator;
    }

    @Nullable
    private View findCenterView() {
        int center = getWidth() / 2;
        // Starting the minimum at half the width means a child counts only if its center lies less
        // than half a width from the middle; with no such child the result is null. Example: width
        // 1000 gives center 500, and a child with left 420 and measured width 200 has its center
        // at 520, a distance of 20.
        int minimumDistance = center;
        View centerView = null;

        for (int i = 0, end = getChildCount(); i < end; i++) {
            View childView = getChildAt(i);
            if (childView == null) continue;

            int childCenter = childView.getLeft() + (childView.getMeasuredWidth() / 2);
            int distance = Math.abs(childCenter - center);

            if (distance < minimumDistance) {
                minimumDistance = distance;
                centerView = childView;
            }
        }
        return centerView;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        setRecyclerViewPadding(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The check leaves an already queued slide in place, and the current center is re-queued
        // so the same item is centered again after the padding change relays out the list.
        if (recyclerView != null && pendingSlidePosition == RecyclerView.NO_POSITION) {
            pendingSlidePosition = centerPosition;
            setRecyclerViewPadding(recyclerView);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Skipped during thumb dragging so the settled layout does not pull the list away from the
        // dragged position.
        if (isFastScrolling) return;

        if (pendingSlidePosition != RecyclerView.NO_POSITION) {
            slideTo(pendingSlidePosition);
            pendingSlidePosition = RecyclerView.NO_POSITION;
        } else {
            updateCenterViewPosition();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (isFastScrolling) return;

        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                updateCenterViewPosition();

                // Centering is requested first, and the idle position is then reported using the
                // center computed just before, not the one after the snap animation.
                View centerView = findCenterView();
                if (centerView != null) {
                    smoothScrollToChild(centerView);
                }
                episodeNavigationMediator.dispatchSliderIdle(this, centerPosition);
                break;
        }
    }

    @Override
    public void onThumbDragStateChanged(boolean isDragging) {
        this.isFastScrolling = isDragging;
    }

    public void onViewSizeChanged(int w, int h, int oldw, int oldh) {
        // An old width of zero marks the first measurement, so re-queuing and re-padding happen
        // only on a real width change after that.
        if (oldw != 0 && w != oldw) {
            // 최초 레이아웃이 아닐경우
            if (recyclerView != null) {
                pendingSlidePosition = centerPosition;
                setRecyclerViewPadding(recyclerView);
            }
        }
    }

    @Override public void slideTo(int position) {
        if (!isAttachedToWindow()) {
            // Before attachment there is no RecyclerView to scroll, so the position waits for
            // onLayoutCompleted.
            pendingSlidePosition = position;
            return;
        }
        View view = findViewByPosition(position);

        // 대상 뷰가 아직 배치되지 않았으면 우회 방식으로 이동한다.
        if (view == null) {
            smoothScrollToPositionWorkAround(position);
        } else {
            smoothScrollToChild(view);
        }
    }

    private void setRecyclerViewPadding(@NonNull RecyclerView view) {
        view.setClipToPadding(false);
        // Half the real display width minus one pixel, cast down; a real width of 1080 gives 540 −
        // 1 = 539 on each side. Disabling clip-to-padding lets items draw inside that padding.
        final int padding = (int) ((DisplayUtils.getRealSize(view.getContext()).x / 2f) - 1F);
        view.setPaddingRelative(padding, 0, padding, 0);
    }

    private void smoothScrollToChild(@NonNull View child) {
        if (recyclerView != null) {
            // The snap helper returns the x and y offsets that would bring the child to its snap
            // point, and these are animated with the shared accelerate-decelerate curve.
            int[] distance = snapHelper.calculateDistanceToFinalSnap(this, child);
            recyclerView.smoothScrollBy(distance[0], distance[1], INTERPOLATOR);
        }
    }

    /**
     * 대상 위치로 즉시 이동한 뒤, 해당 뷰가 배치될 때까지 다시 post 하고
     * 배치되면 스냅 위치로 부드럽게 스크롤한다.
     */
    private void smoothScrollToPositionWorkAround(final int position) {
        if (recyclerView == null) return;

        // The jump makes the target position be laid out; the posted task then waits for its view
        // before animating the final snap.
        scrollToPosition(position);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null) return;

                View view = findViewByPosition(position);
                if (view == null) {
                    // Removing this task before posting it again keeps at most one copy queued
                    // while it keeps retrying on each message loop pass until the view exists or
                    // the list detaches.
                    recyclerView.removeCallbacks(this);
                    recyclerView.post(this);
                } else {
                    smoothScrollToChild(view);
                }
            }
        });
    }

    private void updateCenterViewPosition() {
        View view = findCenterView();
        if (view != null && recyclerView != null) {
            int position = getPosition(view);

            // getPosition reads the adapter position of the child returned by findCenterView; if
            // no child is near enough, centerPosition keeps its previous value.
            if (centerPosition != position) {
                centerPosition = position;
            }
        }
    }
}
