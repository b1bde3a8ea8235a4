/*
 * Retrofit interface with one GET that fetches a VideoResult for a video id.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.preview.VideoResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * rmcVid fills the relative path and is escaped by Retrofit because encoded is not set; format is
 * sent under the query name doct.
 */
public interface PlayInfoApi {
    /**
     * media source to playable url
     */
    @GET("{rmcVid}")
    Call<VideoResult> getVideo(@Path("rmcVid") String rmcVid
            , @Query("key") String key
            , @Query("sid") String sid
            , @Query("doct") String format);
}
