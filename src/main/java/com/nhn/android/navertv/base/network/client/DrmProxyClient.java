/*
 * Enum singleton that exposes the DrmProxyApi service; getApi asks RetrofitClient.getApiService
 * for it with the DrmProxyApiUrl environment on every call.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.DrmProxyApi;
import com.nhn.android.navertv.base.network.environment.DrmProxyApiUrl;

/**
 * 레거시 WIDEVINE
 */
public enum DrmProxyClient {
    INSTANCE;

    public DrmProxyApi getApi() {
        return RetrofitClient.getApiService(DrmProxyApiUrl.INSTANCE);
    }
}
