/*
 * Enum singleton that exposes the PlayInfoApi service; getApi requests it from
 * RetrofitClient.getApiService with the PlayInfoApiUrl environment every time.
 */
package com.nhn.android.navertv.base.network.client;

import com.nhn.android.navertv.base.network.RetrofitClient;
import com.nhn.android.navertv.base.network.client.api.PlayInfoApi;
import com.nhn.android.navertv.base.network.environment.PlayInfoApiUrl;

public enum PlayInfoApiClient {
    INSTANCE;
    /**
     * media source -> playable url
     */
    public PlayInfoApi getApi() {
        return RetrofitClient.getApiService(PlayInfoApiUrl.INSTANCE);
    }
}
