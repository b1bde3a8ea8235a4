/*
 * Track source for DASH playback that uses only the loadable with the smallest key in its map,
 * whatever bitrate is requested. prepare loads that loadable on the inherited loader and reports
 * its video and subtitle URLs to the callback. createDrmSessionManager builds a Widevine session
 * manager from the loadable's license URL, video URI and contents id; if that fails it logs the
 * failure and returns null. getBitrateOf asks the loadable and falls back to the quality's default
 * bitrate. The generated DashTrackSource$$Parcelable carries both maps and the chosen loadable.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.Loader;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.player.player.jetplayer.loadable.DashUrlLoadable;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.TreeMap;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * <pre>
 * Dash는 첫 번째 UrlLoadable만 사용한다.
 * </pre>
 */
@Parcel
public class DashTrackSource extends TrackSource<DashUrlLoadable> {
    private static final String TAG = "DashTrackSource";

    /**
     * Null when the map is null or empty, and every method checks for that case first.
     */
    DashUrlLoadable dashUrlLoadable;

    /**
     * Instantiates a new DashTrackSource.
     *
     * @param urlLoadables the url loadables
     */
    DashTrackSource(TreeMap<Integer, DashUrlLoadable> urlLoadables) {
        super(urlLoadables);

        // firstEntry of a TreeMap is its lowest key; for example, with keys 720 and 1080, the 720
        // entry is chosen.
        dashUrlLoadable = CollectionUtils.isEmpty(urlLoadables) ? null : urlLoadables.firstEntry().getValue();
    }

    @ParcelConstructor
    DashTrackSource(TreeMap<Integer, DashUrlLoadable> urlLoadables, TreeMap<Integer, String> loadedUrlLoadables) {
        super(urlLoadables, loadedUrlLoadables);

        dashUrlLoadable = CollectionUtils.isEmpty(urlLoadables) ? null : urlLoadables.firstEntry().getValue();
    }

    @Override
    public DrmSessionManager createDrmSessionManager() {
        if (dashUrlLoadable == null) {
            return null;
        }

        try {
            // The session manager is built from the chosen loadable's license URL, video URI and
            // contents id; Widevine is selected with ExoPlayer's WIDEVINE_UUID.
            return WidevineManager.INSTANCE.createDrmSessionManagerByProxy(C.WIDEVINE_UUID,
                    dashUrlLoadable.getLicenseUrl(),
                    Uri.parse(dashUrlLoadable.getVideoUrl()),
                    String.valueOf(dashUrlLoadable.getContentsId()),
                    false);
        } catch (Exception e) {
            // Any exception from building the session manager is logged with the loadable's
            // purchase id instead of being thrown, and the method then returns null.
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, McmsLogType.DASH_PLAY_INFO)
                    .addBaseInfo("Failed to create DrmSessionManager")
                    .setPurchaseId(dashUrlLoadable.getPurchaseId())
                    .setThrowable(e)
                    .build());
        }

        return null;
    }

    @Override
    public void prepare(int bitrate, TrackSource.Callback callback) {
        // The bitrate argument is not used; the same loadable is loaded for every request.
        if (dashUrlLoadable == null) {
            callback.onError(new IllegalStateException("dashUrlLoadable is null. " + this));
            return;
        }

        loader.enqueue(dashUrlLoadable, new Loader.Callback<DashUrlLoadable>() {
            @Override
            public void onLoadCompleted(DashUrlLoadable dashUrlLoadable, long elapsedRealtimeMs, long loadDurationMs) {
                // Unlike AdaptiveTrackSource, no manifest is built; the loaded URLs go straight to
                // the callback.
                callback.onPrepared(dashUrlLoadable.getVideoUrl(), dashUrlLoadable.getSubtitleUrl());
            }

            @Override
            public void onLoadCanceled(DashUrlLoadable dashUrlLoadable, long elapsedRealtimeMs, long loadDurationMs,
                    boolean released) {
                callback.onError(new IllegalStateException("onLoadCanceled" + DashTrackSource.this));
            }

            @Override
            public Loader.LoadErrorAction onLoadError(DashUrlLoadable dashUrlLoadable, long elapsedRealtimeMs,
                    long loadDurationMs, IOException error, int errorCount) {
                callback.onError(error);
                // The load is tried only once, and the error has already been passed to the
                // callback.
                return Loader.DONT_RETRY;
            }
        });
    }

    @Override
    public int getBitrateOf(Quality quality) {
        if (dashUrlLoadable == null) {
            // Without a loadable, the quality's own default bitrate is returned.
            return quality.getDefaultBitrate();
        }

        return dashUrlLoadable.getBitrateOf(quality);
    }
}
