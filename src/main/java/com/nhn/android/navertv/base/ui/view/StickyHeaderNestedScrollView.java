/*
 * Pins registered header views to the top of the visible area while the scroll position is inside
 * each header's range, by setting their translationY on every scroll or scrollTo. Headers are kept
 * in a map keyed only by z level (100 to 102) and visited front level first. Headers that are
 * currently stuck are also recorded per level, so a header's stick line is pushed down by the
 * height and margin of stuck headers in front of it. Each header's LiveData<Boolean> turns its
 * stickiness on or off through a wrapper that observes it and triggers a recompute. Touch
 * scrolling can be switched off without affecting programmatic scrolls.
 */
package com.nhn.android.navertv.base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("UseSparseArrays")
public class StickyHeaderNestedScrollView extends NestedScrollView {
    /**
     * When a header reports this as its bottom limit, it stays stuck for any offset past its top.
     */
    public static final int BOTTOM_LIMIT_UNSPECIFIED = -1;
    /**
     * The z levels run from rear to front; headers at higher levels are stacked above and in front
     * of lower ones.
     */
    public static final int STICKY_LEVEL_REAR = 100;
    public static final int STICKY_LEVEL_MIDDLE = 101;
    public static final int STICKY_LEVEL_FRONT = 102;
    private static final String TAG = StickyHeaderNestedScrollView.class.getSimpleName();
    /**
     * The comparator compares z level only, so two headers with the same level count as the same
     * key; iteration runs from level 102 down to 100.
     */
    private final TreeMap<StickyHeader, StickyHeaderWrapper> stickyHeaderMap;
    private final Comparator<StickyHeader> descendingComparator;
    /**
     * Maps a z level to the wrapper of the header currently stuck at that level; read by
     * getVerticalOffsetWith to stack headers.
     */
    private final Map<Integer, StickyHeaderWrapper> activeStickyHeaderMap;
    /**
     * When false, touch events are neither intercepted nor handled, but scrollTo still moves the
     * view.
     */
    private boolean scrollable;

    public StickyHeaderNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StickyHeaderNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Returns o2 minus o1, so level 102 sorts before 101 and 100.
        descendingComparator = (o1, o2) -> o2.getZLevel() - o1.getZLevel();
        stickyHeaderMap = new TreeMap<>(descendingComparator);

