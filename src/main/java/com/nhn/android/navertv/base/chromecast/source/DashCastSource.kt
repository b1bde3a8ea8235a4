/*
 * Cast source for DRM content delivered as DASH with Widevine. getVideoUrl makes two requests in
 * order: it fetches the playlist URL together with a pl value, then exchanges pl for a license
 * URL, which it stores in licenseUrl. getCastPlayerConfig reads that field along with the current
 * login cookie. It therefore carries a license URL only after getVideoUrl has succeeded on this
 * instance. Any missing or rejected response throws IllegalStateException from check.
 */
package com.nhn.android.navertv.base.chromecast.source

import com.nhn.android.navertv.base.chromecast.CastPlayerConfig
import com.nhn.android.navertv.base.chromecast.ProtectionSystem
import com.nhn.android.navertv.base.network.CookieHelper
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.PlaylistApiClient
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.widevine.LicenseUrlResponse
import com.nhn.android.navertv.base.network.client.model.widevine.PlaylistUrlResponse
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.StringUtils

import org.json.JSONObject

/**
 * Dash 유료 재생에 Chromecast 를 통해서 재생한다.
 */
@Suppress("JoinDeclarationAndAssignment")
class DashCastSource(private val playableModel: MyPlayableContentModel, rightRequestContext: RightRequestContext, contentsConfigUiModel: ContentsConfigUiModel)
    : MyCastSource(playableModel, rightRequestContext, contentsConfigUiModel) {

    /** 라이선스 URL. [getVideoUrl]에서 플레이리스트 URL 획득시 함께 제공되며 [getCastPlayerConfig]에 설정된다. */
    private var licenseUrl: String = ""

    override fun getContentType(): String = "application/dash+xml"

    override fun getCastPlayerConfig(): JSONObject? {
        // When no cookie is available, the Cookie header is sent with an empty value.
        return CastPlayerConfig(mapOf("Cookie" to CookieHelper.getNaverCookie().orEmpty()), ProtectionSystem.WIDEVINE, licenseUrl).toJson()
    }

    override fun getVideoUrl(): String {
        val playlistUrlResponse = fetchPlaylistUrl(playableModel)
        checkNotNull(playlistUrlResponse) { "PlaylistUrlResponse is null" }
        // A null body, a non-success code or a blank pl stops here, before the license request is
        // made.
        check(ResponseCode.isSucceed(playlistUrlResponse.code)) { "Invalid response code : $playlistUrlResponse" }
        check(StringUtils.isNotBlank(playlistUrlResponse.pl)) { "Invalid pl : $playlistUrlResponse" }

        val licenceUrlResponse = fetchLicenseUrl(playlistUrlResponse.pl)
        checkNotNull(licenceUrlResponse) { "LicenseUrlResponse is null" }
        check(StringUtils.isNotBlank(licenceUrlResponse.licenseUrl)) { "Invalid license url : $licenceUrlResponse" }

        // Stored only after both responses pass their checks, so a failure leaves the previous
        // value unchanged.
        licenseUrl = licenceUrlResponse.licenseUrl

        return playlistUrlResponse.url
    }

    /**
     * Playlist(pl)를 이용하여 Widevine 라이선스를 요청한다.
     */
    private fun fetchLicenseUrl(pl: String): LicenseUrlResponse? {
        return RetrofitUtils.execute(PlaylistApiClient.INSTANCE.api.licenseUrl(pl, "WIDEVINE"))
    }

    private fun fetchPlaylistUrl(playableModel: MyPlayableContentModel): PlaylistUrlResponse? {
        // Requests the Widevine playlist for this purchase, passing the content id, purchase id
        // and device id.
        return RetrofitUtils.execute(
                PlaylistApiClient.INSTANCE.api.getPlaylistUrl(
                        playableModel.contentsId,
                        "WIDEVINE",
                        playableModel.purchaseId,
                        DeviceManager.INSTANCE.getDeviceId(),
                        "ANDROID_CC",
                        false
                )
        )
    }
}
