/*
 * Single-instance holder; each getApi call asks RetrofitClient for the PurchaseHistoryApi service
 * tied to ApiUrl.PURCHASE_HISTORY, with no caching done here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.PurchaseHistoryApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum PurchaseHistoryApiClient {
    INSTANCE;

    public PurchaseHistoryApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.PURCHASE_HISTORY);
    }
}
