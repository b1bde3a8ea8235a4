/*
 * Provides the ProfileApi: each read of api requests the ProfileApiUrl service from RetrofitClient
 * and casts it to ProfileApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.ProfileApi
import com.nhn.android.navertv.base.network.environment.ProfileApiUrl

object ProfileApiClient {
    val api: ProfileApi get() = RetrofitClient.getApiService(apiUrl = ProfileApiUrl) as ProfileApi
}
