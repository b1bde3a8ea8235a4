/*
 * The video id is the entire relative path, so the request URL is the base URL followed by that id
 * plus three queries.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.preview.VideoResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayInfoApi {
    @GET("{rmcVid}")
    Call<VideoResult> getVideo(@Path("rmcVid") String rmcVid, @Query("key") String key, @Query("sid") String sid, @Query("doct") String doct);
}
