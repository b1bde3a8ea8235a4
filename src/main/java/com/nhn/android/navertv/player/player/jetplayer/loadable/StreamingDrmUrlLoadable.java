/*
 * Prepares a DRM-protected HLS stream. onLoad secures a license for the content through
 * DrmManager, then fetches and downloads the subtitle if one is configured. Finally it asks the
 * DRM proxy for the video URL and converts it with DrmUrlConverter. The same getContentsUrl call
 * serves both subtitle and video, told apart by the service id and the protocol string. videoUrl
 * is set only in the final step, so a failure earlier leaves it null and the next onLoad starts
 * over.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.inka.ncg2.Ncg2Exception;
import com.nhn.android.navertv.download.UrlModel;
import com.nhn.android.navertv.drm.DrmException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.drm.DrmManager.LicenseState;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.DrmProxyClient;
import com.nhn.android.navertv.player.player.jetplayer.DrmUrlConverter;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.DeviceManager;

public class StreamingDrmUrlLoadable extends UrlLoadable {

    private final int purchaseId;
    private final int contentsId;
    /**
     * fileId is sent with every proxy request and with the license request. The two service ids
     * select the video or the subtitle resource.
     */
    private final int fileId;
    private final int fileServiceId;
    private final int fileSubtitleServiceId;

    /**
     * Set by fetchSubtitleUrl and passed straight to downloadSubtitle.
     */
    private String remoteSubtitleUrl;

    public StreamingDrmUrlLoadable(int bitrate, Quality quality, int purchaseId, int contentsId,
                                   int fileId, int fileServiceId, int fileSubtitleServiceId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
        this.fileId = fileId;
        this.fileServiceId = fileServiceId;
        this.fileSubtitleServiceId = fileSubtitleServiceId;
    }

    /**
     * Returns early only when the content's state is exactly ACQUIRED. Otherwise it requests a
     * license for the content, file and purchase, and throws DrmException if the result is still
     * not acquired. An uninitialized DrmManager fails at once with DRM_NOT_INIT.
     */
    private void acquireLicense() {
        if (DrmManager.INSTANCE.isNotInitialized()) {
            throw new DrmException(LicenseState.DRM_NOT_INIT, toString());
        }

        if (LicenseState.ACQUIRED == DrmManager.INSTANCE.getLicenseState(contentsId)) {
            return; // already acquired LICENSE
        }

        final LicenseState licenseState = DrmManager.INSTANCE.acquireLicenseWithoutChecking(contentsId, fileId, purchaseId);
        if (licenseState.isNotAcquiredLicense()) {
            throw new DrmException(licenseState, toString());
        }
    }

    /**
     * Asks for the subtitle resource over "HTTP". A null response or a null URL throws, so
     * downloadSubtitle never receives null.
     */
    private void fetchSubtitleUrl() {
        UrlModel urlModel = RetrofitUtils.execute(DrmProxyClient.INSTANCE.getApi().getContentsUrl(
                "cms", fileId, fileSubtitleServiceId, "HTTP", purchaseId, 0, DeviceManager.INSTANCE.getDeviceId()));
        if (urlModel != null) {
            remoteSubtitleUrl = urlModel.getUrl();
        }

        if (remoteSubtitleUrl == null) {
            throw new IllegalStateException("subtitleUrl is null. " + toString());
        }
    }

    /**
     * Requests the "HLS" form of the video and converts it. An Ncg2Exception is rethrown as
     * IllegalStateException. A null response leaves videoUrl null, which also throws.
     */
    private void fetchVideoUrl() {
        UrlModel urlModel = RetrofitUtils.execute(DrmProxyClient.INSTANCE.getApi().getContentsUrl(
                "cms", fileId, fileServiceId, "HLS", purchaseId, 0, DeviceManager.INSTANCE.getDeviceId()));
        if (urlModel != null) {
            try {
                videoUrl = DrmUrlConverter.convert(urlModel.getUrl());
            } catch (Ncg2Exception e) {
                throw new IllegalStateException("drm url converting error. " + toString());
            }
        }

        if (videoUrl == null) {
            throw new IllegalStateException("videoUrl is null. " + toString());
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        if (videoUrl != null) {
            return;
        }

        // A license failure throws here, so no subtitle or video URL is requested.
        acquireLicense();

        // A service id of zero or less skips the subtitle request entirely.
        if (fileSubtitleServiceId > 0) {
            fetchSubtitleUrl();
            downloadSubtitle(remoteSubtitleUrl);
        }

        fetchVideoUrl();
    }

    @Override
    public String toString() {
        return "purchaseId : " + purchaseId + ", contentsId : " + contentsId + ", " + "fileId : " + fileId + ", " +
                "fileServiceId : " + fileServiceId  + ", " + "fileSubtitleServiceId : " + fileSubtitleServiceId;
    }
}
