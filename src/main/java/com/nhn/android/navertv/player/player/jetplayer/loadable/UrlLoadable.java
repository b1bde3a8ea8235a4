/*
 * Base for ExoPlayer Loader tasks that resolve a video URL, and optionally a subtitle path, for
 * one bitrate and quality. load() sets an atomic flag, runs the subclass's onLoad on the loader
 * thread, and wraps any exception in an IOException subtype so the Loader can report it through
 * its error callback. Subclasses fill videoUrl and subtitleUrl, which track sources read after a
 * completed load, and downloadSubtitle copies a remote subtitle into a local file and stores that
 * file's path. Instances are Serializable so that track sources can carry them through a Parcel.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.upstream.Loader;
import com.nhn.android.navertv.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.network.NOkHttpClient;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 * 가장 기본이 되는 로드형 객체이다.
 * </pre>
 */
public abstract class UrlLoadable implements Loader.Loadable, Serializable {
    /**
     * Set once in the constructor; track sources read it to label the track this loadable
     * resolves.
     */
    protected final int bitrate;
    protected final Quality quality;
    /**
     * Null until onLoad sets it, and null again after clearLoadedUrl.
     */
    protected String videoUrl;
    protected String subtitleUrl;

    /**
     * True only between the start of onLoad and the finally block in load(); atomic because
     * isLoading and cancelLoad can read or reset it from a thread other than the one running
     * load().
     */
    private final AtomicBoolean loading;

    protected UrlLoadable(int bitrate, Quality quality) {
        this.bitrate = bitrate;
        this.quality = quality;

        loading = new AtomicBoolean(false);
    }

    @Override
    public final void cancelLoad() {
        // Only resets the flag that load() and isLoading read.
        loading.set(false);
    }

    public final boolean isLoading() {
        return loading.get();
    }

    @Override
    public final void load() throws IOException {
        // A call made while the flag is already set returns normally without running onLoad a
        // second time.
        if (loading.get()) {
            return;
        }

        loading.set(true);
        try {
            onLoad();
        } catch (Exception e) {
            throw new UrlLoadableException(e);
        } finally {
            // Runs after success and after failure alike, so a later load() call is not skipped by
            // a stale flag.
            loading.set(false);
        }
    }

    @WorkerThread
    public abstract void onLoad() throws Exception;

    /**
     * Afterwards both getters return null until the next onLoad fills them, and
     * AdaptiveTrackSource lists the track under its "pendingUrl" placeholder.
     */
    public void clearLoadedUrl() {
        videoUrl = null;
        subtitleUrl = null;
    }

    public int getBitrate() {
        return bitrate;
    }

    public Quality getQuality() {
        return quality;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    @Nullable
    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    // Saves the subtitle into the streaming subtitle file and keeps its local path as subtitleUrl.
    protected void downloadSubtitle(String url) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        File castVersionSubtitle;
        Call call;
        Response response = null;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            call = NOkHttpClient.NSTORE.newCall(request);
            response = call.execute();

            // A non-2xx response throws here, before the existing subtitle file is deleted, so the
            // previous download stays on disk.
            if (!response.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, response.toString());
            }

            ResponseBody body = response.body();

            // Every call writes to the same streaming subtitle file, so each download replaces the
            // one before it.
            castVersionSubtitle = FileUtils.getStreamingSubtitleFile();
            castVersionSubtitle.delete();

            is = body.byteStream();
            os = new FileOutputStream(castVersionSubtitle, false);

            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream; because the buffer is 4096 bytes, it never returns
            // 0 here.
            while ((read = is.read(buffer, 0, buffer.length)) > 0) {
                os.write(buffer, 0, read);
            }
            // Set only after the whole body has been copied; if the copy throws, subtitleUrl keeps
            // its earlier value.
            subtitleUrl = castVersionSubtitle.getAbsolutePath();
        } finally {
            // Closed quietly, so a failure while closing does not replace an exception already
            // thrown by the try block.
            StreamUtils.closeQuietly(os);
            StreamUtils.closeQuietly(is);
            StreamUtils.closeQuietly(response);
        }
    }

    /**
     * Used by load() to wrap whatever onLoad throws.
     */
    private static class UrlLoadableException extends IOException {
        /**
         * Instantiates a new Url loadable exception.
         */
        public UrlLoadableException() {
            super();
        }

        /**
         * Instantiates a new Url loadable exception.
         *
         * @param message the message
         */
        public UrlLoadableException(String message) {
            super(message);
        }

        /**
         * Instantiates a new Url loadable exception.
         *
         * @param message the message
         * @param cause   the cause
         */
        public UrlLoadableException(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * Instantiates a new Url loadable exception.
         *
         * @param cause the cause
         */
        public UrlLoadableException(Throwable cause) {
            super(cause);
        }
    }
}
