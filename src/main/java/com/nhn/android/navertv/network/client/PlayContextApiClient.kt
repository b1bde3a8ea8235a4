package com.nhn.android.navertv.network.client

import com.nhn.android.navertv.network.RetrofitClient
import com.nhn.android.navertv.network.client.api.PlayContextApi
import com.nhn.android.navertv.network.client.constants.ApiUrl

/**
 * 재생 컨텍스트 (Play Context) API 클라이언트
 */
object PlayContextApiClient {

    /**
     * PlayContext API 서비스 가져오기
     */
    fun getApi(): PlayContextApi {
        // Throws ClassCastException if the service built for PLAY_CONTEXT is not a PlayContextApi.
        return RetrofitClient.getApiService(baseUrl = ApiUrl.PLAY_CONTEXT) as PlayContextApi
    }
}
