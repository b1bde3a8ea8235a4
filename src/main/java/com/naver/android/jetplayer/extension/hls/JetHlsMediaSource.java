/*
 * Builds ExoPlayer HLS media sources whose every load goes through JetHlsDataSource. Factory keeps
 * the settings, and its createMediaSource hands HlsMediaSource a lambda that makes one
 * JetHlsDataSource per request, carrying those settings and an optional in-memory master playlist.
 * On open, a request for MANIFEST_URI is answered from that playlist. Any other uri is first
 * resolved if it still holds a pending url, by polling the resolver on the factory's handler
 * thread. It then gets the secure HLS query and goes upstream. read, getUri, headers and close all
 * act on whichever source the last open chose.
 */
package com.naver.android.jetplayer.extension.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.naver.android.jetplayer.extension.hls.component.AdaptiveTrackInfo;
import com.naver.android.jetplayer.extension.hls.component.HlsDataSource;
import com.naver.android.jetplayer.extension.hls.component.HlsMasterPlaylistManifest;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * HLS media source of the player: ExoPlayer's HlsMediaSource over data sources that serve a master
 * playlist built in memory, resolve the variant urls still pending in it and add the secure HLS
 * query to every request.
 */
public final class JetHlsMediaSource {

    /**
     * Stands for the in-memory master playlist; HlsDataSource reports the manifest's base uri, so
     * the variants resolve against that.
     */
    private static final Uri MANIFEST_URI = Uri.parse("jethls://manifest");
    /**
     * Pause between resolver calls that returned null, and also the shortest wait given to a
     * single call, even once the deadline has passed.
     */
    private static final long RESOLVE_RETRY_INTERVAL_MS = 200;

    private JetHlsMediaSource() {
    }

    /**
     * Gives the url of a variant whose url is still pending, or null while it is not loaded yet.
     */
    public interface UriResolver {
        @Nullable
        Uri resolve(Format format);
    }

