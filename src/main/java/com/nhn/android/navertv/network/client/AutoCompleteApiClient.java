/*
 * Single-instance holder; each getApi call asks RetrofitClient for the AutoCompleteApi service
 * tied to ApiUrl.AUTO_COMPLETE, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.AutoCompleteApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum AutoCompleteApiClient {

    INSTANCE;

    public AutoCompleteApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.AUTO_COMPLETE);
    }
}
