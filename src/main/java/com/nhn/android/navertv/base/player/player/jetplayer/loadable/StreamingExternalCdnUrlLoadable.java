/*
 * Plays HLS from an external master playlist. parseMasterPlaylist downloads and parses the
 * playlist and keeps the first variant URL as videoUrl. registerDevice then reports this device's
 * use of the purchase under the logged-in user id. Either step throws on failure.
 */
package com.nhn.android.navertv.base.player.player.jetplayer.loadable;

import com.naver.android.jetplayer.extension.hls.component.HlsPlaylistUtils;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.network.RetrofitUtils;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.List;

/**
 * External CDN HLS(m3u8) video path loadable
 */
public class StreamingExternalCdnUrlLoadable extends UrlLoadable {
    private final int purchaseId;
    private final String masterPlaylistUrl;

    public StreamingExternalCdnUrlLoadable(final int bitrate, final Quality quality, final int purchaseId, final String masterPlaylistUrl) {
        super(bitrate, quality);
        this.masterPlaylistUrl = masterPlaylistUrl;
        this.purchaseId = purchaseId;
    }

    private void parseMasterPlaylist() throws IOException {
        final List<String> variantUrls = HlsPlaylistUtils.getVariantUrls(NGlobalApplication.getContext(), masterPlaylistUrl, null);

        // Rejects an empty variant list or a blank first entry; with variants [a.m3u8, b.m3u8],
        // a.m3u8 is used.
        if (CollectionUtils.isEmpty(variantUrls) || StringUtils.isBlank(variantUrls.get(0))) {
            throw new IllegalStateException("external cdn url parsing error. " + this);
        }

        videoUrl = variantUrls.get(0);
    }

    private void registerDevice() {
        // The request is sent with the user id, purchaseId, device id and the platform name
        // "Android"; a result judged a failure throws.
        if (McmsResultResponse.isFail(RetrofitUtils.execute(McmsApiClient.INSTANCE.getApi()
                .registerDeviceUsage(NidLoginManager.INSTANCE.getNaverFullId(), purchaseId, DeviceManager.INSTANCE.getDeviceId(), "Android")))) {
            throw new IllegalStateException("register device fail. " + this);
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        // videoUrl is set by parseMasterPlaylist, so once it is set later calls skip both steps.
        if (videoUrl != null) {
            return;
        }

        // Parsing runs first, so a bad playlist stops the load before any device registration is
        // sent.
        parseMasterPlaylist();
        registerDevice();
    }

    @Override
    public String toString() {
        return "purchaseId : " + purchaseId + ", masterPlaylistUrl : " + masterPlaylistUrl;
    }
}
