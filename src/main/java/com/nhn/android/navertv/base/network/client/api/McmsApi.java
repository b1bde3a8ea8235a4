/*
 * Retrofit interface for the MCMS JSON endpoints. They read purchased content details and usage
 * and record play periods, message confirmations, device registrations and the last played
 * position. Several endpoints have two overloads that hit the same path and differ only in which
 * query fields or body type they send, so callers pick the overload matching the data they hold.
 * GET calls send every argument as a query parameter, the two detail-list calls post a body, and
 * saveLastPlay posts a form.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.continuewatching.SaveLastPlayResult;
import com.nhn.android.navertv.base.network.client.model.my.FileIdentifiers;
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.network.client.model.my.PurchaseIds;
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse;

import androidx.annotation.NonNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 1.0 MCMS API
 */
public interface McmsApi {
    /**
     * Overload without contentsSeq, so the request carries only custId and liqidSeq.
     */
    @GET("contentsDetailInfo.json")
    Call<MyContentDetailModel> getContentsDetailInfo(@NonNull @Query("custId") String custId
            , @Query("liqidSeq") int liqidSeq);

    /**
     * Adds contentsSeq to the same request. Because an int is always sent, the only way to leave
     * this field out is to call the other overload.
     */
    @GET("contentsDetailInfo.json")
    Call<MyContentDetailModel> getContentsDetailInfo(@NonNull @Query("custId") String custId
            , @Query("liqidSeq") int liqidSeq, @Query("contentsSeq") int contentsSeq);

    /**
     * Retrofit escapes the token value before adding it to the query string.
     */
    @GET("saveMessageConfirm.json")
    Call<McmsResultResponse> saveMessageConfirm(@NonNull @Query("custId") String custId
            , @NonNull @Query("token") String token
            , @Query("mblMsgSeq") int mblMsgSeq);

    @GET("savePlayPeriod.json")
    Call<McmsResultResponse> savePlayPeriod(@NonNull
                                            @Query("custId") String custId,
                                            @Query("dvcKey2") String dvcKey2,
                                            @Query("liqidSeq") int liqidSeq,
                                            @Query("restRuntime") int restRuntime);

    /**
     * 사용자가 등록한 스마트폰 목록 조회 (GET)
     */
    @GET("registerDeviceUsage.json")
    Call<McmsResultResponse> registerDeviceUsage(@Query("custId") String custId,
                                                 @Query("liqidSeq") int liqidSeq,
                                                 @Query("dvcKey2") String dvcKey2,
                                                 @Query("os") String os
    );

    /**
     * 콘텐츠 사용 정보 (GET)
     */
    @GET("contentsUseInfo.json")
    Call<MyContentUsageModel> getContentsUseInfo(@Query("custId") String custId,
                                                 @Query("liqidSeq") int liqidSeq,
                                                 @Query("contentsSeq") int contentsSeq,
                                                 @Query("dvcKey2") String dvcKey2,
                                                 @Query("ip") String ip,
                                                 @Query("dvcModel") String dvcModel,
                                                 @Query("type") int type);

    /**
     * 콘텐츠 사용 정보 (GET)
     * contentsSeq 항목 없는 버전
     */
    @GET("contentsUseInfo.json")
    Call<MyContentUsageModel> getContentsUseInfo(@Query("custId") String custId,
                                                 @Query("liqidSeq") int liqidSeq,
                                                 @Query("dvcKey2") String dvcKey2,
                                                 @Query("ip") String ip,
                                                 @Query("dvcModel") String dvcModel,
                                                 @Query("type") int type);

    /**
     * Posts PurchaseIds as the body, serialized by the configured converter, and expects a list of
     * detail models in reply.
     */
    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body PurchaseIds purchaseIds);

    /**
     * Uses the same endpoint and response type as the PurchaseIds overload with only the body type
     * differing, so Java picks the overload from the argument's static type.
     */
    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body FileIdentifiers fileIdentifiers);

    /**
     * 이어보기 기능
     *
     * @param jsonString LastPlayData (json String)
     */
    @FormUrlEncoded
    @POST("saveLastPlay.json")
    Call<SaveLastPlayResult> saveLastPlay(@Field("json") String jsonString);


}
