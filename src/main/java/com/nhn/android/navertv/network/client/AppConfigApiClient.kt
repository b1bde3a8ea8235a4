/*
 * Supplies the AppConfigApi service from RetrofitClient for the APP_CONFIG base URL, and the cast
 * throws if another type comes back.
 */
package com.nhn.android.navertv.network.client

import com.nhn.android.navertv.network.RetrofitClient
import com.nhn.android.navertv.network.client.api.AppConfigApi
import com.nhn.android.navertv.network.client.constants.ApiUrl

/**
 * AppConfig API 클라이언트
 */
object AppConfigApiClient {

    fun getApi(): AppConfigApi {
        return RetrofitClient.getApiService(baseUrl = ApiUrl.APP_CONFIG) as AppConfigApi
    }
}
