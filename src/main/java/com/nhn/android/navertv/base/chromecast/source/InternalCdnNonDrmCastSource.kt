/*
 * Cast source for non-DRM HLS content on the internal CDN. It matches the external-CDN source
 * except that it performs no device registration. getVideoUrl fetches the NON_DRM playlist URL and
 * returns it after null and response-code checks. The player config carries the login cookie with
 * AES-128 protection and no license URL.
 */
package com.nhn.android.navertv.base.chromecast.source

import com.nhn.android.navertv.base.chromecast.CastPlayerConfig
import com.nhn.android.navertv.base.chromecast.ProtectionSystem
import com.nhn.android.navertv.base.network.CookieHelper
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.PlaylistApiClient
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.DeviceManager

import org.json.JSONObject

class InternalCdnNonDrmCastSource(private val playableModel: MyPlayableContentModel, rightRequestContext: RightRequestContext, contentsConfigUiModel: ContentsConfigUiModel) :
        MyCastSource(playableModel, rightRequestContext, contentsConfigUiModel) {

    override fun getContentType(): String = "application/x-mpegURL"

    override fun getVideoUrl(): String {
        val playlistUrlResponse = fetchPlaylistUrl(playableModel)
        checkNotNull(playlistUrlResponse) { "PlaylistUrlResponse is null" }
        // A null response or a non-success code throws IllegalStateException, while the returned
        // url itself is not checked.
        check(ResponseCode.isSucceed(playlistUrlResponse.code)) { "Invalid response code : $playlistUrlResponse" }
        return playlistUrlResponse.url
    }

    override fun getCastPlayerConfig(): JSONObject? = CastPlayerConfig(mapOf("Cookie" to CookieHelper.getNaverCookie().orEmpty()), ProtectionSystem.AES_128).toJson()

    private fun fetchPlaylistUrl(playableModel: MyPlayableContentModel): PlaylistUrlResponse? {
        // The request sends the content id, purchase id and device id with the NON_DRM protection
        // value.
        return RetrofitUtils.execute(
                PlaylistApiClient.INSTANCE.api.getPlaylistUrl(
                        playableModel.contentsId,
                        "NON_DRM",
                        playableModel.purchaseId,
                        DeviceManager.INSTANCE.getDeviceId(),
                        "ANDROID_CC",
                        false
                )
        )
    }
}
