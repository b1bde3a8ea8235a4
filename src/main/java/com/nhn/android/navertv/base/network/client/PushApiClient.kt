/*
 * Provides the PushApi: the api getter requests the PushApiUrl service from RetrofitClient on
 * every read and casts it.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.PushApi
import com.nhn.android.navertv.base.network.environment.PushApiUrl

object PushApiClient {
    val api: PushApi get() = RetrofitClient.getApiService(apiUrl = PushApiUrl) as PushApi
}
