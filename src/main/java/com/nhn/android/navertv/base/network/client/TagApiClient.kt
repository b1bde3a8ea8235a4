/*
 * Provides the TagApi along with two response-type strings, SIMPLE and FULL, that callers can pass
 * to its requests.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.TagApi
import com.nhn.android.navertv.base.network.environment.TagApiUrl

object TagApiClient {
    val api: TagApi get() = RetrofitClient.getApiService(apiUrl = TagApiUrl) as TagApi

    /**
     * Being const, the value is inlined into callers at compile time.
     */
    const val RESPONSE_TYPE_SIMPLE = "SIMPLE"

    const val RESPONSE_TYPE_FULL = "FULL"
}
