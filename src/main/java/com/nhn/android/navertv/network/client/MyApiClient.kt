/*
 * Supplies the MyApi service from RetrofitClient for the MY base URL, cast so callers get the
 * typed interface.
 */
package com.nhn.android.navertv.network.client

import com.nhn.android.navertv.network.RetrofitClient
import com.nhn.android.navertv.network.client.api.MyApi
import com.nhn.android.navertv.network.client.constants.ApiUrl

/**
 * MY(마이) API 클라이언트
 */
object MyApiClient {

    fun getApi(): MyApi {
        return RetrofitClient.getApiService(baseUrl = ApiUrl.MY) as MyApi
    }
}
