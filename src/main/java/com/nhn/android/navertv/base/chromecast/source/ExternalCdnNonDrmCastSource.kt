/*
 * Cast source for non-DRM HLS content served from an external CDN. Its player config sends the
 * login cookie with AES-128 protection and no license URL. create first runs the superclass
 * creation and then registers the device against the purchase. If registration fails, it throws
 * after the queue item was built, and that item is never returned. getVideoUrl fetches the NON_DRM
 * playlist URL and checks the response before returning it.
 */
package com.nhn.android.navertv.base.chromecast.source

import com.google.android.gms.cast.MediaQueueItem
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.chromecast.CastPlayerConfig
import com.nhn.android.navertv.base.chromecast.ProtectionSystem
import com.nhn.android.navertv.base.network.CookieHelper
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.McmsApiClient
import com.nhn.android.navertv.base.network.client.PlaylistApiClient
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.DeviceManager

import org.json.JSONObject

class ExternalCdnNonDrmCastSource(private val playableModel: MyPlayableContentModel, rightRequestContext: RightRequestContext, contentsConfigUiModel: ContentsConfigUiModel) :
        MyCastSource(playableModel, rightRequestContext, contentsConfigUiModel) {

    override fun getContentType(): String = "application/x-mpegURL"

    override fun create(): MediaQueueItem {
        // Registration runs only after the superclass call has returned, so an exception thrown
        // there skips registration.
        val mediaQueueItem = super.create()
        registerDevice(playableModel.purchaseId)
        return mediaQueueItem
    }

    /**
     * 구매한 콘텐츠를 재생하는 장치를 등록한다.
     */
    private fun registerDevice(purchaseId: Int) {
        val response = RetrofitUtils.execute(
                McmsApiClient.INSTANCE.api.registerDeviceUsage(
                        NidLoginManager.getNaverFullId() ?: "",
                        purchaseId,
                        DeviceManager.INSTANCE.getDeviceId(),
                        "Android"
                )
        )
        // Throws IllegalStateException when the usage registration response is not a success.
        check(McmsResultResponse.isSuccess(response)) { "register device fail. $this" }
    }

    override fun getVideoUrl(): String {
        val playlistUrlResponse = fetchPlaylistUrl(playableModel)
        checkNotNull(playlistUrlResponse) { "PlaylistUrlResponse is null" }
        check(ResponseCode.isSucceed(playlistUrlResponse.code)) { "Invalid response code : $playlistUrlResponse" }
        // Unlike the DASH source, the url is returned without a blank check.
        return playlistUrlResponse.url
    }

    override fun getCastPlayerConfig(): JSONObject? = CastPlayerConfig(mapOf("Cookie" to CookieHelper.getNaverCookie().orEmpty()), ProtectionSystem.AES_128).toJson()

    private fun fetchPlaylistUrl(playableModel: MyPlayableContentModel): PlaylistUrlResponse? {
        // This is the same request as the DASH source, except that it uses the NON_DRM protection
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
