/*
 * Keeps one item of a horizontal episode slider centred, using only horizontal geometry: side
 * padding of half the screen lets edge items reach the middle, a CustomLinearSnapHelper works out
 * the distance to the centre, and each idle scroll snaps the nearest child and reports its adapter
 * position to the EpisodeNavigationMediator. A slide requested before attachment, or needed after
 * a width change, is kept in pendingSlidePosition and replayed by onLayoutCompleted. While a
 * FastScrollerView thumb drag is active, the layout and scroll callbacks do nothing. The
 * RecyclerView is held only between onAttachedToWindow and onDetachedFromWindow, and each scroll
 * helper returns early while it is null.
 */
package com.nhn.android.navertv.ui.layoutmanager;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.EpisodeNavigationMediator;
import com.nhn.android.navertv.ui.helper.CustomLinearSnapHelper;
import com.nhn.android.navertv.ui.view.FastScrollerView;
import com.nhn.android.navertv.utils.DisplayUtils;

public class EpisodeSliderLayoutManager extends LinearLayoutManager implements FastScrollerView.OnThumbDragStateChangeListener, EpisodeNavigationMediator.Actor.Slider {

    private static final String TAG = "EpisodeSliderLayoutManager";

    /**
     * One interpolator is shared by all instances, so every snap scroll eases in and out the same
     * way.
     */
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final EpisodeNavigationMediator episodeNavigationMediator;
    /**
     * Supplies the remaining x and y distance to the snapped spot, and is attached to and detached
     * from the RecyclerView together with this manager.
     */
    private final CustomLinearSnapHelper snapHelper = new CustomLinearSnapHelper();

    @Nullable
    private RecyclerView recyclerView;

    // 센터에 위치한 뷰의 position 및 해당 position을 업데이트 하기 위한 기준값
    private int centerPosition = RecyclerView.NO_POSITION;
    /**
     * Adapter position to slide to at the next completed layout; NO_POSITION means nothing is
     * pending, and onLayoutCompleted resets it to that after one use.
     */
    private int pendingSlidePosition = RecyclerView.NO_POSITION;

    // 패스트 스크롤 상태.
    private boolean isFastScrolling;

    public EpisodeSliderLayoutManager(Context context,
                                      @RecyclerView.Orientation int orientation,
                                      boolean reverseLayout,
                                      EpisodeNavigationMediator episodeNavigationMediator) {
        super(context, orientation, reverseLayout);
        this.episodeNavigationMediator = episodeNavigationMediator;
    }

    /**
     * Returns the child whose horizontal centre is nearest the centre of this layout. minOffset
     * starts at half the width, so a child at least that far off is never picked, and null comes
     * back when no child qualifies. Example: a width of 1080 gives centerX 540, and a child with
     * left 480 and measured width 120 has its centre at 540 and offset 0, which beats a child
     * centred at 700 with offset 160.
     */
    @Nullable
    private View findCenterView() {

        final int centerX = getWidth() / 2;
        final int childCount = getChildCount();
        int minOffset = centerX;
        View centerView = null;

        for (int i = 0; i < childCount; i++) {

            final View view = getChildAt(i);
            if (view == null) {
                continue;
            }

            int offsetX = (view.getLeft() + view.getMeasuredWidth() / 2) - centerX;

            if (Math.abs(offsetX) < minOffset) {
                minOffset = Math.abs(offsetX);
                centerView = view;
            }
        }
        return centerView;
    }

    /**
     * Turning off clipToPadding lets children draw over the padding, and padding of about half the
     * screen on each side lets the first and last items scroll to the middle. Example: a real
     * width of 1080 gives 1080 / 2f - 1f = 539.
     */
    private void setRecyclerViewPadding(@NonNull final RecyclerView recyclerView) {

        recyclerView.setClipToPadding(false);

        // 센터에 위치하는 UI를 정확하게 중앙에 배치시키기 위해 정확한 화면의 절반값을 얻는다.
        final int padding = (int) (DisplayUtils.getRealSize(recyclerView.getContext()).x / 2f - 1f);
        recyclerView.setPaddingRelative(padding, 0, padding, 0);
    }

