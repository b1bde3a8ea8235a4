/*
 * Single-instance holder; each getApi call asks RetrofitClient for the ProfileApi service tied to
 * ApiUrl.PROFILE, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.ProfileApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum ProfileApiClient {

    INSTANCE;

    public ProfileApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.PROFILE);
    }
}
