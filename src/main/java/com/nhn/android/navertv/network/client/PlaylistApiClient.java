/*
 * Single-instance holder; each getApi call asks RetrofitClient for the PlaylistApi service tied to
 * ApiUrl.PLAYLIST, without caching here.
 */
package com.nhn.android.navertv.network.client;

import com.nhn.android.navertv.network.RetrofitClient;
import com.nhn.android.navertv.network.client.api.PlaylistApi;
import com.nhn.android.navertv.network.client.constants.ApiUrl;

public enum PlaylistApiClient {
    INSTANCE;

    public PlaylistApi getApi() {
        return RetrofitClient.getApiService(ApiUrl.PLAYLIST);
    }
}
