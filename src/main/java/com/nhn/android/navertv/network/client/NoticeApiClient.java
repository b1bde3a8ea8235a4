/*
 * Single-instance holder; each getApi call asks RetrofitClient for the NoticeApi service tied to
 * ApiUrl.NOTICE, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.NoticeApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum NoticeApiClient {

    INSTANCE;

    public NoticeApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.NOTICE);
    }
}
