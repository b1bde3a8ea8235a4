/*
 * Single-instance holder; each getApi call asks RetrofitClient for the EventApi service tied to
 * ApiUrl.EVENT, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.EventApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum EventApiClient {
    INSTANCE;

    public EventApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.EVENT);
    }
}
