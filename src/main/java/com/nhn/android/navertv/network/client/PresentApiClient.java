/*
 * Single-instance holder; each getApi call asks RetrofitClient for the PresentApi service tied to
 * ApiUrl.PRESENT, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.PresentApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum PresentApiClient {
    INSTANCE;

    public PresentApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.PRESENT);
    }
}
