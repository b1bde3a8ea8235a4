/*
 * Prepares playback of a downloaded DASH file. onLoad points videoUrl at the manifest inside
 * videoPath and subtitleUrl at an optional subtitle file in the same folder. It returns early when
 * offline or when a stored license already exists for contentsId, leaving licenseUrl empty.
 * Otherwise it checks the download right for this device, rejects an exceeded device count or a
 * refund with WidevineException, then fetches an offline pl token and a license URL through the
 * base class and sets the cookie.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.PlayContextApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.right.DeviceUsageState;
import com.nhn.android.navertv.base.network.client.model.right.DeviceUseContext;
import com.nhn.android.navertv.base.network.client.model.right.RightType;
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineErrorCode;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;

import java.util.Collections;
import java.util.List;

public class DownloadedFileDashUrlLoadable extends DashUrlLoadable {
    private static final String TAG = "DownloadedFileDashUrlLoadable";
    /**
     * Folder holding the downloaded files; onLoad appends fixed file names to it.
     */
    private final String videoPath;

    public DownloadedFileDashUrlLoadable(final Quality quality, final int purchaseId, final int contentsId, final String videoPath) {
        // The starting bitrate is the quality's default, because mpdInfos is never filled for
        // downloaded files.
        super(quality.getDefaultBitrate(), quality, purchaseId, contentsId);
        this.videoPath = videoPath;
    }

    /**
     * Returns null when the call yields no response, and otherwise whatever result the server
     * sent, which may itself be null. onLoad treats null as a failure.
     */
    private RightVerificationResult fetchRightVerification(final int contentsId) {
        BaseModel<RightVerificationResult> response = RetrofitUtils.execute(PlayContextApiClient.INSTANCE.getApi()
                .verifyRightByDevice(DeviceManager.INSTANCE.getDeviceId(), contentsId, RightType.DOWNLOAD.name()));

        if (response == null) {
            return null;
        }

        return response.getResult();
    }

    /**
     * Matches two states, but onLoad throws only for INACTIVE_OVER_DEVICE; ACTIVE_NEW_DEVICE is
     * logged and playback continues.
     */
    protected boolean isDifferentDevice(final DeviceUsageState deviceUsageState) {
        return deviceUsageState == DeviceUsageState.ACTIVE_NEW_DEVICE || deviceUsageState == DeviceUsageState.INACTIVE_OVER_DEVICE;
    }

    protected boolean isRefunded(final DeviceUsageState deviceUsageState) {
        return deviceUsageState == DeviceUsageState.INACTIVE_CANCEL;
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        videoUrl = videoPath + "/.mpd";
        // Reset on every call, so licenseUrl stays empty unless the full online path completes.
        this.licenseUrl = "";
        // Set only if the subtitle file exists on disk; otherwise null, and playback goes ahead
        // without subtitles.
        subtitleUrl = FileUtils.isExistFile(videoPath + "/.smi") ? videoPath + "/.smi" : null;

        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }

        // In this case licenseUrl remains the empty string set above.
        if (NetworkUtils.isNetworkNotConnected()) {
            return; // videoPath가 있으므로 정상임
        }

        if (StringUtils.isNotBlank(this.licenseUrl) && StringUtils.isNotBlank(videoUrl)) {
            return;
        }

        // Starts false, so a failed check falls through to the online right check instead of
        // skipping it.
        boolean licenseExist = false;
        try {
            // 에러가 발생하더라도 재생은 막지 않는다.
            licenseExist = WidevineManager.INSTANCE.existDownloadedLicense(this.contentsId);
        } catch (Exception e) {
            NLogger.w(TAG, "onLoad", "existDownloadedLicense call error.", e);
        }
        // A stored license is enough, and no network calls are made.
        if (licenseExist) {
            return;
        }

        // license 검증
        final RightVerificationResult result = fetchRightVerification(this.contentsId);

        if (result == null) {
            throw new WidevineException(WidevineErrorCode.RIGHT_VERIFICATION_RESULT_IS_NULL,
                    "Failed to dash file play. rightVerificationResult is null. [ path : " + videoUrl + ", quality : " + quality + " ]");
        }

        // Converts the raw state from the response into the enum that the checks below compare
        // against.
        final DeviceUsageState deviceUsageState = DeviceUsageState.of(result.getDeviceUsageState());

        if (isDifferentDevice(deviceUsageState)) {
            NLogger.w(TAG, "onLoad", "Tried to play dash file, but the device id is different.");

            if (deviceUsageState == DeviceUsageState.INACTIVE_OVER_DEVICE) {
                final DeviceUseContext deviceUseContext = result.getDeviceUseContext();
                // A missing use context is reported as an empty device list rather than causing a
                // failure while the message is built.
                final List<?> useDevices = deviceUseContext == null ? Collections.emptyList() : deviceUseContext.getUseDevices();

                throw new WidevineException(WidevineErrorCode.FILE_PLAY_BUT_EXCEEDED_DEVICES,
                        "Failed to dash file play. number of registered devices has been exceeded. devices: " + useDevices);
            }
        }

        // Checked after the device checks, so an exceeded device count is reported ahead of a
        // refund.
        if (isRefunded(deviceUsageState)) {
            throw new WidevineException(WidevineErrorCode.ALREADY_REFUNDED,
                    "Failed to dash file play. already refunded. [ path : " + videoUrl + ", quality : " + quality + " ]");
        }

        // The offline flag is true here. pl must be stored before fetchLicenseUrl, which reads it.
        final PlaylistUrlResponse resp = fetchPlaylistUrl(true);
        // fetchPlaylistUrl 의 응답 데이터 중 url 과 caption 은 사용하지 않는다.
        this.pl = resp.getPl();
        this.licenseUrl = fetchLicenseUrl();
        WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());
    }
}
