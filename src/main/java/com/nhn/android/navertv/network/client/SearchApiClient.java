/*
 * Single-instance holder; each getApi call asks RetrofitClient for the SearchApi service tied to
 * ApiUrl.SEARCH, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.SearchApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum SearchApiClient {
    INSTANCE;

    public SearchApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.SEARCH);
    }
}
