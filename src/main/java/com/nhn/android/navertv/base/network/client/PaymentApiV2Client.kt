/*
 * Provides the PaymentApiV2: each access to api calls RetrofitClient.getApiService with
 * PaymentV2ApiUrl, then casts the result to PaymentApiV2.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.PaymentApiV2
import com.nhn.android.navertv.base.network.environment.PaymentV2ApiUrl

object PaymentApiV2Client {
    val api: PaymentApiV2 get() = RetrofitClient.getApiService(apiUrl = PaymentV2ApiUrl) as PaymentApiV2
}
