/*
 * Provides the PlayContextApi: the api getter asks RetrofitClient for the PlayContextApiUrl
 * service on every read and casts it to PlayContextApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.PlayContextApi
import com.nhn.android.navertv.base.network.environment.PlayContextApiUrl

object PlayContextApiClient {
    val api: PlayContextApi get() = RetrofitClient.getApiService(apiUrl = PlayContextApiUrl) as PlayContextApi
}
