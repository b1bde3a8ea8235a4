/*
 * Streams unprotected HLS through the same DRM proxy contents endpoint as the DRM streaming
 * loadable, but with no license step and no URL conversion. onLoad optionally resolves and
 * downloads the subtitle first, then stores the HLS URL directly as videoUrl. Because videoUrl is
 * assigned last, a failure leaves it null and the next call retries from the start.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.download.UrlModel;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.DrmProxyClient;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.DeviceManager;

import androidx.annotation.WorkerThread;

import java.io.IOException;

public class StreamingNonDrmUrlLoadable extends UrlLoadable {
    private final int fileId;
    private final int fileServiceId;
    /**
     * A value above 0 turns on subtitle loading; 0 or less skips it.
     */
    private final int fileSubtitleServiceId;
    private final int purchaseId;
    private String remoteSubtitleUrl;

    public StreamingNonDrmUrlLoadable(final int bitrate, final Quality quality, final int purchaseId, final int fileId, final int fileServiceId,
                                      final int fileSubtitleServiceId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.fileId = fileId;
        this.fileServiceId = fileServiceId;
        this.fileSubtitleServiceId = fileSubtitleServiceId;
    }

    /**
     * Asks for the subtitle URL over plain HTTP. A null response leaves remoteSubtitleUrl as it
     * was, and the method throws IllegalStateException if it is still null.
     */
    private void fetchSubtitleUrl() {
        final UrlModel urlModel = RetrofitUtils.execute(DrmProxyClient.INSTANCE.getApi()
                .getContentsUrl("cms", fileId, fileSubtitleServiceId, "HTTP", purchaseId, 0, DeviceManager.INSTANCE.getDeviceId()));

        if (urlModel != null) {
            remoteSubtitleUrl = urlModel.getUrl();
        }

        if (remoteSubtitleUrl == null) {
            throw new IllegalStateException("subtitleUrl is null. " + this);
        }
    }

    /**
     * Asks for the HLS URL and stores it unchanged. A null response or null URL leaves videoUrl
     * null, which throws.
     */
    private void fetchVideoUrl() {
        final UrlModel hlsFileModel = RetrofitUtils.execute(DrmProxyClient.INSTANCE.getApi()
                .getContentsUrl("cms", fileId, fileServiceId, "HLS", purchaseId, 0, DeviceManager.INSTANCE.getDeviceId()));

        if (hlsFileModel != null) {
            videoUrl = hlsFileModel.getUrl();
        }

        if (videoUrl == null) {
            throw new IllegalStateException("videoUrl is null. " + this);
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws IOException {
        // A non-null videoUrl means a previous load reached the last step, so nothing is fetched
        // again.
        if (videoUrl != null) {
            return;
        }

        if (fileSubtitleServiceId > 0) {
            fetchSubtitleUrl();
            // Downloaded before the video URL is fetched, so a subtitle failure ends the load with
            // videoUrl still null.
            downloadSubtitle(remoteSubtitleUrl);
        }

        fetchVideoUrl();
    }

    @Override
    public String toString() {
        return "purchaseId : " + purchaseId + ", fileId : " + fileId + ", fileServiceId : " + fileServiceId + ", fileSubtitleServiceId : "
                + fileSubtitleServiceId;
    }
}
