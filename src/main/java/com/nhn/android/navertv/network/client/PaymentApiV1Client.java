/*
 * Single-instance holder; each getApi call asks RetrofitClient for the PaymentApiV1 service tied
 * to ApiUrl.PAYMENT_V1, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.PaymentApiV1;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum PaymentApiV1Client {

    INSTANCE;

    public PaymentApiV1 getApi() {
        return RetrofitClient.getApiService(ApiUrl.PAYMENT_V1);
    }
}
