/*
 * Loads a Widevine DASH stream. A single playlist request supplies the manifest URL, MPD info,
 * caption URL and pl token. The stored pl is then used to fetch the license URL, and the cookie
 * from CookieHelper is passed to WidevineManager. A non-blank caption URL is downloaded last.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.drm.WidevineManager;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.StringUtils;

public class StreamingDashUrlLoadable extends DashUrlLoadable {

    private static final String TAG = StreamingDashUrlLoadable.class.getSimpleName();

    public StreamingDashUrlLoadable(int purchaseId, int contentsId) {
        // Quality.NONE is used here. The real renditions arrive in mpdInfos, which getBitrateOf
        // reads after loading.
        super(Quality.NONE.getDefaultBitrate(), Quality.NONE, purchaseId, contentsId);
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        // Once both URLs have been set by an earlier load, no request is made.
        if (StringUtils.isNotBlank(licenseUrl) && StringUtils.isNotBlank(videoUrl)) {
            return;
        }

        final PlaylistUrlResponse playlistUrlResponse = fetchPlaylistUrl(false);
        videoUrl = playlistUrlResponse.getUrl();
        mpdInfos = playlistUrlResponse.getMpdInfos();
        remoteSubtitleUrl = playlistUrlResponse.getCaptionUrl();
        // pl must be stored before fetchLicenseUrl, which sends it.
        pl = playlistUrlResponse.getPl();
        licenseUrl = fetchLicenseUrl();
        WidevineManager.INSTANCE.setCookie(CookieHelper.getNaverCookie());

        if (StringUtils.isNotBlank(remoteSubtitleUrl)) {
            downloadSubtitle(remoteSubtitleUrl);
        }
    }
}
