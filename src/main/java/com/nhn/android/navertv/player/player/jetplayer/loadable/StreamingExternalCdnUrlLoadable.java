/*
 * Prepares an HLS stream hosted on an external CDN. The first entry of the list that b.c returns
 * for the master playlist URL becomes videoUrl. After that, the device is registered for the
 * purchase through McmsApiClient. Registration runs only once a URL is found. Because videoUrl is
 * already set by then, a later onLoad returns early even if registration threw.
 */
package com.nhn.android.navertv.player.player.jetplayer.loadable;

import androidx.annotation.WorkerThread;

import com.naver.android.jetplayer.extension.hls.component.b;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.network.RetrofitUtils;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.IOException;
import java.util.List;

public class StreamingExternalCdnUrlLoadable extends UrlLoadable {

    private final String masterPlaylistUrl;
    private final int purchaseId;

    public StreamingExternalCdnUrlLoadable(int bitrate, Quality quality, int purchaseId, String masterPlaylistUrl) {
        super(bitrate, quality);
        this.masterPlaylistUrl = masterPlaylistUrl;
        this.purchaseId = purchaseId;
    }

    /**
     * Takes the first entry of the returned list. An empty list or a blank first entry throws. An
     * IOException from the call propagates out of onLoad.
     */
    private void parseMasterPlaylist() throws IOException {
        List<String> result = b.c(
            NGlobalApplication.getContext(),
            masterPlaylistUrl,
            null);
        if (CollectionUtils.isEmpty(result) || StringUtils.isBlank(result.get(0))) {
            throw new IllegalStateException("external cdn url parsing error. " + toString());
        }

        videoUrl = result.get(0);
    }

    /**
     * Registers this device for the purchase under the logged-in user's id from NLoginManager. A
     * response that McmsResultResponse.isFail rejects throws IllegalStateException.
     */
    private void registerDevice() {
        final String userId = NLoginManager.getNaverFullId();
        final McmsResultResponse response = RetrofitUtils.execute(
            McmsApiClient.INSTANCE.getApi().registerDeviceUsage(
                userId,
                purchaseId,
                DeviceManager.INSTANCE.getDeviceId(),
                "Android"));
        if (McmsResultResponse.isFail(response)) {
            throw new IllegalStateException("register device fail. " + toString());
        }
    }

    @WorkerThread
    @Override
    public void onLoad() throws Exception {
        if (videoUrl != null) {
            return;
        }

        parseMasterPlaylist();
        registerDevice();
    }

    @Override
    public String toString() {
        // Appended to both failure messages in this class.
        return "purchaseId : " + purchaseId + ", masterPlaylistUrl : " + masterPlaylistUrl;
    }
}
