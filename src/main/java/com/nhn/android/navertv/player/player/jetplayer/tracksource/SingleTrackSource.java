/*
 * A track source that plays one UrlLoadable: a downloaded file or a single direct video URL, as
 * built by TrackSourceFactory. It has no DRM session manager. prepare resolves the playback URLs
 * through the loader inherited from TrackSource and reports either the video and subtitle URLs or
 * an error to the caller's Callback.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.Loader;
import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.TreeMap;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SingleTrackSource extends TrackSource<UrlLoadable> {

    /**
     * Factory constructor; loadedUrls starts empty.
     */
    SingleTrackSource(TreeMap<Integer, UrlLoadable> urlLoadables) {
        super(urlLoadables);
    }

    /**
     * Used when rebuilding from a Parcel, so URLs resolved earlier in loadedUrls are kept.
     */
    @ParcelConstructor
    SingleTrackSource(TreeMap<Integer, UrlLoadable> urlLoadables, TreeMap<Integer, String> loadedUrls) {
        super(urlLoadables, loadedUrls);
    }

    /**
     * Always null, so callers must accept having no DRM session manager for this source.
     */
    @Override
    public DrmSessionManager createDrmSessionManager() {
        return null;
    }

    @Override
    public void prepare(int bitrate, Callback callback) {
        // Validation failures are reported synchronously, before anything is queued on the loader.
        if (CollectionUtils.isEmpty(urlLoadables)) {
            callback.onError(new IllegalStateException("UrlLoadables is empty. " + this));
            return;
        }

        // The bitrate must be an exact key. For example, a map keyed only by 1500 and asked for
        // 2000 reports an error even though it holds a track.
        UrlLoadable urlLoadable = urlLoadables.get(bitrate);
        if (urlLoadable == null) {
            callback.onError(new IllegalStateException("urlLoadable is null. bitrate : " + bitrate + ", " + this));
            return;
        }

        // This loads firstEntry, the lowest key. With the one-entry maps the factory builds, that
        // is the same entry that was found at bitrate.
        loader.enqueue(urlLoadables.firstEntry().getValue(), new Loader.Callback<UrlLoadable>() {
            @Override
            public void onLoadCompleted(UrlLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
                callback.onPrepared(loadable.getVideoUrl(), loadable.getSubtitleUrl());
            }

            @Override
            public void onLoadCanceled(UrlLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                       boolean released) {
                callback.onError(new IllegalStateException("onLoadCanceled. " + SingleTrackSource.this));
            }

            @Override
            public Loader.LoadErrorAction onLoadError(UrlLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                                      IOException error, int errorCount) {
                callback.onError(error);
                // The first IOException ends the attempt; the loader schedules no retry.
                return Loader.DONT_RETRY;
            }
        });
    }
}
