/*
 * Single-instance holder; each getApi call asks RetrofitClient for the DetailApiV1 service tied to
 * ApiUrl.DETAIL_V1, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.DetailApiV1;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum DetailApiV1Client {
    INSTANCE;

    public DetailApiV1 getApi() {
        return RetrofitClient.getApiService(ApiUrl.DETAIL_V1);
    }
}
