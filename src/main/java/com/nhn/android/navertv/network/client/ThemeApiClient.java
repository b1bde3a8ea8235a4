/*
 * Single-instance holder; each getApi call asks RetrofitClient for the ThemeApi service tied to
 * ApiUrl.THEME, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.ThemeApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum ThemeApiClient {
    INSTANCE;

    public ThemeApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.THEME);
    }
}
