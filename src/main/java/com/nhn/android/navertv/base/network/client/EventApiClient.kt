/*
 * Provides the EventApi: each read of api calls RetrofitClient.getApiService with EventApiUrl and
 * casts the result.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.EventApi
import com.nhn.android.navertv.base.network.environment.EventApiUrl

object EventApiClient {
    val api: EventApi get() = RetrofitClient.getApiService(apiUrl = EventApiUrl) as EventApi
}
