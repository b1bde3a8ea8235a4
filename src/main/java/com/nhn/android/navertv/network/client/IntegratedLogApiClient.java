/*
 * Single-instance holder; each getApi call asks RetrofitClient for the IntegratedLogApi service
 * tied to ApiUrl.INTEGRATED_LOG, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.IntegratedLogApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum  IntegratedLogApiClient {
    INSTANCE;

    public IntegratedLogApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.INTEGRATED_LOG);
    }
}
