/*
 * Streams DASH content. onLoad fetches the online playlist, stores its manifest URL, renditions,
 * caption URL and pl token, then gets a license URL with that token, sets the cookie and downloads
 * any caption. Quality starts as NONE.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.nhn.android.navertv.base.drm.WidevineManager;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;

public class StreamingDashUrlLoadable extends DashUrlLoadable {
    private static final String TAG = "StreamingDashUrlLoadable";

    public StreamingDashUrlLoadable(final int purchaseId, final int contentsId) {
        super(Quality.NONE.getDefaultBitrate(), Quality.NONE, purchaseId, contentsId);
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        // Skips the network only when both the license URL and the video URL are already
        // non-blank.
        if (StringUtils.isNotBlank(this.licenseUrl) && StringUtils.isNotBlank(videoUrl)) {
            return;
        }

        final PlaylistUrlResponse resp = fetchPlaylistUrl(false);
        this.videoUrl = resp.getUrl();
        this.mpdInfos = resp.getMpdInfos();
        this.remoteSubtitleUrl = resp.getCaptionUrl();
        // Must be assigned before fetchLicenseUrl, which sends it.
        this.pl = resp.getPl();
        this.licenseUrl = fetchLicenseUrl();
        WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());

        // The caption download runs last, so a caption failure comes after the stream and license
        // are already set.
        if (StringUtils.isNotBlank(remoteSubtitleUrl)) {
            downloadSubtitle(remoteSubtitleUrl);
        }
    }
}
