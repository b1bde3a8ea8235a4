/*
 * Prepares an unprotected HLS stream. The DRM proxy is queried for the subtitle, when a subtitle
 * service id is given, and then for the video URL, which is used as returned. videoUrl doubles as
 * the loaded flag: once it is set, later onLoad calls return at once.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.download.UrlModel;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.DrmProxyClient;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.DeviceManager;

import java.io.IOException;

public class StreamingNonDrmUrlLoadable extends UrlLoadable {

    private final int purchaseId;
    private final int fileId;
    private final int fileServiceId;
    /**
     * Zero or a negative value turns off the subtitle request in onLoad.
     */
    private final int fileSubtitleServiceId;

    /**
     * Holds the subtitle URL between fetchSubtitleUrl and downloadSubtitle.
     */
    private String remoteSubtitleUrl;

    public StreamingNonDrmUrlLoadable(int bitrate, Quality quality,
                                      int purchaseId, int fileId, int fileServiceId, int fileSubtitleServiceId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.fileId = fileId;
        this.fileServiceId = fileServiceId;
        this.fileSubtitleServiceId = fileSubtitleServiceId;
    }

    /**
     * Makes the same request as the video fetch, but with the subtitle service id and "HTTP". A
     * null response or URL throws, so downloadSubtitle always gets a value.
     */
    private void fetchSubtitleUrl() {
        final UrlModel urlModel = RetrofitUtils.execute(
                DrmProxyClient.INSTANCE.getApi().getContentsUrl(
                        "cms",
                        fileId,
                        fileSubtitleServiceId,
                        "HTTP",
                        purchaseId,
                        0,
                        DeviceManager.INSTANCE.getDeviceId()));
        if (urlModel != null) {
            remoteSubtitleUrl = urlModel.getUrl();
        }

        if (remoteSubtitleUrl == null) {
            throw new IllegalStateException("subtitleUrl is null. " + toString());
        }
    }

    /**
     * Requests the "HLS" form of the file and stores the URL unchanged. A null response or URL
     * throws IllegalStateException.
     */
    private void fetchVideoUrl() {
        final UrlModel urlModel = RetrofitUtils.execute(
                DrmProxyClient.INSTANCE.getApi().getContentsUrl(
                        "cms",
                        fileId,
                        fileServiceId,
                        "HLS",
                        purchaseId,
                        0,
                        DeviceManager.INSTANCE.getDeviceId()));
        if (urlModel != null) {
            videoUrl = urlModel.getUrl();
        }

        if (videoUrl == null) {
            throw new IllegalStateException("videoUrl is null. " + toString());
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws IOException {
        if (videoUrl != null) {
            return;
        }

        // A subtitle failure throws before the video URL is requested. videoUrl then stays null,
        // and the next call retries both steps.
        if (fileSubtitleServiceId > 0) {
            fetchSubtitleUrl();
            downloadSubtitle(remoteSubtitleUrl);
        }

        fetchVideoUrl();
    }

    /**
     * Appended to the exception messages so a failure shows which file and services were
     * requested.
     */
    @Override
    public String toString() {
        return "purchaseId : " + purchaseId + ", fileId : " + fileId + ", fileServiceId : " + fileServiceId + ", " +
                "fileSubtitleServiceId : " + fileSubtitleServiceId;
    }
}
