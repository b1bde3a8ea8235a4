package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.HomeApiV1;
import com.nhn.android.navertv.base.network.environment.HomeV1ApiUrl;

/**
 * Single-instance holder. getApi asks RetrofitClient for the HomeV1ApiUrl service.
 */
public enum HomeApiV1Client {

    INSTANCE;

    public HomeApiV1 getApi() {
        return RetrofitClient.getApiService(HomeV1ApiUrl.INSTANCE);
    }
}
