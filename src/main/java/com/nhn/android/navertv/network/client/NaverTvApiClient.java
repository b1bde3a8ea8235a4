/*
 * A single enum constant is the app-wide access point for the service API, so callers write
 * NaverTvApiClient.INSTANCE.getApi().
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.NaverTvApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum NaverTvApiClient {

    /* singleton */
    INSTANCE;

    public NaverTvApi getApi() {
        // The instance is fetched on every call, so nothing is cached in this enum.
        return RetrofitClient.getApiService(ApiUrl.NAVER_TV);
    }
}
