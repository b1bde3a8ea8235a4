/*
 * Provides the NoticeApi: the api getter requests the NoticeApiUrl service from RetrofitClient on
 * every read and casts it.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.NoticeApi
import com.nhn.android.navertv.base.network.environment.NoticeApiUrl

object NoticeApiClient {
    val api: NoticeApi get() = RetrofitClient.getApiService(apiUrl = NoticeApiUrl) as NoticeApi
}
