package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.HomeApiV1;
import com.nhn.android.navertv.base.network.environment.ApiUrl;

/**
 * Single-instance holder. getApi asks RetrofitClient for the ApiUrl.HOME_V1 service.
 */
public enum HomeApiV1Client {

    INSTANCE;

    public HomeApiV1 getApi() {
        return RetrofitClient.getApiService(ApiUrl.HOME_V1);
    }
}
