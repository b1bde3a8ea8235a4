/*
 * Turns a snapshot of the Cast queue into a player Timeline. Window i and period i both stand for
 * the i-th queue item, and the item id serves as both window uid and period uid. The constructor
 * copies the ids and flattens each item's duration and default position into parallel arrays
 * indexed by queue position. It also builds an id-to-index map for reverse lookups. getWindow and
 * getPeriod read those arrays by index, getIndexOfPeriod goes back through the map, and equals and
 * hashCode compare only the three arrays.
 */
package com.nhn.android.navertv.base.chromecast.player;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

/**
 * A Timeline over the Cast queue: one window, and one period, per queue item. The period uid and
 * id are the item id.
 */
final class CastTimeline extends Timeline {

    /** Duration and default position of one queue item. */
    public static final class ItemData {

        /**
         * Used for items with no data: both values are unset, so the item's window becomes dynamic
         * and its default position becomes 0 in the timeline.
         */
        public static final ItemData EMPTY = new ItemData(C.TIME_UNSET, C.TIME_UNSET);

        public final long durationUs;
        public final long defaultPositionUs;

        public ItemData(long durationUs, long defaultPositionUs) {
            this.durationUs = durationUs;
            this.defaultPositionUs = defaultPositionUs;
        }

        /**
         * Returns this same instance when the duration is unchanged, so an update that changes
         * nothing allocates nothing.
         */
        public ItemData copyWithDurationUs(long durationUs) {
            if (durationUs == this.durationUs) {
                return this;
            }
            return new ItemData(durationUs, defaultPositionUs);
        }

        /**
         * Like copyWithDurationUs, it keeps the same instance when the default position is
         * unchanged.
         */
        public ItemData copyWithDefaultPositionUs(long defaultPositionUs) {
            if (defaultPositionUs == this.defaultPositionUs) {
                return this;
            }
            return new ItemData(durationUs, defaultPositionUs);
        }
    }

    /**
     * Has zero windows and zero periods, since it is built from an empty id array.
     */
    public static final CastTimeline EMPTY_CAST_TIMELINE = new CastTimeline(new int[0], new SparseArray<>());

    /**
     * Maps an item id to its queue index; if itemIds holds a duplicate id, the later index
     * overwrites the earlier one.
     */
    private final SparseIntArray idsToIndex;
    private final int[] ids;
    private final long[] durationsUs;
    private final long[] defaultPositionsUs;

    /**
     * itemIds gives the queue order, and itemIdToData may lack entries, in which case the item
     * gets ItemData.EMPTY. The ids are copied, so later changes to the caller's array do not reach
     * this timeline.
     */
    public CastTimeline(int[] itemIds, SparseArray<ItemData> itemIdToData) {
        int itemCount = itemIds.length;
        idsToIndex = new SparseIntArray(itemCount);
        ids = Arrays.copyOf(itemIds, itemCount);
        durationsUs = new long[itemCount];
        defaultPositionsUs = new long[itemCount];
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            idsToIndex.put(id, i);
            ItemData data = itemIdToData.get(id, ItemData.EMPTY);
            durationsUs[i] = data.durationUs;
            // An unset default position becomes 0, while durations keep TIME_UNSET. For example,
            // ItemData(30_000_000, TIME_UNSET) stores duration 30 s and default position 0.
            defaultPositionsUs[i] = data.defaultPositionUs == C.TIME_UNSET ? 0 : data.defaultPositionUs;
        }
    }

    @Override
    public int getWindowCount() {
        return ids.length;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        long durationUs = durationsUs[windowIndex];
        // An unknown duration makes the window dynamic and not seekable; a known one gives a
        // static, seekable window.
        boolean isDynamic = durationUs == C.TIME_UNSET;
        // The window uid is the boxed item id, and the media item carries the id as text. First
        // and last period index are both windowIndex, because each window holds exactly its own
        // period, starting at offset 0.
        return window.set(
                /* uid= */ ids[windowIndex],
                /* mediaItem= */ new MediaItem.Builder().setMediaId(String.valueOf(ids[windowIndex])).build(),
                /* manifest= */ null,
                /* presentationStartTimeMs= */ C.TIME_UNSET,
                /* windowStartTimeMs= */ C.TIME_UNSET,
                /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
                /* isSeekable= */ !isDynamic,
                /* isDynamic= */ isDynamic,
                /* liveConfiguration= */ null,
                /* defaultPositionUs= */ defaultPositionsUs[windowIndex],
                /* durationUs= */ durationUs,
                /* firstPeriodIndex= */ windowIndex,
                /* lastPeriodIndex= */ windowIndex,
                /* positionInFirstPeriodUs= */ 0);
    }

    @Override
    public int getPeriodCount() {
        return ids.length;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Both period id and uid are the item id, the window index equals periodIndex, and the
        // offset in the window is 0. setIds does not change the result, because the ids are set on
        // every call.
        int id = ids[periodIndex];
        return period.set(id, id, periodIndex, durationsUs[periodIndex], 0);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Only an Integer uid can match; any other type, or an id not in the queue, gives
        // C.INDEX_UNSET.
        return uid instanceof Integer ? idsToIndex.get((int) uid, C.INDEX_UNSET) : C.INDEX_UNSET;
    }

    @Override
    public Integer getUidOfPeriod(int periodIndex) {
        // Returns the same uid that getPeriod sets, so with unique ids
        // getIndexOfPeriod(getUidOfPeriod(i)) returns i.
        return ids[periodIndex];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastTimeline)) {
            return false;
        }
        CastTimeline that = (CastTimeline) other;
        // idsToIndex is left out because it is derived entirely from ids.
        return Arrays.equals(ids, that.ids)
                && Arrays.equals(durationsUs, that.durationsUs)
                && Arrays.equals(defaultPositionsUs, that.defaultPositionsUs);
    }

    @Override
    public int hashCode() {
        // Combines the same three arrays that equals compares, so equal timelines hash alike.
        int result = Arrays.hashCode(ids);
        result = 31 * result + Arrays.hashCode(durationsUs);
        result = 31 * result + Arrays.hashCode(defaultPositionsUs);
        return result;
    }
}
