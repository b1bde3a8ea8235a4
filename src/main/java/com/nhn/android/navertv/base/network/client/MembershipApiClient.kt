/*
 * Provides the MembershipApi: each read of api requests the service for MembershipApiUrl from
 * RetrofitClient and casts it to MembershipApi.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.MembershipApi
import com.nhn.android.navertv.base.network.environment.MembershipApiUrl

object MembershipApiClient {
    val api: MembershipApi get() = RetrofitClient.getApiService(apiUrl = MembershipApiUrl) as MembershipApi
}
