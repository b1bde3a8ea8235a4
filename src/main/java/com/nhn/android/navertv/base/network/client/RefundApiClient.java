/*
 * Enum singleton that exposes the RefundApi service; getApi requests it from
 * RetrofitClient.getApiService with the RefundApiUrl environment.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.RefundApi;
import com.nhn.android.navertv.base.network.environment.RefundApiUrl;

/**
 * 환불 서버
 */

public enum RefundApiClient {
    INSTANCE;

    public RefundApi getApi() {
        return RetrofitClient.getApiService(RefundApiUrl.INSTANCE);
    }
}
