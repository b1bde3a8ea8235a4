/*
 * Single-instance holder; each getApi call asks RetrofitClient for the HomePopupApi service tied
 * to ApiUrl.HOME_POPUP, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.HomePopupApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum HomePopupApiClient {
    INSTANCE;

    public HomePopupApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.HOME_POPUP);
    }
}
