/*
 * Single-instance holder; each getApi call asks RetrofitClient for the RefundApi service tied to
 * ApiUrl.REFUND, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.RefundApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum RefundApiClient {
    INSTANCE;

    public RefundApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.REFUND);
    }
}
