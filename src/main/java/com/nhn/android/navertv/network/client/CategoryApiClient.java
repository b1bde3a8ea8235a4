/*
 * Single-instance holder; each getApi call asks RetrofitClient for the CategoryApi service tied to
 * ApiUrl.CATEGORY, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.CategoryApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum CategoryApiClient {
    INSTANCE;

    public CategoryApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.CATEGORY);
    }
}
