/*
 * Prepares a downloaded DRM file for playback. onLoad first makes sure DrmManager holds a license
 * for the file, renewing it over the network when it is missing. It then turns the local path into
 * a playable URL with DrmUrlConverter. Once videoUrl is set by a successful load, later calls
 * return at once.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.drm.DrmException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.drm.DrmManager.LicenseState;
import com.nhn.android.navertv.drm.LicenseUpdateManager;
import com.nhn.android.navertv.player.player.jetplayer.DrmUrlConverter;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class DownloadedFileDrmUrlLoadable extends UrlLoadable {

    private final String videoPath;
    private final String subtitlePath;
    private final String downloadUrl;
    private final long videoSize;

    public DownloadedFileDrmUrlLoadable(int bitrate, Quality quality, String videoPath, String subtitlePath,
                                        String downloadUrl, long videoSize) {
        super(bitrate, quality);
        this.videoPath = videoPath;
        this.subtitlePath = subtitlePath;
        this.downloadUrl = downloadUrl;
        this.videoSize = videoSize;
    }

    /**
     * Throws DrmException unless the file ends up with an acquired license. Only the NOT_ACQUIRED
     * state with a network connection triggers an update through LicenseUpdateManager. A null
     * update result keeps the original state, and every other state goes straight to the final
     * check.
     */
    private void acquireLicense() {
        if (DrmManager.INSTANCE.isNotInitialized()) {
            throw new DrmException(LicenseState.DRM_NOT_INIT, toString());
        }

        LicenseState licenseState = DrmManager.INSTANCE.getLicenseState(videoPath);
        if (licenseState.isAcquiredLicense()) {
            return; // already acquired LICENSE
        }

        if (licenseState == LicenseState.NOT_ACQUIRED && NetworkUtils.isNetworkConnected()) {
            LicenseState updatedState = LicenseUpdateManager.INSTANCE.updateNcgLicense(videoPath);
            if (updatedState != null) {
                licenseState = updatedState;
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

        acquireLicense();
        subtitleUrl = subtitlePath;
        // The conversion needs the download URL and file size as well as the path. Its result is
        // checked for blank afterwards.
        videoUrl = DrmUrlConverter.convert(videoPath, downloadUrl, videoSize);

        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }
    }

    /**
     * Used as the DrmException message, so it lists the values passed to the converter.
     */
    @Override
    public String toString() {
        return "videoPath : " + videoPath + ", downloadUrl : " + downloadUrl + ", videoSize : " +videoSize;
    }
}
