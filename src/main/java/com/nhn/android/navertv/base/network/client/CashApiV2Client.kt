/*
 * Provides the CashApiV2: each read of api asks RetrofitClient for the service at CashV2ApiUrl,
 * then casts it.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.CashApiV2
import com.nhn.android.navertv.base.network.environment.CashV2ApiUrl

object CashApiV2Client {
    val api: CashApiV2 get() = RetrofitClient.getApiService(apiUrl = CashV2ApiUrl) as CashApiV2
}
