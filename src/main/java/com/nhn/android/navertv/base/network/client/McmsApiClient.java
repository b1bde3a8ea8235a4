/*
 * Enum singleton whose getApi builds the McmsApi service by handing the McmsApiUrl environment to
 * RetrofitClient.getApiService each call.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.McmsApi;
import com.nhn.android.navertv.base.network.environment.McmsApiUrl;

/**
 * 1.0 MCMS API
 */
public enum McmsApiClient {
    INSTANCE;

    public McmsApi getApi() {
        return RetrofitClient.getApiService(McmsApiUrl.INSTANCE);
    }
}
