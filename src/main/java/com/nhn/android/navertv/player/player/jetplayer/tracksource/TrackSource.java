/*
 * Base for the player's track sources. It keeps UrlLoadables keyed by bitrate in kbps, and a
 * second map holding the video URL resolved for each bitrate. Subclasses decide how prepare
 * produces playback URLs and whether a DRM session manager exists. Loads run through the
 * per-instance LoaderWrapper, and their callbacks write into loadedUrls, so getLoadedUrl returns
 * null until the load for that bitrate has finished. Only the two maps travel through a Parcel.
 * The loader is @Transient and rebuilt by each constructor, and ParcelsConverter sends the
 * abstract type through the wrapper of its concrete subclass.
 */
package com.nhn.android.navertv.player.player.jetplayer.tracksource;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.Loader;
import com.nhn.android.navertv.player.player.jetplayer.LoaderWrapper;
import com.nhn.android.navertv.player.player.jetplayer.loadable.UrlLoadable;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelConverter;
import org.parceler.Parcels;
import org.parceler.Transient;

@Parcel(converter = TrackSource.ParcelsConverter.class)
public abstract class TrackSource<T extends UrlLoadable> {

    /**
     * Not parceled. Each constructor builds a fresh loader named after the runtime subclass, for
     * example "SingleTrackSource".
     */
    @Transient
    final LoaderWrapper loader;

    /**
     * Both maps are TreeMaps, so iteration runs in ascending bitrate order and firstEntry is
     * always the lowest bitrate.
     */
    final TreeMap<Integer/* kbps */, T> urlLoadables;
    final TreeMap<Integer/* kbps */, String> loadedUrls;

    public TrackSource(TreeMap<Integer, T> urlLoadables) {
        this.loader = new LoaderWrapper(this.getClass().getSimpleName());
        this.urlLoadables = urlLoadables;
        this.loadedUrls = new TreeMap<>();
    }

    /**
     * Clears the URL held inside each loadable but leaves loadedUrls untouched, so getLoadedUrl
     * can still return URLs resolved earlier.
     */
    public void clearLoadedUrls() {
        if (CollectionUtils.isNotEmpty(urlLoadables)) {
            for (T loadable : urlLoadables.values()) {
                loadable.clearLoadedUrl();
            }
        }
    }

    /**
     * Scans in ascending bitrate order and returns the bitrate reported by the first loadable
     * whose quality matches, skipping null values. An empty map, or no match, falls back to the
     * quality's default bitrate.
     */
    public int getBitrateOf(Quality quality) {
        if (CollectionUtils.isEmpty(urlLoadables)) {
            return quality.getDefaultBitrate();
        }
        for (Map.Entry<Integer, T> entry : urlLoadables.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().getQuality() == quality) {
                return entry.getValue().getBitrate();
            }
        }
        return quality.getDefaultBitrate();
    }

    @Nullable
    public String getLoadedUrl(int bitrate) {
        return loadedUrls.get(bitrate);
    }

    /**
     * Queues a load for every key that has no entry in loadedUrls. The callback stores each result
     * under the bitrate the loadable reports, not under the map key it came from.
     */
    public void loadAllTrackIfUnloaded() {
        for (Map.Entry<Integer, T> entry : urlLoadables.entrySet()) {
            if (loadedUrls.get(entry.getKey()) == null) {
                loader.enqueue(entry.getValue(), new UrlLoadCallback(loadedUrls));
            }
        }
    }

    public abstract void prepare(int bitrate, Callback callback);

    /**
     * The bitrate must be a key of urlLoadables. A URL the loadable already holds is copied
     * immediately. A load already in progress is left alone. Otherwise a load is queued, and its
     * URL is stored under bitrate when it completes.
     */
    public void loadUrl(int bitrate) {
        UrlLoadable urlLoadable = urlLoadables.get(bitrate);
        if (urlLoadable.getVideoUrl() != null) {
            loadedUrls.put(bitrate, urlLoadable.getVideoUrl());
            return;
        }

        if (urlLoadable.isLoading()) {
            return;
        }

        loader.enqueue(urlLoadable, new Loader.Callback<UrlLoadable>() {
            @Override
            public void onLoadCompleted(UrlLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
                loadedUrls.put(bitrate, loadable.getVideoUrl());
            }

            // A cancelled or failed load adds nothing to loadedUrls, so getLoadedUrl keeps
            // returning null for this bitrate.
            @Override
            public void onLoadCanceled(UrlLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                       boolean released) {
            }

            @Override
            public Loader.LoadErrorAction onLoadError(UrlLoadable loadable, long elapsedRealtimeMs,
                                                      long loadDurationMs, IOException e, int errorCount) {
                return Loader.DONT_RETRY;
            }
        });
    }

    public abstract DrmSessionManager createDrmSessionManager();

    @Override
    public String toString() {
        return "TrackSource{"
                + "loader=" + loader
                + "', urlLoadables=" + urlLoadables
                + "', tracks=" + loadedUrls
                + "'}";
    }

    /**
     * Parcel rebuild path. It keeps the given loadedUrls instead of starting with an empty map.
     */
    @ParcelConstructor
    TrackSource(TreeMap<Integer, T> urlLoadables, TreeMap<Integer, String> loadedUrls) {
        this.loader = new LoaderWrapper(this.getClass().getSimpleName());
        this.urlLoadables = urlLoadables;
        this.loadedUrls = loadedUrls;
    }

    /**
     * Writes into the map it is given; loadAllTrackIfUnloaded passes the source's own loadedUrls.
     */
    protected static class UrlLoadCallback implements Loader.Callback {

        private final TreeMap<Integer, String> tracks;

        private UrlLoadCallback(TreeMap<Integer, String> tracks) {
            this.tracks = tracks;
        }

        @Override
        public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            // The cast holds because only UrlLoadables are queued with this callback.
            UrlLoadable urlLoadable = (UrlLoadable) loadable;
            tracks.put(urlLoadable.getBitrate(), urlLoadable.getVideoUrl());
        }

        @Override
        public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                   boolean released) {
        }

        @Override
        public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs,
                                                  long loadDurationMs, IOException e, int errorCount) {
            return Loader.DONT_RETRY;
        }
    }

    /**
     * Nests the source as the Parcelable returned by Parcels.wrap, and reads it back with the
     * class loader that loaded TrackSource.
     */
    public static class ParcelsConverter implements ParcelConverter<TrackSource> {

        @Override
        public void toParcel(TrackSource input, android.os.Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public TrackSource fromParcel(android.os.Parcel parcel) {
            Parcelable wrap = parcel.readParcelable(TrackSource.class.getClassLoader());
            return Parcels.unwrap(wrap);
        }
    }

    public interface Callback {

        /**
         * subtitleUrl may be null when the track has no subtitle.
         */
        void onPrepared(String videoUrl, @Nullable String subtitleUrl);

        void onError(Exception e);
    }
}
