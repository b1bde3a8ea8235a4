/*
 * Provides the DownloadCouponApi: the api getter asks RetrofitClient for the DownloadCouponApiUrl
 * service on every access, then casts it to that interface.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.DownloadCouponApi
import com.nhn.android.navertv.base.network.environment.DownloadCouponApiUrl

object DownloadCouponApiClient {
    val api: DownloadCouponApi get() = RetrofitClient.getApiService(apiUrl = DownloadCouponApiUrl) as DownloadCouponApi
}
