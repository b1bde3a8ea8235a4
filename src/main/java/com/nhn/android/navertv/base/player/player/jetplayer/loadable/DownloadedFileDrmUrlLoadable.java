/*
 * Plays a downloaded DRM-protected file. onLoad makes sure a license exists, then converts the
 * local path, download URL and size into a playable videoUrl with DrmUrlConverter, and uses
 * subtitlePath as given. Once videoUrl is assigned, later onLoad calls do nothing.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.drm.DrmException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.drm.LicenseUpdateManager;
import com.nhn.android.navertv.base.player.player.jetplayer.DrmUrlConverter;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;

public class DownloadedFileDrmUrlLoadable extends UrlLoadable {
    private final String videoPath;
    private final String subtitlePath;
    private final String downloadUrl;
    private final long videoSize;

    public DownloadedFileDrmUrlLoadable(final int bitrate, final Quality quality, final String videoPath, final String subtitlePath,
                                        final String downloadUrl, final long videoSize) {
        super(bitrate, quality);
        this.videoPath = videoPath;
        this.subtitlePath = subtitlePath;
        this.downloadUrl = downloadUrl;
        this.videoSize = videoSize;
    }

    /**
     * Looks up the license by file path. Only NOT_ACQUIRED with a live connection triggers a
     * renewal; any other state that is not acquired is thrown straight away as a DrmException.
     */
    private void acquireLicense() {
        final DrmManager drmManager = DrmManager.INSTANCE;

        if (drmManager.isNotInitialized()) {
            throw new DrmException(DrmManager.LicenseState.DRM_NOT_INIT, toString());
        }

        DrmManager.LicenseState licenseState = drmManager.getLicenseState(videoPath);

        if (licenseState.isAcquiredLicense()) {
            return;
        }
        // 라이선스가 없고 네트워크에 연결되어 있으면 라이선스를 갱신한다.
        if (licenseState == DrmManager.LicenseState.NOT_ACQUIRED && NetworkUtils.isNetworkConnected()) {
            final DrmManager.LicenseState updatedLicenseState =
                    LicenseUpdateManager.INSTANCE.updateNcgLicense(videoPath, true);

            // A null renewal result keeps the original state. EXCEEDED_DEVICES is remapped to
            // FILE_PLAY_BUT_EXCEEDED_DEVICES so the error matches file playback.
            if (updatedLicenseState != null) {
                licenseState = DrmManager.LicenseState.EXCEEDED_DEVICES == updatedLicenseState ? DrmManager.LicenseState.FILE_PLAY_BUT_EXCEEDED_DEVICES
                        : updatedLicenseState;
            }
        }

        if (licenseState.isNotAcquiredLicense()) {
            throw new DrmException(licenseState, toString());
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        if (videoUrl != null) {
            return;
        }

        // Runs before videoUrl is assigned, so a license failure leaves videoUrl null and a later
        // onLoad tries again.
        acquireLicense();

        subtitleUrl = subtitlePath;
        videoUrl = DrmUrlConverter.convert(videoPath, downloadUrl, videoSize);

        // Checked after assignment, so a blank conversion result is left in videoUrl when this
        // throws.
        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }
    }

    @Override
    public String toString() {
        return "videoPath : " + videoPath + ", downloadUrl : " + downloadUrl + ", videoSize : " + videoSize;
    }
}
