// Stand-in for Play services' Cast framework (stubs/cast-framework): the queue of the media a session's receiver holds.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import java.util.Collections;
import java.util.List;

public class MediaQueue {
    private final RemoteMediaClient client;

    MediaQueue(RemoteMediaClient client) {
        this.client = client;
    }

    /** The item ids of the receiver's queue, in queue order. */
    public int[] getItemIds() {
        // Read from the last status here; Play services fetches queue items itself.
        MediaStatus status = client.getMediaStatus();
        List<MediaQueueItem> items = status != null ? status.getQueueItems() : Collections.<MediaQueueItem>emptyList();
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getItemId();
        }
        return ids;
    }
}
