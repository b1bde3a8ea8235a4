/*
 * Enum singleton whose getApi builds the HomePopupApi service by passing the HomePopupApiUrl
 * environment to RetrofitClient.getApiService on each call.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.HomePopupApi;
import com.nhn.android.navertv.base.network.environment.HomePopupApiUrl;

/**
 * 홈 팝업
 */

public enum HomePopupApiClient {
    INSTANCE;

    public HomePopupApi getApi() {
        return RetrofitClient.getApiService(HomePopupApiUrl.INSTANCE);
    }
}
