/*
 * Scroll container that pins registered headers at the top as content scrolls, stacking them by Z
 * level so that rear headers settle below front ones. Each header is wrapped, observed through its
 * LiveData enable flag, and kept in a map ordered front level first. Every scroll, programmatic
 * scroll or flag change runs one pass that sets each enabled header's translationY and records the
 * pinned ones in a second map keyed by level. Rear levels read that map to learn how much space
 * the headers in front of them take, so the pass must visit front levels first. Touch scrolling
 * can be turned off without blocking programmatic scrolls.
 */
package com.nhn.android.navertv.ui.view;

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

import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@SuppressLint("UseSparseArrays")
public class StickyHeaderNestedScrollView extends NestedScrollView {
    private static final String TAG = StickyHeaderNestedScrollView.class.getSimpleName();

    public static final int BOTTOM_LIMIT_UNSPECIFIED = -1;

    // levels will be used for Z coordinates(descending)
    public static final int STICKY_LEVEL_FRONT = 102;
    public static final int STICKY_LEVEL_MIDDLE = 101;
    public static final int STICKY_LEVEL_REAR = 100;

    /**
     * Orders higher levels first, for example 102 before 100. Headers with equal levels compare as
     * equal, so the TreeMap keeps one header per level.
     */
    private final Comparator<StickyHeader> descendingComparator =
            (StickyHeader h1, StickyHeader h2) -> h2.getZLevel() - h1.getZLevel();

    /**
     * Uses <=, so a header whose top equals the scroll position is not pinned yet.
     */
    private boolean aboveStickyRangeTop(int scrollY, @NonNull StickyHeader stickyHeader) {
        return scrollY <= stickyHeader.getStickyTop();
    }

    private boolean belowStickyRangeBottom(int scrollY, @NonNull StickyHeader stickyHeader) {
        int bottomLimit = stickyHeader.getStickyBottomLimit();
        // Without a limit the header stays pinned however far the view scrolls.
        if (bottomLimit == BOTTOM_LIMIT_UNSPECIFIED) {
            return false;
        }

        return scrollY >= stickyHeader.getStickyBottomLimit();
    }

    private boolean betweenStickyRange(int scrollY, @NonNull StickyHeader stickyHeader) {
        return !aboveStickyRangeTop(scrollY, stickyHeader)
                && !belowStickyRangeBottom(scrollY, stickyHeader);
    }

    /**
     * Adds the height plus sticky margin of each pinned, enabled header at a level in front of the
     * given one, then raises the sum to minValue. For level 100 with pinned headers at 102 (height
     * 50, margin 0) and 101 (height 40, margin 10), this gives 100. For level 102 the loop never
     * runs and minValue is returned.
     */
    private int getVerticalOffsetWith(int level, int minValue) {
        int offset = 0;

        for (int key = STICKY_LEVEL_FRONT; key > level; key--) {
            StickyHeaderWrapper wrapper = activeStickyHeaderMap.get(key);
            if (wrapper != null && wrapper.isHeaderSticky && wrapper.enableSticky) {
                StickyHeader stickyHeader = wrapper.stickyHeader;
                offset += (stickyHeader.getHeight() + stickyHeader.getStickyMargin());
            }
        }

        return Math.max(offset, minValue);
    }

    private void handleStickiness(int scrollY) {
        if (CollectionUtils.isEmpty(stickyHeaderMap)) {
            // 스크롤 이벤트 호출 시점에 아직 모든 StickyHeader외 attach되지 않았을 수 있음
            return;
        }

        // Iteration follows the comparator, so front headers update the active map before rear
        // ones measure against it.
        for (StickyHeaderWrapper wrapper : stickyHeaderMap.values()) {
            if (!wrapper.enableSticky) {
                continue;
            }

            int stickyTop = wrapper.stickyHeader.getStickyTop();
            int bottomLimit = wrapper.stickyHeader.getStickyBottomLimit();
            // consider the margin re-calculating the scroll position
            int refinedScrollY = getVerticalOffsetWith(
                    wrapper.stickyHeader.getZLevel(),
                    wrapper.stickyHeader.getStickyMargin()) + scrollY;

            // Example: top 300, scroll 280 and offset 50 give 330, which is inside the range.
            // TranslationY is then 30, and the header draws 50 pixels below the visible top.
            if (betweenStickyRange(refinedScrollY, wrapper.stickyHeader)) {
                wrapper.stickyHeader.setTranslationY(refinedScrollY - stickyTop);
                wrapper.isHeaderSticky = true;
                activeStickyHeaderMap.put(wrapper.stickyHeader.getZLevel(), wrapper);
            } else {
                // Above the range the header goes back to 0. Past the limit it is frozen there: a
                // limit of 800 and a top of 300 give 500.
                float nextTranslationY = 0;
                boolean isBelowBottom = belowStickyRangeBottom(refinedScrollY, wrapper.stickyHeader);
                if (isBelowBottom) {
                    nextTranslationY = bottomLimit - stickyTop;
                }

                wrapper.stickyHeader.setTranslationY(nextTranslationY);
                wrapper.isHeaderSticky = false;
                activeStickyHeaderMap.remove(wrapper.stickyHeader.getZLevel());
            }
        }
    }

