/*
 * Provides the RankingApi: each access to api calls RetrofitClient.getApiService with
 * RankingApiUrl and casts the returned service.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.RankingApi
import com.nhn.android.navertv.base.network.environment.RankingApiUrl

object RankingApiClient {
    val api: RankingApi get() = RetrofitClient.getApiService(apiUrl = RankingApiUrl) as RankingApi
}
