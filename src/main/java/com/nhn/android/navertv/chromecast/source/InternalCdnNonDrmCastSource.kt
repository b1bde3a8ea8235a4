/*
 * Provides cast for non-DRM content on the internal CDN. The video URL is not stored; each
 * getVideoUrl call asks the playlist API for an HLS playlist URL for this content, purchase and
 * device. The player config sent with it adds the Naver cookie as a request header and declares
 * AES-128 protection, so the receiver can fetch and decrypt the stream.
 */
package com.nhn.android.navertv.chromecast.source

import com.nhn.android.navertv.chromecast.CastPlayerConfig
import com.nhn.android.navertv.chromecast.ProtectionSystem
import com.nhn.android.navertv.network.CookieHelper
import com.nhn.android.navertv.network.RetrofitUtils
import com.nhn.android.navertv.network.client.PlaylistApiClient
import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.network.client.model.widevine.PlaylistUrlResponse
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.utils.DeviceManager
import org.json.JSONObject

/**
 * Non DRM 컨텐츠, Internal CDN (Intra) 캐스트 소스
 */
class InternalCdnNonDrmCastSource(
    private val playableModel: MyPlayableContentModel,
    rightRequestContext: RightRequestContext,
    contentsConfigUiModel: ContentsConfigUiModel
) : MyCastSource(playableModel, rightRequestContext, contentsConfigUiModel) {

    /**
     * Runs the request synchronously through RetrofitUtils.execute, so it must not be called on
     * the main thread; a null return is treated as a failure by getVideoUrl.
     */
    private fun fetchPlaylistUrl(model: MyPlayableContentModel): PlaylistUrlResponse? {
        return RetrofitUtils.execute(
            PlaylistApiClient.getApi().getPlaylistUrl(
                model.contentsId,
                "NON_DRM",
                model.purchaseId,
                DeviceManager.getDeviceId(),
                "ANDROID_CC",
                false
            )
        )
    }

    /**
     * Builds the cookie when called, so each config carries the session cookie current at that
     * moment.
     */
    override fun getCastPlayerConfig(): JSONObject? {
        return CastPlayerConfig(
            mapOf(
                "Cookie" to CookieHelper.getNaverCookie()
            ),
            ProtectionSystem.AES_128
        ).toJson()
    }

    /**
     * Makes a network request on every call and throws IllegalStateException if there is no
     * response or its code is not a success code, rather than returning an empty URL.
     */
    override fun getVideoUrl(): String {
        val response: PlaylistUrlResponse? = fetchPlaylistUrl(playableModel)
        checkNotNull(response) { "PlaylistUrlResponse is null" }
        check(ResponseCode.isSucceed(response.code)) { "Invalid response code : $response" }
        return response.url
    }

    /**
     * MIME type for an HLS playlist, matching the URL returned by the playlist API.
     */
    override fun getContentType(): String {
        return "application/x-mpegURL"
    }
}
