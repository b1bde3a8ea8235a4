/*
 * Single-instance holder; each getApi call asks RetrofitClient for the DrmProxyApi service tied to
 * ApiUrl.DRM_PROXY, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.DrmProxyApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum DrmProxyClient {
    INSTANCE;

    public DrmProxyApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.DRM_PROXY);
    }
}
