/*
 * Retrofit interface for the integrated log server, with one GET that reads a content
 * configuration and one POST that sends a batch of push log entries.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigResponse;
import com.nhn.android.navertv.base.network.client.model.integratedlog.PushCommonLogRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 시청 이력, 재생 이력, PUSH 등을 전송하는 API
 */
public interface IntegratedLogApi {

    /**
     * cntsSeq is sent as decimal text, and a null String argument drops that query parameter from
     * the request.
     */
    @GET("getContentsConfig")
    Call<ContentsConfigResponse> getContentsConfig(@Query("cntsSeq") int cntsSeq,
                                               @Query("configType") String configType,
                                               @Query("platformType") String platformType,
                                               @Query("rightRequestKey") String rightRequestKey);

    /**
     * The whole list is serialized into one request body by the configured converter, and Void
     * means no response body is parsed.
     */
    @POST("pushCommonLog")
    Call<Void> pushCommonLog(@Body List<PushCommonLogRequest> logList);

}
