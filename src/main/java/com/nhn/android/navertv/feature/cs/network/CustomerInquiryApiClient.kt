/*
 * Supplies the inquiry API service, built by RetrofitClient from NOkHttpClient.NSTORE and the
 * inquiry host URL.
 */
package com.nhn.android.navertv.feature.cs.network

import com.nhn.android.navertv.base.network.NOkHttpClient
import com.nhn.android.navertv.base.network.RetrofitClient
import okhttp3.OkHttpClient

object CustomerInquiryApiClient {
    /**
     * The getter calls RetrofitClient on every read and casts the result to CustomerInquiryApi.
     */
    val api: CustomerInquiryApi
        get() = RetrofitClient.getApiService(
            okHttpClient,
            CustomerInquiryApiUrl
        ) as CustomerInquiryApi

    private val okHttpClient: OkHttpClient
        get() = NOkHttpClient.NSTORE
}
