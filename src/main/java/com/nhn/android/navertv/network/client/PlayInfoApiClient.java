/*
 * Single-instance holder; each getApi call asks RetrofitClient for the PlayInfoApi service tied to
 * ApiUrl.PLAY_INFO, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.PlayInfoApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum PlayInfoApiClient {

    INSTANCE;

    public PlayInfoApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.PLAY_INFO);
    }
}
