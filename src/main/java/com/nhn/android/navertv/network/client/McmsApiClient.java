/*
 * Single-instance holder; each getApi call asks RetrofitClient for the McmsApi service tied to
 * ApiUrl.MCMS, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.McmsApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum McmsApiClient {

    INSTANCE;

    public McmsApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.MCMS);
    }
}
