/*
 * Estimates a video's DASH sizes as a pair of Longs. It first asks the playlist API for a Widevine
 * manifest URL for the purchase, content and file service ids. It then lets DashSizeEstimator read
 * that manifest through an ExoPlayer data source that carries the app user agent and login cookie.
 * Every failed step throws, so callers get an exception rather than a zero pair.
 */
package com.nhn.android.navertv.base.storage

import android.util.Pair
import player.dash.DashSizeEstimator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.network.CookieHelper
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.PlaylistApiClient
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.StringUtils
import java.io.IOException
import java.util.concurrent.Callable

class DashFileSizeCallable(private val parameter: Parameter) : Callable<Pair<Long, Long>> {

    data class Parameter(val purchaseId: Int, val contentsId: Int, val fileServiceId: Int)

    /**
     * 동영상의 파일 사이즈 정보를 파싱한다.
     */
    @Throws(IOException::class)
    private fun extractFileSizeFromDashManifest(purchaseId: Int, contentsId: Int, fileServiceId: Int): Pair<Long, Long> {
        val dashPlaylistUrl = fetchDashPlaylistUrl(purchaseId, contentsId, fileServiceId)
        check(StringUtils.isNotBlank(dashPlaylistUrl))
        val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(NGlobalApplication.getUserAgent())
        /**
         * Setting the cookie on the HTTP factory's default properties makes each request made
         * through the wrapped data source send it.
         */
        defaultHttpDataSourceFactory.defaultRequestProperties.set("cookie", CookieHelper.getNaverCookie().orEmpty())
        val defaultDataSourceFactory =
            DefaultDataSourceFactory(NGlobalApplication.getContext(), defaultHttpDataSourceFactory)
        val estimateSizes: Pair<Long, Long> = DashSizeEstimator.estimateSizes(defaultDataSourceFactory, dashPlaylistUrl)
        /**
         * The check passes if at least one of the two values is positive; if both are zero or
         * negative, it throws IllegalStateException.
         */
        check(estimateSizes.first > 0 || estimateSizes.second > 0)
        return estimateSizes
    }

    private fun fetchDashPlaylistUrl(purchaseId: Int, contentsId: Int, fileServiceId: Int): String {
        // A null response throws at once. The checks below throw IllegalStateException, with the
        // response text, when the code is not a success or the url is blank.
        val playlistUrl = RetrofitUtils.execute(
            PlaylistApiClient.INSTANCE.api.getPlaylistUrl(
                contentsId,
                fileServiceId,
                "WIDEVINE",
                purchaseId,
                DeviceManager.INSTANCE.getDeviceId(),
                "ANDROID",
                true
            )
        ) ?: throw java.lang.IllegalStateException("PlaylistUrlResponse is null")
        check(
            ResponseCode.isSucceed(playlistUrl.code),
            { "Invalid response : $playlistUrl" }
        )
        check(StringUtils.isNotBlank(playlistUrl.url), { "Video url is blank." })
        return playlistUrl.url
    }

    @Throws(IOException::class)
    override fun call(): Pair<Long, Long> {
        return extractFileSizeFromDashManifest(parameter.purchaseId, parameter.contentsId, parameter.fileServiceId)
    }
}
