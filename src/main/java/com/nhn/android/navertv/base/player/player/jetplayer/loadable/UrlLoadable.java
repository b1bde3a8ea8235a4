/*
 * Base class for ExoPlayer Loader.Loadable tasks that resolve playback URLs. Subclasses fill
 * videoUrl and, optionally, subtitleUrl inside onLoad. load() runs onLoad while an AtomicBoolean
 * marks the task busy, and rethrows any failure as an IOException. The flag is cleared when onLoad
 * ends or when cancelLoad is called. downloadSubtitle fetches a remote subtitle over HTTP into the
 * streaming subtitle file and sets subtitleUrl to that file's local path.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.google.android.exoplayer2.upstream.Loader;
import com.nhn.android.navertv.base.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.base.download.exception.DownloadException;
import com.nhn.android.navertv.base.network.NOkHttpClient;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StreamUtils;

import annotation.ExposedApi;
import annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class UrlLoadable implements Loader.Loadable, Serializable {

    /**
     * Bitrate this loadable was built for; TrackSourceFactory uses the same value as its TreeMap
     * key.
     */
    protected final int bitrate;

    protected final Quality quality;

    /**
     * Filled by subclasses; clearLoadedUrl resets it to null, which is why the getter is Nullable.
     */
    protected String videoUrl;

    /**
     * When downloadSubtitle succeeds, this holds the absolute path of a local file rather than a
     * remote URL.
     */
    protected String subtitleUrl;

    private final AtomicBoolean loading;

    protected UrlLoadable(int bitrate, Quality quality) {
        this.bitrate = bitrate;
        this.quality = quality;
        this.loading = new AtomicBoolean(false);
    }

    public int getBitrate() {
        return bitrate;
    }

    public Quality getQuality() {
        return quality;
    }

    @Nullable
    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    public final boolean isLoading() {
        return loading.get();
    }

    @Override
    public final void load() throws IOException {
        // A call made while the flag is set returns at once without running onLoad, so the caller
        // sees no error.
        if (isLoading()) {
            return;
        }

        loading.set(true);

        try {
            onLoad();
        } catch (Exception e) {
            // load() declares only IOException, so every exception from onLoad, checked or not, is
            // wrapped with the original kept as the cause.
            throw new UrlLoadableException(e);
        } finally {
            // Cleared in finally so a failed onLoad does not leave the flag set; otherwise every
            // later load() would return immediately.
            loading.set(false);
        }
    }

    @Override
    public final void cancelLoad() {
        // Only clears the flag; nothing here interrupts an onLoad that is already running.
        loading.set(false);
    }

    @ExposedApi
    public abstract void onLoad() throws Exception;

    public void clearLoadedUrl() {
        videoUrl = null;
        subtitleUrl = null;
    }

    /**
     * A response outside the 2xx range raises DownloadException before the local subtitle file is
     * touched.
     */
    @SneakyThrows
    protected void downloadSubtitle(String remoteSubtitleUrl) throws IOException {
        Response ioResource = null;
        ResponseBody responseBody = null;
        File outputFile;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            Request.Builder builder = new Request.Builder().url(remoteSubtitleUrl);
            ioResource = NOkHttpClient.DEFAULT_WITHOUT_HMAC.newCall(builder.build()).execute();
            if (!ioResource.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, ioResource.toString());
            }

            responseBody = ioResource.body();
            outputFile = FileUtils.getStreamingSubtitleFile();
            // Deleting first, then opening the stream with append false, leaves only this
            // download's bytes in the file.
            outputFile.delete();

            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(outputFile, false);

            final int bufferSize = 4096;
            final byte[] buffer = new byte[bufferSize];
            int bytesRead;
            // read returns -1 at end of stream, which ends the copy loop.
            while ((bytesRead = inputStream.read(buffer, 0, bufferSize)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            // Set only after the whole body is copied, so on any failure subtitleUrl keeps its
            // previous value.
            subtitleUrl = outputFile.getAbsolutePath();
        } finally {
            StreamUtils.closeQuietly(outputStream);
            StreamUtils.closeQuietly(inputStream);
            // Closing the OkHttp Response also releases its body, so responseBody needs no
            // separate close.
            StreamUtils.closeQuietly(ioResource);
        }
    }

    /**
     * IOException subtype whose Throwable constructor load() uses to wrap failures from onLoad.
     */
    private static class UrlLoadableException extends IOException {
        public UrlLoadableException() {
            super();
        }

        public UrlLoadableException(String message) {
            super(message);
        }

        public UrlLoadableException(String message, Throwable cause) {
            super(message, cause);
        }

        public UrlLoadableException(Throwable cause) {
            super(cause);
        }
    }

}
