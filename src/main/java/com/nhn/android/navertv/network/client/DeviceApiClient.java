/*
 * Single-instance holder; each getApi call asks RetrofitClient for the DeviceApi service tied to
 * ApiUrl.DEVICE, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.DeviceApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum DeviceApiClient {
    INSTANCE;

    public DeviceApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.DEVICE);
    }
}
