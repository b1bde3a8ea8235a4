/*
 * Provides a TestApi from TestApiUrl via RetrofitClient; the object is marked VisibleForTesting,
 * so lint flags uses outside tests.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.TestApi
import com.nhn.android.navertv.base.network.environment.TestApiUrl

import androidx.annotation.VisibleForTesting

@VisibleForTesting
object TestApiClient {
    val api: TestApi get() = RetrofitClient.getApiService(apiUrl = TestApiUrl) as TestApi
}
