/*
 * Single-instance holder, marked visible for testing; each getApi call asks RetrofitClient for the
 * TestApi service tied to ApiUrl.TEST, without caching here.
 */
package com.nhn.android.navertv.network.client;

import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.TestApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

@VisibleForTesting
public enum TestApiClient {

    INSTANCE;

    public TestApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.TEST);
    }
}
