/*
 * Single-instance holder; each getApi call asks RetrofitClient for the WebtoonAgreeApi service
 * tied to ApiUrl.WEBTOON_AGREE, with no caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.WebtoonAgreeApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum WebtoonAgreeApiClient {
    INSTANCE;

    public WebtoonAgreeApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.WEBTOON_AGREE);
    }
}