    /**
     * Disabling resets the header and drops it from the active map here, because the pass skips
     * disabled headers and would leave them in place; the pass then lets rear headers move up.
     * Enabling sets a first guess from the raw scroll position, which the pass then corrects.
     */
    private void onChangeStickyFlag(@NonNull StickyHeaderWrapper wrapper, boolean enableSticky) {
        StickyHeader stickyHeader = wrapper.stickyHeader;

        if (enableSticky) {
            wrapper.isHeaderSticky = betweenStickyRange(getScrollY(), stickyHeader);
        } else {
            stickyHeader.setTranslationY(0);
            wrapper.isHeaderSticky = false;
            activeStickyHeaderMap.remove(wrapper.stickyHeader.getZLevel());
        }

        handleStickiness(getScrollY());
    }

    private class StickyHeaderWrapper implements Observer<Boolean> {
        final StickyHeader stickyHeader;
        final LiveData<Boolean> observableSticky;

        private boolean isHeaderSticky;
        /**
         * False until the LiveData delivers a non-null value; while it is false, every pass skips
         * the header.
         */
        private boolean enableSticky;

        StickyHeaderWrapper(
                @NonNull final StickyHeader stickyHeader,
                @NonNull final LiveData<Boolean> observableSticky) {
            this.stickyHeader = stickyHeader;
            this.observableSticky = observableSticky;

            // The observer is not tied to a lifecycle and lasts until removeObservers. If the
            // LiveData already holds a value, it is delivered now, before addSticky puts this
            // wrapper in the map, so that pass leaves this header unplaced until the next scroll.
            observableSticky.observeForever(this);
        }

        void removeObservers() {
            observableSticky.removeObserver(this);
        }

        @Override
        public void onChanged(@Nullable Boolean value) {
            if (value != null) {
                enableSticky = value;
                onChangeStickyFlag(this, value);
            }
        }

    }

    private final TreeMap<StickyHeader, StickyHeaderWrapper> stickyHeaderMap =
            new TreeMap<>(descendingComparator);
    /**
     * Holds only the headers pinned in the latest pass, keyed by level.
     */
    private final Map<Integer, StickyHeaderWrapper> activeStickyHeaderMap =
            Collections.synchronizedMap(new HashMap<>());

    private boolean scrollable = true;

    public interface StickyHeader {
        /**
         * return top position for sticky
         */
        int getStickyTop();

        /**
         * return bottom position for sticky
         */
        int getStickyBottomLimit();

        /**
         * return height of the view to be sticky
         */
        int getHeight();

        /**
         * return margin of the view to be sticky
         */
        int getStickyMargin();

        /**
         * return Z level(order) to be sticky
         */
        @IntRange(from = STICKY_LEVEL_REAR, to = STICKY_LEVEL_FRONT)
        int getZLevel();

        /**
         * set translationY related sticky
         */
        void setTranslationY(float translationY);

        /**
         * bring view to front for Z level
         */
        void bringToFront();

        /**
         * get LiveData to flag for stickiness
         */
        LiveData<Boolean> getObservableSticky();
    }

    public StickyHeaderNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StickyHeaderNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeaderNestedScrollView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scroll scrollview position related anchor view
     *
     * @param targetView target header(anchor)
     */
    public void scrollTo(@NonNull StickyHeader targetView) {
        // Scrolls so that the header's sticky top sits just under the space used by the pinned
        // headers in front of it.
        scrollTo(
                getScrollX(),
                targetView.getStickyTop()
                        - getVerticalOffsetWith(targetView.getZLevel(),
                        targetView.getStickyMargin()));
    }

    /**
     * Registering starts observing the enable flag, then redoes the drawing order.
     */
    public void addSticky(@NonNull StickyHeader stickyHeader) {
        if (stickyHeaderMap.containsKey(stickyHeader)) {
            // skip if registered already
            return;
        }

        StickyHeaderWrapper wrapper =
                new StickyHeaderWrapper(stickyHeader, stickyHeader.getObservableSticky());
        stickyHeaderMap.put(stickyHeader, wrapper);

        alignZCoordinate();
    }

    public void alignZCoordinate() {
        if (CollectionUtils.isEmpty(stickyHeaderMap)) {
            return;
        }

        // The descending view runs rear level first, so the front level is raised last and drawn
        // on top.
        Collection<StickyHeaderWrapper> wrapperCollection = stickyHeaderMap.descendingMap().values();

        for (StickyHeaderWrapper wrapper : wrapperCollection) {
            wrapper.stickyHeader.bringToFront();
        }
    }

    public boolean isSticky(@NonNull StickyHeader stickyHeader) {
        StickyHeaderWrapper wrapper = stickyHeaderMap.get(stickyHeader);

        return wrapper != null && wrapper.isHeaderSticky;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Observers added with observeForever must be removed by hand; the maps keep their
        // entries.
        if (CollectionUtils.isNotEmpty(stickyHeaderMap.values())) {
            for (StickyHeaderWrapper wrapper : stickyHeaderMap.values()) {
                wrapper.removeObservers();
            }
        }

        super.onDetachedFromWindow();
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    /**
     * With scrolling disabled both touch overrides return false, while scrollTo still moves the
     * view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        handleStickiness(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

        handleStickiness(y);
    }
}
