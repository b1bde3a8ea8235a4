/*
 * Provides the DeviceApi: each read of api requests the DeviceApiUrl service from RetrofitClient
 * and casts it to DeviceApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.DeviceApi
import com.nhn.android.navertv.base.network.environment.DeviceApiUrl

object DeviceApiClient {
    val api: DeviceApi get() = RetrofitClient.getApiService(apiUrl = DeviceApiUrl) as DeviceApi
}
