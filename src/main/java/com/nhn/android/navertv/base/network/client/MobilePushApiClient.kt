/*
 * Provides the MobilePushApi: the api getter asks RetrofitClient for the MobilePushApiUrl service
 * on each access and casts it to that interface.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.MobilePushApi
import com.nhn.android.navertv.base.network.environment.MobilePushApiUrl

object MobilePushApiClient {
    val api: MobilePushApi get() = RetrofitClient.getApiService(apiUrl = MobilePushApiUrl) as MobilePushApi
}
