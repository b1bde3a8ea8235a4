/*
 * Enum singleton that exposes the IntegratedLogApi service; each getApi call requests it from
 * RetrofitClient.getApiService with the IntegratedLogApiUrl environment.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.IntegratedLogApi;
import com.nhn.android.navertv.base.network.environment.IntegratedLogApiUrl;

/**
 * 시청 이력, 재생 이력, PUSH 등을 전송하는 Client
 */
public enum IntegratedLogApiClient {
    INSTANCE;

    public IntegratedLogApi getApi() {
        return RetrofitClient.getApiService(IntegratedLogApiUrl.INSTANCE);
    }
}
