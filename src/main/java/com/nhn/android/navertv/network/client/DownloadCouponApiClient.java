/*
 * Single-instance holder; each getApi call asks RetrofitClient for the DownloadCouponApi service
 * tied to ApiUrl.DOWNLOAD_COUPON, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.DownloadCouponApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum DownloadCouponApiClient {
    INSTANCE;

    public DownloadCouponApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.DOWNLOAD_COUPON);
    }
}
