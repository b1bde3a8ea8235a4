/*
 * Provides the FavoriteApi: the api getter requests the FavoriteApiUrl service from RetrofitClient
 * on each access and casts it.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.FavoriteApi
import com.nhn.android.navertv.base.network.environment.FavoriteApiUrl

object FavoriteApiClient {
    val api: FavoriteApi get() = RetrofitClient.getApiService(apiUrl = FavoriteApiUrl) as FavoriteApi
}