    /**
     * Scrolls by the x and y distance the snap helper computes for this child, using the shared
     * interpolator; nothing happens while detached.
     */
    private void smoothScrollToChild(@NonNull final View child) {

        if (recyclerView == null) {
            return;
        }

        final int[] calculatedDistances = snapHelper.calculateDistanceToFinalSnap(this, child);
        recyclerView.smoothScrollBy(calculatedDistances[0], calculatedDistances[1], INTERPOLATOR);
    }

    /**
     * Handles a target view that is not laid out yet, so there is no child to measure: it jumps to
     * the position first, then posts a runnable that runs after that jump's layout pass.
     */
    private void smoothScrollToPositionWorkAround(final int position) {

        if (recyclerView == null) {
            return;
        }

        scrollToPosition(position);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                if (recyclerView == null) {
                    return;
                }

                // If the view is still not laid out, the runnable removes any queued copy of
                // itself and posts itself again. It keeps retrying until the child exists or the
                // RecyclerView is detached, and only then snaps smoothly to the child.
                final View child = findViewByPosition(position);
                if (child == null) {
                    recyclerView.removeCallbacks(this);
                    recyclerView.post(this);
                } else {
                    smoothScrollToChild(child);
                }
            }
        });
    }

    /**
     * Refreshes centerPosition from the child nearest the centre; when no child qualifies, or the
     * manager is detached, the previous value is kept.
     */
    private void updateCenterViewPosition() {

        // load center view position
        final View centerView = findCenterView();
        if (centerView == null || recyclerView == null) {
            return;
        }

        final int newViewPosition = getPosition(centerView);
        if (centerPosition != newViewPosition) {
            centerPosition = newViewPosition;
        }
    }

    /**
     * Stores the RecyclerView, applies the centring padding and attaches the snap helper; all
     * three need the view, so they run here rather than in the constructor.
     */
    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        this.recyclerView = recyclerView;

        setRecyclerViewPadding(recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the padding only when a slide is already pending, and replaces that pending
        // target with the current centre position.
        if (recyclerView != null && pendingSlidePosition != RecyclerView.NO_POSITION) {
            pendingSlidePosition = centerPosition;
            setRecyclerViewPadding(recyclerView);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Dropping the reference and detaching the snap helper makes the scroll helpers and any
        // posted retry stop once the view leaves the window.
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // During a thumb drag the pending slide stays untouched and centerPosition is not
        // refreshed; both resume at the first layout after the drag ends.
        if (isFastScrolling) {
            return;
        }

        // A pending slide runs once and is then cleared, so later layouts only refresh the centre
        // position.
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
        if (isFastScrolling) {
            return;
        }

        switch (state) {

            // When scrolling stops, the centre position is refreshed, the nearest child is snapped
            // exactly to the centre, and the mediator learns which position is centred.
            case RecyclerView.SCROLL_STATE_IDLE:
                updateCenterViewPosition();

                final View centerView = findCenterView();
                if (centerView != null) {
                    smoothScrollToChild(centerView);
                }

                episodeNavigationMediator.dispatchSliderIdle(this, centerPosition);
                break;
        }
    }

    @Override
    public void onThumbDragStateChanged(boolean fastScrolling) {
        // 패스트 스크롤 상태값 변경
        isFastScrolling = fastScrolling;
    }

    /**
     * Skips the call when oldw is 0, as on the first size assignment. On a later width change, the
     * current centre becomes the pending slide and the padding is recomputed, so the next
     * completed layout slides back to the same episode.
     */
    public void onViewSizeChanged(int w, int h, int oldw, int oldh) {

        if (oldw == 0) {
            return;
        }

        if (oldw != w && recyclerView != null) {
            pendingSlidePosition = centerPosition;
            setRecyclerViewPadding(recyclerView);
        }
    }

    /**
     * Covers three cases: while detached, the position is stored for onLayoutCompleted; while
     * attached but with the target not laid out, the jump-and-retry path runs; otherwise the
     * existing child is snapped smoothly.
     */
    @Override
    public void slideTo(int position) {

        if (!isAttachedToWindow()) {
            pendingSlidePosition = position;
            return;
        }

        final View child = findViewByPosition(position);
        if (child == null) {
            smoothScrollToPositionWorkAround(position);
            return;
        }

        smoothScrollToChild(child);
    }

}
