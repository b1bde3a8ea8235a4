/*
 * Track source for HLS adaptive playback, built from a TreeMap of UrlLoadables keyed by bitrate.
 * prepare looks up the loadable for the requested bitrate and runs it on the inherited loader. On
 * success it builds a master playlist manifest that lists every loadable as a track, then passes
 * the video and subtitle URLs to the callback. A secure HLS key and value pair is stored for
 * callers and carried through parceling along with the manifest. No DRM session manager is created
 * for this source.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.Loader;
import com.naver.android.jetplayer.extension.hls.component.AdaptiveTrackInfo;
import com.naver.android.jetplayer.extension.hls.component.HlsMasterPlaylistManifest;
import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.TreeMap;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Parceler generates AdaptiveTrackSource$$Parcelable from this annotation; the fields are
 * package-private so that the generated code can read and assign them directly.
 */
@Parcel
public class AdaptiveTrackSource extends TrackSource<UrlLoadable> {
    @Nullable
    String secureHlsKey;

    @Nullable
    String secureHlsValue;

    /**
     * Null until the first completed load, and replaced on each completed load after that.
     */
    HlsMasterPlaylistManifest hlsMasterPlaylistManifest;

    /**
     * Instantiates a new AdaptiveTrackSource.
     *
     * @param urlLoadables the url loadables
     */
    public AdaptiveTrackSource(TreeMap<Integer, UrlLoadable> urlLoadables) {
        super(urlLoadables);
    }

    /**
     * Used by the generated read() to restore both maps; the other fields are assigned after
     * construction.
     */
    @ParcelConstructor
    AdaptiveTrackSource(TreeMap<Integer, UrlLoadable> urlLoadables,
            TreeMap<Integer, String> loadedUrlLoadables) {
        super(urlLoadables, loadedUrlLoadables);
    }

    @Nullable
    public String getSecureHlsKey() {
        return secureHlsKey;
    }

    @Nullable
    public String getSecureHlsValue() {
        return secureHlsValue;
    }

    // Lists every loadable as a track; ones not loaded yet get the "pendingUrl" placeholder.
    private void buildHlsMasterPlaylistManifest(UrlLoadable urlLoadable) {
        // The playlist URL is the video URL of the loadable that just completed.
        HlsMasterPlaylistManifest.Builder builder = new HlsMasterPlaylistManifest.Builder()
                .setUrl(urlLoadable.getVideoUrl());

        // Iterates in ascending key order. For example, with keys 800, 1500 and 3000 and only 1500
        // loaded, the result has three tracks, and two of them carry "pendingUrl".
        for (UrlLoadable ul : urlLoadables.values()) {
            builder.addTrackInfo(AdaptiveTrackInfo.create(ul.getVideoUrl() == null ? "pendingUrl" : ul.getVideoUrl(),
                    ul.getBitrate(),
                    ul.getQuality().getResolutionX(),
                    ul.getQuality().getResolutionY()));
        }

        hlsMasterPlaylistManifest = builder.build();
    }

    public void setSecureHls(String key, String value) {
        secureHlsKey = key;
        secureHlsValue = value;
    }


    @Override
    public void prepare(int bitrate, TrackSource.Callback callback) {
        // A null or empty map reports an error through the callback, and nothing is enqueued.
        if (CollectionUtils.isEmpty(urlLoadables)) {
            callback.onError(new IllegalStateException("UrlLoadables is empty. " + this));
            return;
        }
        // The key must match exactly; there is no fallback to a nearby bitrate. For example, with
        // keys 1500 and 3000, a request for 2000 ends here with an error.
        if(urlLoadables.get(bitrate) == null) {
            callback.onError(new IllegalStateException("urlLoadable is null. bitrate : " + bitrate + ", " + this));
            return;
        }
        // loader is inherited from TrackSource, and these callbacks are invoked by that Loader.
        loader.enqueue(urlLoadables.get(bitrate), new Loader.Callback<UrlLoadable>() {
            @Override
            public void onLoadCompleted(UrlLoadable urlLoadable, long elapsedRealtimeMs, long loadDurationMs) {
                // The manifest is built before onPrepared, so the callback can already read it
                // through getHlsMasterPlaylistManifest.
                buildHlsMasterPlaylistManifest(urlLoadable);
                callback.onPrepared(urlLoadable.getVideoUrl(), urlLoadable.getSubtitleUrl());
            }

            @Override
            public void onLoadCanceled(UrlLoadable urlLoadable, long elapsedRealtimeMs, long loadDurationMs,
                    boolean released) {
                callback.onError(new IllegalStateException("onLoadCanceled" + AdaptiveTrackSource.this));
            }

            @Override
            public Loader.LoadErrorAction onLoadError(UrlLoadable urlLoadable, long elapsedRealtimeMs, long loadDurationMs,
                    IOException error, int errorCount) {
                callback.onError(error);
                // Only one attempt is made, and the failure has already been passed to the
                // callback.
                return Loader.DONT_RETRY;
            }
        });
    }

    public HlsMasterPlaylistManifest getHlsMasterPlaylistManifest() {
        return hlsMasterPlaylistManifest;
    }

    @Override
    public DrmSessionManager createDrmSessionManager() {
        // Always null, so playback of this source runs without a DRM session.
        return null;
    }
}
