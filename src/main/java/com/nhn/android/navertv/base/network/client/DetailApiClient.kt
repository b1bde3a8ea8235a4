/*
 * Provides the DetailApi: the api getter runs RetrofitClient.getApiService for DetailApiUrl on
 * each read and casts the returned service.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.DetailApi
import com.nhn.android.navertv.base.network.environment.DetailApiUrl

object DetailApiClient {
    val api: DetailApi get() = RetrofitClient.getApiService(apiUrl = DetailApiUrl) as DetailApi
}
