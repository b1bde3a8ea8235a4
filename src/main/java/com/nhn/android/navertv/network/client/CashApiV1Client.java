/*
 * Single-instance holder; each getApi call asks RetrofitClient for the CashApiV1 service tied to
 * ApiUrl.CASH_V1, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.CashApiV1;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum CashApiV1Client {
    INSTANCE;

    public CashApiV1 getApi() {
        return RetrofitClient.getApiService(ApiUrl.CASH_V1);
    }
}
