/*
 * Provides the MyApi: each read of api calls RetrofitClient.getApiService with MyApiUrl and casts
 * the returned service.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.MyApi
import com.nhn.android.navertv.base.network.environment.MyApiUrl

object MyApiClient {
    val api: MyApi get() = RetrofitClient.getApiService(apiUrl = MyApiUrl) as MyApi
}
