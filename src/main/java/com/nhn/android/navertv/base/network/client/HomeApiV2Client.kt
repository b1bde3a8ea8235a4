/*
 * Provides the HomeApiV2: the api getter calls RetrofitClient.getApiService with HomeV2ApiUrl on
 * every read, then casts the result.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.HomeApiV2
import com.nhn.android.navertv.base.network.environment.HomeV2ApiUrl

object HomeApiV2Client {
    val api: HomeApiV2 get() = RetrofitClient.getApiService(apiUrl = HomeV2ApiUrl) as HomeApiV2
}
