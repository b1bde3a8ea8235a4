/*
 * Provides the PurchaseAdditionApi: the api getter calls RetrofitClient.getApiService with
 * PurchaseAdditionApiUrl on each access and casts the result to that interface.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.PurchaseAdditionApi
import com.nhn.android.navertv.base.network.environment.PurchaseAdditionApiUrl

object PurchaseAdditionApiClient {
    val api: PurchaseAdditionApi get() = RetrofitClient.getApiService(apiUrl = PurchaseAdditionApiUrl) as PurchaseAdditionApi
}
