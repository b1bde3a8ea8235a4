/*
 * Provides the PurchaseHistoryApi: each read of api asks RetrofitClient for the
 * PurchaseHistoryApiUrl service, then casts it to PurchaseHistoryApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.PurchaseHistoryApi
import com.nhn.android.navertv.base.network.environment.PurchaseHistoryApiUrl

object PurchaseHistoryApiClient {
    val api: PurchaseHistoryApi get() = RetrofitClient.getApiService(apiUrl = PurchaseHistoryApiUrl) as PurchaseHistoryApi
}
