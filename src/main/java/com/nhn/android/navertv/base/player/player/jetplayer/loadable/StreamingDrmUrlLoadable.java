/*
 * Streams DRM-protected HLS. onLoad acquires a license for contentsId, then, if a subtitle service
 * id is set, resolves and downloads the subtitle. It then asks the DRM proxy for the HLS URL and
 * converts it into a playable videoUrl. Running the license step first means no content URL is
 * requested without a license. videoUrl is assigned last, so any failure leaves it null and the
 * next onLoad repeats the whole sequence.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.inka.ncg2.Ncg2Exception;
import com.nhn.android.navertv.base.download.UrlModel;
import com.nhn.android.navertv.base.drm.DrmException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.DrmProxyClient;
import com.nhn.android.navertv.base.player.player.jetplayer.DrmUrlConverter;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.DeviceManager;

import androidx.annotation.WorkerThread;

public class StreamingDrmUrlLoadable extends UrlLoadable {
    private final int contentsId;
    private final int fileId;
    private final int fileServiceId;
    /**
     * A value above 0 turns on subtitle loading; 0 or less means no subtitles.
     */
    private final int fileSubtitleServiceId;
    private final int purchaseId;
    private String remoteSubtitleUrl;

    public StreamingDrmUrlLoadable(final int bitrate, final Quality quality, final int purchaseId, final int contentsId, final int fileId,
                                   final int fileServiceId, final int fileSubtitleServiceId) {
        super(bitrate, quality);
        this.purchaseId = purchaseId;
        this.contentsId = contentsId;
        this.fileId = fileId;
        this.fileServiceId = fileServiceId;
        this.fileSubtitleServiceId = fileSubtitleServiceId;
    }

    /**
     * Only an exact ACQUIRED state skips acquisition; every other state calls
     * acquireLicenseWithoutChecking. The license is keyed by contentsId, and a failed acquisition
     * throws DrmException with the new state.
     */
    private void acquireLicense() {
        final DrmManager drmManager = DrmManager.INSTANCE;

        if (drmManager.isNotInitialized()) {
            throw new DrmException(DrmManager.LicenseState.DRM_NOT_INIT, toString());
        }

        final DrmManager.LicenseState licenseState = drmManager.getLicenseState(contentsId);

        if (DrmManager.LicenseState.ACQUIRED == licenseState) {
            return;
        }

        final DrmManager.LicenseState newLicenseState = drmManager.acquireLicenseWithoutChecking(contentsId, fileId, purchaseId);

        if (newLicenseState.isNotAcquiredLicense()) {
            throw new DrmException(newLicenseState, toString());
        }
    }

    /**
     * Requests the subtitle over plain HTTP. A null response leaves the field as it was, and the
     * method throws if the field is still null.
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
     * Requests the HLS URL and passes it through DrmUrlConverter. A conversion error is rethrown
     * as IllegalStateException, and a null response leaves videoUrl null, which also throws.
     */
    private void fetchVideoUrl() {
        final UrlModel hlsFileModel = RetrofitUtils.execute(DrmProxyClient.INSTANCE.getApi()
                .getContentsUrl("cms", fileId, fileServiceId, "HLS", purchaseId, 0, DeviceManager.INSTANCE.getDeviceId()));

        if (hlsFileModel != null) {
            try {
                this.videoUrl = DrmUrlConverter.convert(hlsFileModel.getUrl());
            } catch (Ncg2Exception e) {
                throw new IllegalStateException("drm url converting error. " + this);
            }
        }

        if (videoUrl == null) {
            throw new IllegalStateException("videoUrl is null. " + this);
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        // A non-null videoUrl means fetchVideoUrl has already completed, so the other steps are
        // skipped too.
        if (videoUrl != null) {
            return;
        }

        acquireLicense();

        // The subtitle is fetched and downloaded before the video URL, so a subtitle failure
        // aborts the load.
        if (fileSubtitleServiceId > 0) {
            fetchSubtitleUrl();
            downloadSubtitle(remoteSubtitleUrl);
        }

        fetchVideoUrl();
    }

    @Override
    public String toString() {
        return "purchaseId : " + purchaseId + ", contentsId : " + contentsId + ", fileId : " + fileId + ", fileServiceId : " + fileServiceId
                + ", fileSubtitleServiceId : " + fileSubtitleServiceId;
    }
}
