/*
 * Provides the CouponDetailApi: the api getter calls RetrofitClient.getApiService with
 * CouponDetailApiUrl on every read and casts the result.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.CouponDetailApi
import com.nhn.android.navertv.base.network.environment.CouponDetailApiUrl

object CouponDetailApiClient {
    val api: CouponDetailApi get() = RetrofitClient.getApiService(apiUrl = CouponDetailApiUrl) as CouponDetailApi
}
