/*
 * Supplies the ShortUrlApi service that RetrofitClient returns for the SHORT_URL base URL, cast to
 * its typed interface.
 */
package com.nhn.android.navertv.network.client

import com.nhn.android.navertv.network.RetrofitClient
import com.nhn.android.navertv.network.client.api.ShortUrlApi
import com.nhn.android.navertv.network.client.constants.ApiUrl

/**
 * Short URL (숏 URL) API 클라이언트
 */
object ShortUrlApiClient {

    fun getApi(): ShortUrlApi {
        return RetrofitClient.getApiService(baseUrl = ApiUrl.SHORT_URL) as ShortUrlApi
    }
}
