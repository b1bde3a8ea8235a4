/*
 * Enum singleton whose getApi builds the CashApiV1 service by passing the CashV1ApiUrl environment
 * to RetrofitClient.getApiService each time it is called.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.CashApiV1;
import com.nhn.android.navertv.base.network.environment.CashV1ApiUrl;

/**
 * 쿠폰받기 v1 RETROFIT2 : API 1.0 서버 버전.
 */

public enum CashApiV1Client {
    INSTANCE;

    public CashApiV1 getApi() {
        return RetrofitClient.getApiService(CashV1ApiUrl.INSTANCE);
    }
}
