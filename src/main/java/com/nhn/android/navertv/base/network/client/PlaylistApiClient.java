/*
 * Enum singleton whose getApi builds the PlaylistApi service by passing the PlaylistApiUrl
 * environment to RetrofitClient.getApiService each time it is called.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.PlaylistApi;
import com.nhn.android.navertv.base.network.environment.PlaylistApiUrl;

/**
 * PlaylistApiClient
 * Widevine 정보 조회를 위한 Retrofit Client.
 */
public enum PlaylistApiClient {
    INSTANCE;

    public PlaylistApi getApi() {
        return RetrofitClient.getApiService(PlaylistApiUrl.INSTANCE);
    }
}
