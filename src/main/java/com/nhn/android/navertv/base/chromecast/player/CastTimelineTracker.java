/*
 * Builds a CastTimeline from a RemoteMediaClient's queue and status, and keeps per-item data
 * between calls in one SparseArray keyed by queue item id. Each getCastTimeline call first drops
 * entries whose ids have left the queue. It then updates the current item's duration and each
 * queued item's default start position, and passes the queue ids and the shared map to
 * CastTimeline.
 */
package com.nhn.android.navertv.base.chromecast.player;

import android.util.SparseArray;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashSet;

final class CastTimelineTracker {

    private final SparseArray<CastTimeline.ItemData> itemIdToData;

    public CastTimelineTracker() {
        itemIdToData = new SparseArray<>();
    }

    public CastTimeline getCastTimeline(RemoteMediaClient remoteMediaClient) {
        final int[] itemIds = remoteMediaClient.getMediaQueue().getItemIds();
        // An empty id list skips pruning, so every earlier entry stays.
        if (itemIds.length > 0) {
            removeUnusedItemDataEntries(itemIds);
        }
        final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        // Pruning has already run by this point, even when there is no status.
        if (mediaStatus == null) {
            return CastTimeline.EMPTY_CAST_TIMELINE;
        }

        final int currentItemId = mediaStatus.getCurrentItemId();
        final long durationUs = CastUtils.getStreamDurationUs(mediaStatus.getMediaInfo());
        itemIdToData.put(currentItemId,
                itemIdToData.get(currentItemId, CastTimeline.ItemData.EMPTY).copyWithDurationUs(durationUs));

        for (MediaQueueItem mediaQueueItem : mediaStatus.getQueueItems()) {
            int itemId = mediaQueueItem.getItemId();
            itemIdToData.put(itemId, itemIdToData.get(itemId, CastTimeline.ItemData.EMPTY)
                    .copyWithDefaultPositionUs((long) (mediaQueueItem.getStartTime() * 1000_000D)));
        }

        return new CastTimeline(itemIds, itemIdToData);
    }

    private void removeUnusedItemDataEntries(int[] itemIds) {
        HashSet<Integer> itemIdSet = new HashSet<>(itemIds.length * 2);
        for (int id : itemIds) {
            itemIdSet.add(id);
        }
        // i advances only when nothing is removed, because removeAt shifts later entries down. For
        // example, keys 3, 5, 7 with ids {5} leave only 5.
        for (int i = 0; i < itemIdToData.size(); ) {
            if (!itemIdSet.contains(itemIdToData.keyAt(i))) {
                itemIdToData.removeAt(i);
            } else {
                i++;
            }
        }
    }
}
