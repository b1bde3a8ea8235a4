/*
 * Provides the SearchApi: the api getter asks RetrofitClient for the SearchApiUrl service on each
 * read, then casts it to SearchApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.SearchApi
import com.nhn.android.navertv.base.network.environment.SearchApiUrl

object SearchApiClient {
    val api: SearchApi get() = RetrofitClient.getApiService(apiUrl = SearchApiUrl) as SearchApi
}
