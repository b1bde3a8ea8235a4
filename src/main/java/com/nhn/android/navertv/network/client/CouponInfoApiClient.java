/*
 * Single-instance holder; each getApi call asks RetrofitClient for the CouponInfoApi service tied
 * to ApiUrl.COUPON_INFO, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.CouponInfoApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum  CouponInfoApiClient {
    INSTANCE;

    public CouponInfoApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.COUPON_INFO);
    }
}
