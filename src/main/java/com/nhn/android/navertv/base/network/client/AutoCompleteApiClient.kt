/*
 * Provides the AutoCompleteApi: the api getter requests a service for AutoCompleteApiUrl from
 * RetrofitClient on each access and casts it.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.AutoCompleteApi
import com.nhn.android.navertv.base.network.environment.AutoCompleteApiUrl

object AutoCompleteApiClient {
    val api: AutoCompleteApi get() = RetrofitClient.getApiService(apiUrl = AutoCompleteApiUrl) as AutoCompleteApi
}
