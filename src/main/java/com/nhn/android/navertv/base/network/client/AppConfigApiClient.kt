/*
 * Provides the AppConfigApi: each read of api calls RetrofitClient.getApiService with
 * AppConfigApiUrl and casts the result to AppConfigApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.AppConfigApi
import com.nhn.android.navertv.base.network.environment.AppConfigApiUrl

object AppConfigApiClient {
    val api: AppConfigApi get() = RetrofitClient.getApiService(apiUrl = AppConfigApiUrl) as AppConfigApi
}
