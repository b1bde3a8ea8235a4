/*
 * Provides the ShortUrlApi: each read of api requests the ShortUrlApiUrl service from
 * RetrofitClient and casts it to ShortUrlApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.ShortUrlApi
import com.nhn.android.navertv.base.network.environment.ShortUrlApiUrl

object ShortUrlApiClient {
    val api: ShortUrlApi get() = RetrofitClient.getApiService(apiUrl = ShortUrlApiUrl) as ShortUrlApi
}
