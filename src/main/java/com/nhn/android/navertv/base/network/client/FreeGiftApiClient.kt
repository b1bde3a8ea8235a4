/*
 * Provides the FreeGiftApi: each access to api asks RetrofitClient for the FreeGiftApiUrl service
 * and casts it to FreeGiftApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.FreeGiftApi
import com.nhn.android.navertv.base.network.environment.FreeGiftApiUrl

object FreeGiftApiClient {
    val api: FreeGiftApi get() = RetrofitClient.getApiService(apiUrl = FreeGiftApiUrl) as FreeGiftApi
}
