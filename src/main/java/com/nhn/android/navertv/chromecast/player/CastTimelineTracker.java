package com.nhn.android.navertv.chromecast.player;

import android.util.SparseArray;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashSet;
import java.util.List;

/**
 * Provides a {@link CastTimeline} snapshot that can be used to replace a previous timeline from
 * which an item id to data mapping can be reused.
 * <p>
 * {@link CastTimeline}s created with this class are designed to be continuous for item is when
 * transitioning between a timeline with initially undetermined durations that are filled in over
 * time.
 */
final class CastTimelineTracker {

    /**
     * Keyed by cast item id and kept across calls, so durations and start positions learned
     * earlier carry into later timelines.
     */
    private final SparseArray<CastTimeline.ItemData> itemIdToData;

    public CastTimelineTracker() {
        itemIdToData = new SparseArray<>();
    }

    /**
     * Returns a {@link CastTimeline} based on the current cast media status contained in {@code
     * remoteMediaClient}. The current duration that is being reported by the timeline is reused if
     * the the timeline is created for the item already in the recent timeline.
     *
     * @param remoteMediaClient The current cast media status.
     * @return A {@code CastTimeline} that represents the current cast media status.
     */
    public CastTimeline getCastTimeline(RemoteMediaClient remoteMediaClient) {
        int[] itemIds = remoteMediaClient.getMediaQueue().getItemIds();
        // An empty id list leaves all stored entries in place rather than clearing them.
        if (itemIds.length > 0) {
            // Only keep data for items in the current queue.
            removeUnusedItemDataEntries(itemIds);
        }

        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        // Stored data is kept when there is no status, so it can be reused on a later call.
        if (mediaStatus == null) {
            return CastTimeline.EMPTY_CAST_TIMELINE;
        }
        // Add data for the current item.
        int currentItemId = mediaStatus.getCurrentItemId();
        long durationMs = CastUtils.getStreamDurationUs(mediaStatus.getMediaInfo());
        // Only the duration is replaced; an existing entry keeps its other fields, and an unknown
        // id starts from EMPTY.
        itemIdToData.put(
                currentItemId, itemIdToData.get(currentItemId, CastTimeline.ItemData.EMPTY).copyWithDurationUs(durationMs));

        // Add data for the remaining items in the queue.
        List<MediaQueueItem> mediaQueueItems = mediaStatus.getQueueItems();
        for (MediaQueueItem item : mediaQueueItems) {
            int itemId = item.getItemId();
            itemIdToData.put(
                    itemId,
                    itemIdToData
                            .get(itemId, CastTimeline.ItemData.EMPTY)
                            .copyWithDefaultPositionUs((long) (item.getStartTime() * 1E6)));
        }

        // The timeline is built from the media queue ids, while the map may also hold ids added
        // from status queue items.
        return new CastTimeline(itemIds, itemIdToData);
    }

    private void removeUnusedItemDataEntries(int[] itemIds) {
        // Sized at twice the id count so adding every id never triggers a resize.
        HashSet<Integer> itemIdSet = new HashSet<>(itemIds.length * 2);
        for (int id : itemIds) {
            itemIdSet.add(id);
        }
        // The index advances only when nothing is removed, because removeAt shifts later entries
        // down.
        for (int i = 0; i < itemIdToData.size(); ) {
            if (!itemIdSet.contains(itemIdToData.keyAt(i))) {
                itemIdToData.removeAt(i);
            } else {
                i++;
            }
        }
    }
}
