/*
 * Provides the UserConfigApi: the api getter calls RetrofitClient.getApiService with
 * UserConfigApiUrl on every access and casts the result.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.UserConfigApi
import com.nhn.android.navertv.base.network.environment.UserConfigApiUrl

object UserConfigApiClient {
    val api: UserConfigApi get() = RetrofitClient.getApiService(apiUrl = UserConfigApiUrl) as UserConfigApi
}
