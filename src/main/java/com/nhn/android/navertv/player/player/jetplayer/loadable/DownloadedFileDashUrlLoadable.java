/*
 * Prepares a downloaded DASH video for playback. The manifest and optional subtitle paths are
 * built from fixed names inside the download directory. When the device is online, the purchase's
 * usage is checked with the server before a fresh pl token and license URL are fetched. Offline,
 * loading stops once the local paths are set, and licenseUrl is left empty. After the license URL
 * is obtained, the cookie from CookieHelper is handed to WidevineManager.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.player.player.jetplayer.WidevineErrorCode;
import com.nhn.android.navertv.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class DownloadedFileDashUrlLoadable extends DashUrlLoadable {

    private static final String TAG = DownloadedFileDashUrlLoadable.class.getSimpleName();

    /**
     * Directory of the downloaded content. Both the manifest and subtitle paths are derived from
     * it.
     */
    private final String videoPath;

    public DownloadedFileDashUrlLoadable(Quality quality, int purchaseId, int contentsId, String videoPath) {
        // The bitrate starts from the chosen quality's default. This class never fills mpdInfos.
        super(quality.getDefaultBitrate(), quality, purchaseId, contentsId);
        this.videoPath = videoPath;
    }

    /**
     * Asks the server for the usage record of this purchase and content on the current device,
     * with the logged-in user id passed in. The result may be null, which onLoad turns into
     * USAGE_MODEL_IS_NULL.
     */
    private MyContentUsageModel fetchMyContentUsageModel(String userId, int purchaseId, int contentsId) {
        return RetrofitUtils.execute(
            McmsApiClient.INSTANCE.getApi().getContentsUseInfo(
                userId,
                purchaseId,
                contentsId,
                DeviceManager.INSTANCE.getDeviceId(),
                "",
                DeviceManager.INSTANCE.getDeviceModel(),
                1));
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        // All three fields are reassigned on every call, and licenseUrl is reset to empty. Because
        // of this, each online load runs the usage check and fetches a new license URL.
        videoUrl = videoPath + "/.mpd";
        licenseUrl = "";
        // The subtitle is used only when the .smi file exists in the directory; otherwise
        // subtitleUrl is null.
        subtitleUrl = FileUtils.isExistFile(videoPath + "/.smi") ? videoPath + "/.smi" : null;

        if (StringUtils.isBlank(videoUrl)) {
            throw new IllegalArgumentException("videoUrl is blank");
        }

        // Offline, the player gets the local paths with an empty licenseUrl, and no server check
        // is made.
        if (NetworkUtils.isNetworkNotConnected()) {
            return;
        }

        if (StringUtils.isNotBlank(licenseUrl) && StringUtils.isNotBlank(videoUrl)) {
            return;
        }

        final MyContentUsageModel myContentUsageModel = fetchMyContentUsageModel(NLoginManager.getNaverFullId(), purchaseId, contentsId);
        if (myContentUsageModel == null) {
            throw new WidevineException(WidevineErrorCode.USAGE_MODEL_IS_NULL,
                "Failed to dash file play. usage model is null. [ path : " + videoUrl + ", quality : " + quality + " ]");
        }

        // The result is tested against isDifferentDeviceId and isRefunded. Any other value goes on
        // to the playlist fetch.
        int errorCode = myContentUsageModel.getResult();
        if (isDifferentDeviceId(errorCode)) {
            throw new WidevineException(WidevineErrorCode.DIFFERENT_DEVICE_ID,
                "Failed to dash file play. different device id. [ path : " + videoUrl + ", quality : " + quality + " ]");
        }

        if (isRefunded(errorCode)) {
            throw new WidevineException(WidevineErrorCode.ALREADY_REFUNDED,
                "Failed to dash file play. already refunded. [ path : " + videoUrl + ", quality : " + quality + " ]");
        }

        // Unlike the streaming DASH loadable, this passes isNewRequest as true. pl is stored
        // before fetchLicenseUrl, which reads it.
        final PlaylistUrlResponse playlistUrlResponse = fetchPlaylistUrl(true);
        pl = playlistUrlResponse.getPl();
        licenseUrl = fetchLicenseUrl();
        WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());
    }

    /**
     * A result of 11 or 90 is reported as DIFFERENT_DEVICE_ID. This method and isRefunded are
     * protected, so subclasses can change which codes map to which error.
     */
    protected boolean isDifferentDeviceId(int code) {
        return code == 11 || code == 90;
    }

    protected boolean isRefunded(int code) {
        return code == 92;
    }
}