    /**
     * The lambda in createMediaSource reads these fields each time it makes a data source, so a
     * setter called after createMediaSource still affects data sources made later.
     */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        /**
         * The resolver runs on the thread that created this factory.
         */
        private final Handler resolverHandler;
        /**
         * Zero until setTimeoutMs is called; with zero a pending url gets a single resolver call,
         * waited on for up to RESOLVE_RETRY_INTERVAL_MS.
         */
        private int timeoutMs;
        /**
         * While null, opening a pending variant url fails at once with an IOException.
         */
        @Nullable
        private UriResolver uriResolver;
        /**
         * If either the key or the value is null or empty, no query parameter is added to any
         * request.
         */
        @Nullable
        private String secureHlsKey;
        @Nullable
        private String secureHlsValue;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            // Util.getCurrentOrMainLooper takes the creating thread's looper, or the main looper
            // when that thread has none; resolver calls are posted there.
            this.resolverHandler = new Handler(Util.getCurrentOrMainLooper());
        }

        /**
         * How long a pending variant url is waited for before its load fails.
         */
        public Factory setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Factory setUriResolver(UriResolver uriResolver) {
            this.uriResolver = uriResolver;
            return this;
        }

        /**
         * Every request gets "key=value" in its query unless it already carries the key.
         */
        public Factory setSecureHls(@Nullable String secureHlsKey, @Nullable String secureHlsValue) {
            this.secureHlsKey = secureHlsKey;
            this.secureHlsValue = secureHlsValue;
            return this;
        }

        public MediaSource createMediaSource(Uri uri) {
            // With no manifest, JetHlsDataSource never serves MANIFEST_URI from memory and every
            // request goes upstream.
            return createMediaSource(uri, null);
        }

        public MediaSource createMediaSourceFromManifest(HlsMasterPlaylistManifest manifest) {
            // HlsMediaSource loads the item's uri as its playlist, so this first request hits
            // MANIFEST_URI and is answered from the manifest instead of the network.
            return createMediaSource(MANIFEST_URI, manifest);
        }

        private MediaSource createMediaSource(Uri uri, @Nullable HlsMasterPlaylistManifest manifest) {
            // Each call builds a new JetHlsDataSource over a new upstream source; playlists,
            // segments and keys all take the same path because dataType is not read.
            HlsDataSourceFactory hlsDataSourceFactory = dataType -> new JetHlsDataSource(
                    dataSourceFactory.createDataSource(), manifest,
                    uriResolver, resolverHandler, timeoutMs, secureHlsKey, secureHlsValue);
            return new HlsMediaSource.Factory(hlsDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
    }

    /**
     * Wraps one upstream source and, per open, picks either an in-memory HlsDataSource or that
     * upstream as current.
     */
    private static final class JetHlsDataSource implements DataSource {
        private final DataSource upstream;
        @Nullable
        private final HlsMasterPlaylistManifest manifest;
        @Nullable
        private final UriResolver uriResolver;
        private final Handler resolverHandler;
        private final int timeoutMs;
        @Nullable
        private final String secureHlsKey;
        @Nullable
        private final String secureHlsValue;
        /**
         * Null before the first open and after close; read needs an open call to have set it.
         */
        @Nullable
        private DataSource current;

        JetHlsDataSource(DataSource upstream, @Nullable HlsMasterPlaylistManifest manifest,
                         @Nullable UriResolver uriResolver, Handler resolverHandler, int timeoutMs,
                         @Nullable String secureHlsKey, @Nullable String secureHlsValue) {
            this.upstream = upstream;
            this.manifest = manifest;
            this.uriResolver = uriResolver;
            this.resolverHandler = resolverHandler;
            this.timeoutMs = timeoutMs;
            this.secureHlsKey = secureHlsKey;
            this.secureHlsValue = secureHlsValue;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            // Listeners are attached to upstream only, so bytes served from the in-memory manifest
            // are not reported to them.
            upstream.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // Only an exact match with MANIFEST_URI is served from memory, and only when a
            // manifest was given; that request gets no secure query.
            if (manifest != null && MANIFEST_URI.equals(dataSpec.uri)) {
                current = new HlsDataSource(manifest);
                return current.open(dataSpec);
            }
            Uri uri = dataSpec.uri;
            // Detection is by string; only a flagged uri goes to the resolver, and the resolved
            // uri replaces it before the secure query is added.
            if (AdaptiveTrackInfo.containsPendingUrl(uri.toString())) {
                uri = resolvePendingUri(uri);
            }
            current = upstream;
            // withUri keeps the rest of the DataSpec, such as position and length, and swaps in
            // the resolved uri with its query.
            return upstream.open(dataSpec.withUri(appendSecureHls(uri)));
        }

        /**
         * Asks the resolver, with the format the manifest gives the pending variant, until it gives
         * the url or timeoutMs has passed.
         */
        private Uri resolvePendingUri(Uri pendingUri) throws IOException {
            // The manifest is parsed again on every pending open to find the format of the
            // matching variant; if several variants match, the last one wins.
            Format format = null;
            if (manifest != null) {
                HlsPlaylist playlist = new HlsPlaylistParser().parse(Uri.parse(manifest.getBaseUri()),
                        new ByteArrayInputStream(manifest.getM3u8Manifest().getBytes()));
                if (playlist instanceof HlsMasterPlaylist) {
                    for (HlsMasterPlaylist.Variant variant : ((HlsMasterPlaylist) playlist).variants) {
                        // Uri.equals compares the whole uri strings, so the pending uri must equal
                        // the parsed variant url exactly.
                        if (variant.url.equals(pendingUri)) {
                            format = variant.format;
                        }
                    }
                }
            }
            // Without a manifest, a matching variant or a resolver there is nothing to wait for,
            // so the load fails immediately.
            if (format == null || uriResolver == null) {
                throw new IOException("No url for pending variant " + pendingUri);
            }
            Format variantFormat = format;
            // The deadline is fixed once, so retries and sleeps all count against the same
            // timeoutMs.
            long deadlineMs = SystemClock.elapsedRealtime() + timeoutMs;
            try {
                while (true) {
                    // A FutureTask runs only once, so each try builds a new one; the resolver runs
                    // on resolverHandler's thread while this loading thread blocks in get.
                    FutureTask<Uri> resolve = new FutureTask<>(() -> uriResolver.resolve(variantFormat));
                    resolverHandler.post(resolve);
                    // Waits for the time left, but at least RESOLVE_RETRY_INTERVAL_MS. Example:
                    // with timeoutMs 1000 and a null answer after 50 ms, the loop sleeps 200 ms
                    // and the next call may wait about 750 ms. A call that outlasts its wait
                    // throws TimeoutException, which ends the loop without another try.
                    Uri uri = resolve.get(Math.max(deadlineMs - SystemClock.elapsedRealtime(), RESOLVE_RETRY_INTERVAL_MS), TimeUnit.MILLISECONDS);
                    if (uri != null) {
                        return uri;
                    }
                    // A null answer at or past the deadline ends the load instead of sleeping
                    // again.
                    if (SystemClock.elapsedRealtime() >= deadlineMs) {
                        throw new IOException("Timed out after " + timeoutMs + " ms resolving " + pendingUri);
                    }
                    Thread.sleep(RESOLVE_RETRY_INTERVAL_MS);
                }
            } catch (InterruptedException e) {
                // Interruption surfaces as InterruptedIOException, which still fits the
                // IOException signature callers expect.
                throw new InterruptedIOException();
            } catch (ExecutionException e) {
                // The resolver's own exception is kept as the cause.
                throw new IOException(e.getCause());
            } catch (TimeoutException e) {
                throw new IOException("Timed out after " + timeoutMs + " ms resolving " + pendingUri, e);
            }
        }

        private Uri appendSecureHls(Uri uri) {
            if (TextUtils.isEmpty(secureHlsKey) || TextUtils.isEmpty(secureHlsValue) || !uri.isHierarchical()
                    || uri.getQueryParameter(secureHlsKey) != null) {
                return uri;
            }
            return uri.buildUpon().appendQueryParameter(secureHlsKey, secureHlsValue).build();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            // Goes to whichever source the last open picked; there must have been an open since
            // the last close.
            return current.read(buffer, offset, readLength);
        }

        @Nullable
        @Override
        public Uri getUri() {
            return current == null ? null : current.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return current == null ? Collections.emptyMap() : current.getResponseHeaders();
        }

        @Override
        public void close() throws IOException {
            // The finally clears current even when close throws, so getUri then gives null and a
            // second close does nothing.
            if (current != null) {
                try {
                    current.close();
                } finally {
                    current = null;
                }
            }
        }
    }
}
