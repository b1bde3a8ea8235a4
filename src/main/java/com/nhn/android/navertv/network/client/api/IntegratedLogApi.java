/*
 * Reads a content's configuration through a GET query and posts a batch of log records as one
 * request body.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigResponse;
import com.nhn.android.navertv.network.client.model.integratedlog.PushCommonLogRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IntegratedLogApi {
    @GET("getContentsConfig")
    Call<ContentsConfigResponse> getContentsConfig(@Query("cntsSeq") int cntsSeq, @Query("configType") String configType, @Query("platformType") String platformType, @Query("rightRequestKey") String rightRequestKey);

    /**
     * The response is typed Void, so the body is discarded and only the HTTP outcome reaches the
     * caller.
     */
    @POST("pushCommonLog")
    Call<Void> pushCommonLog(@Body List<PushCommonLogRequest> list);
}
