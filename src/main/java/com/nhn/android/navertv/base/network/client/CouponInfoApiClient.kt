/*
 * Provides the CouponInfoApi: each access to api requests the service for CouponInfoApiUrl from
 * RetrofitClient and casts it to the interface.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.CouponInfoApi
import com.nhn.android.navertv.base.network.environment.CouponInfoApiUrl

object CouponInfoApiClient {
    val api: CouponInfoApi get() = RetrofitClient.getApiService(apiUrl = CouponInfoApiUrl) as CouponInfoApi
}