        activeStickyHeaderMap = Collections.synchronizedMap(new HashMap<>());
        scrollable = true;
    }

    /**
     * An offset exactly equal to stickyTop counts as above, so the header only sticks once the
     * offset passes its top.
     */
    private boolean aboveStickyRangeTop(int verticalOffset, @NonNull StickyHeader stickyHeader) {
        return verticalOffset <= stickyHeader.getStickyTop();
    }

    private boolean belowStickyRangeBottom(int verticalOffset, @NonNull StickyHeader stickyHeader) {
        return (stickyHeader.getStickyBottomLimit() != BOTTOM_LIMIT_UNSPECIFIED) &&
                verticalOffset >= stickyHeader.getStickyBottomLimit();
    }

    /**
     * With stickyTop 500 and a bottom limit of 900, an offset of 500 is not in range, 600 is, and
     * 900 is not.
     */
    private boolean betweenStickyRange(int verticalOffset, @NonNull StickyHeader stickyHeader) {
        return !aboveStickyRangeTop(verticalOffset, stickyHeader) &&
                !belowStickyRangeBottom(verticalOffset, stickyHeader);
    }

    /**
     * Returns false for a header that was never added.
     */
    public boolean isSticky(@NonNull StickyHeader stickyHeader) {
        StickyHeaderWrapper stickyHeaderWrapper = stickyHeaderMap.get(stickyHeader);
        if (stickyHeaderWrapper != null) {
            return StickyHeaderWrapper.isHeaderSticky(stickyHeaderWrapper);
        }

        return false;
    }

    // Sums the space taken by active sticky headers stacked in front of the given level
    private int getVerticalOffsetWith(int level, int margin) {
        int offset = 0;
        StickyHeaderWrapper currentHeaderWrapper;
        StickyHeader currentStickyHeader;
        // Only levels strictly in front of the given level are summed; a header never reserves
        // space for itself.
        for (int z = STICKY_LEVEL_FRONT; z > level; z--) {
            currentHeaderWrapper = activeStickyHeaderMap.get(z);
            if (currentHeaderWrapper != null &&
                    StickyHeaderWrapper.isHeaderSticky(currentHeaderWrapper) &&
                    StickyHeaderWrapper.isEnableSticky(currentHeaderWrapper)) {
                currentStickyHeader = StickyHeaderWrapper.getStickyHeader(currentHeaderWrapper);
                offset += currentStickyHeader.getHeight() + currentStickyHeader.getStickyMargin();
            }
        }

        // The header's own margin acts as a minimum: with a stuck level-102 header of height 120
        // and margin 0, level 101 with margin 10 gets max(120, 10) = 120; with nothing stuck in
        // front it gets 10.
        return Math.max(offset, margin);
    }

    /**
     * Walking front to rear means each front header's entry in activeStickyHeaderMap is updated
     * before the headers behind it compute their offsets from it.
     */
    private void handleStickiness(int scrollY) {
        if (CollectionUtils.isEmpty(stickyHeaderMap)) {
            return;
        }

        StickyHeader stickyHeader;
        int stickyTop;
        int stickyBottomLimit;
        int horizon;
        for (StickyHeaderWrapper stickyHeaderWrapper : stickyHeaderMap.values()) {
            // Disabled headers are skipped here; onChangeStickyFlag already reset their
            // translation when they were disabled.
            if (!StickyHeaderWrapper.isEnableSticky(stickyHeaderWrapper)) {
                continue;
            }

            stickyTop = StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getStickyTop();
            stickyBottomLimit = StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getStickyBottomLimit();
            // The horizon is the content position where this header's top should sit: the scroll
            // position plus the space taken by stuck headers in front.
            horizon = scrollY + getVerticalOffsetWith(StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getZLevel(), StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getStickyMargin());
            if (betweenStickyRange(horizon, StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper))) {
                // With scrollY 400, an offset of 120 and stickyTop 500, the horizon is 520 and the
                // translation is 20, so the header is drawn 120 below the top of the visible area.
                StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).setTranslationY(horizon - stickyTop);
                StickyHeaderWrapper.setHeaderSticky(stickyHeaderWrapper, true);
                activeStickyHeaderMap.put(StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getZLevel(), stickyHeaderWrapper);
            } else {
                // Past the bottom limit, the header stays parked at the limit (translation limit
                // minus top); above its top, it returns to its laid-out place.
                StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).setTranslationY(belowStickyRangeBottom(horizon, StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper)) ? (stickyBottomLimit - stickyTop) : 0);
                StickyHeaderWrapper.setHeaderSticky(stickyHeaderWrapper, false);
                activeStickyHeaderMap.remove(StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getZLevel());
            }
        }
    }

    /**
     * Runs when a header's LiveData emits. Disabling clears its translation and its active entry
     * first, so the headers behind it stop reserving its space when handleStickiness recomputes.
     */
    private void onChangeStickyFlag(@NonNull StickyHeaderWrapper stickyHeaderWrapper, boolean enableSticky) {
        StickyHeader stickyHeader = StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper);
        if (enableSticky) {
            // This early flag compares the raw scroll position with the top; the handleStickiness
            // call below then recomputes it using the offset horizon.
            StickyHeaderWrapper.setHeaderSticky(stickyHeaderWrapper, betweenStickyRange(getScrollY(), stickyHeader));
        } else {
            stickyHeader.setTranslationY(0);
            StickyHeaderWrapper.setHeaderSticky(stickyHeaderWrapper, false);
            activeStickyHeaderMap.remove(StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).getZLevel());
        }
        handleStickiness(getScrollY());
    }

    public void addSticky(@NonNull StickyHeader stickyHeader) {
        if (stickyHeaderMap.containsKey(stickyHeader)) {
            return;
        }
        // Building the wrapper subscribes it to the header's LiveData with observeForever.
        StickyHeaderWrapper stickyHeaderWrapper = new StickyHeaderWrapper(stickyHeader, stickyHeader.getObservableSticky());
        stickyHeaderMap.put(stickyHeader, stickyHeaderWrapper);
        // Redone after every add so the stacking order of all header views matches their levels.
        alignZCoordinate();
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    public void alignZCoordinate() {
        if (CollectionUtils.isEmpty(stickyHeaderMap)) {
            return;
        }

        // Walks rear to front, so the front-level header is brought to front last and ends on top.
        for (StickyHeaderWrapper stickyHeaderWrapper : stickyHeaderMap.descendingMap().values()) {
            StickyHeaderWrapper.getStickyHeader(stickyHeaderWrapper).bringToFront();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observers removed at detach are added again here; observeForever ignores ones still set.
        for (StickyHeaderWrapper stickyHeaderWrapper : stickyHeaderMap.values()) {
            stickyHeaderWrapper.observableSticky.observeForever(stickyHeaderWrapper);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes every wrapper so the LiveData stops calling into this view while it is
        // detached.
        if (CollectionUtils.isNotEmpty(stickyHeaderMap.values())) {
            for (StickyHeaderWrapper stickyHeaderWrapper : stickyHeaderMap.values()) {
                stickyHeaderWrapper.removeObservers();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        handleStickiness(scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the base touch handling is swallowed and the event
            // is reported as not consumed.
            return scrollable && super.onTouchEvent(ev);
        } catch (IllegalArgumentException ignore) {
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // Recomputes with the target y right away, so headers are placed for the new position.
        handleStickiness(y);
    }

    /**
     * Scrolls so the header's top lands just below the stuck headers in front of it; with
     * stickyTop 500 and an offset of 120, this scrolls to y 380.
     */
    public void scrollTo(@NonNull StickyHeader stickyHeader) {
        scrollTo(getScrollX(),
                stickyHeader.getStickyTop() -
                        getVerticalOffsetWith(stickyHeader.getZLevel(),
                                stickyHeader.getStickyMargin()));
    }

    /**
     * Implemented by each header view. stickyTop and the bottom limit are compared with the scroll
     * offset, so they are in the scroll content's coordinates.
     */
    public interface StickyHeader {
        @IntRange(from = STICKY_LEVEL_REAR, to = STICKY_LEVEL_FRONT)
        int getZLevel();

        int getHeight();

        void bringToFront();

        void setTranslationY(float translationY);

        int getStickyTop();

        int getStickyBottomLimit();

        int getStickyMargin();

        LiveData<Boolean> getObservableSticky();
    }

    /**
     * An inner, not static, class, so onChanged can call back into the enclosing view. It pairs
     * the enable flag from LiveData with the computed sticky state.
     */
    private class StickyHeaderWrapper implements Observer<Boolean> {
        private final StickyHeader stickyHeader;
        private final LiveData<Boolean> observableSticky;
        /**
         * Starts false, so a header never sticks until its LiveData emits true.
         */
        private boolean enableSticky;
        private boolean isHeaderSticky;

        StickyHeaderWrapper(@NonNull StickyHeader stickyHeader, @NonNull LiveData<Boolean> observableSticky) {
            this.stickyHeader = stickyHeader;
            this.observableSticky = observableSticky;
            observableSticky.observeForever(this);
        }

        static boolean isEnableSticky(StickyHeaderWrapper stickyHeaderWrapper) {
            return stickyHeaderWrapper.enableSticky;
        }

        static boolean isHeaderSticky(StickyHeaderWrapper stickyHeaderWrapper) {
            return stickyHeaderWrapper.isHeaderSticky;
        }

        static StickyHeader getStickyHeader(StickyHeaderWrapper stickyHeaderWrapper) {
            return stickyHeaderWrapper.stickyHeader;
        }

        static void setHeaderSticky(StickyHeaderWrapper stickyHeaderWrapper, boolean isHeaderSticky) {
            stickyHeaderWrapper.isHeaderSticky = isHeaderSticky;
        }

        void removeObservers() {
            observableSticky.removeObserver(this);
        }

        @Override
        public void onChanged(@Nullable Boolean enableSticky) {
            // A null value is ignored and the previous flag is kept.
            if (enableSticky == null) {
                return;
            }
            this.enableSticky = enableSticky;
            StickyHeaderNestedScrollView.this.onChangeStickyFlag(this, enableSticky);
        }
    }
}
