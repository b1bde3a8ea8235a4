/*
 * Declares Retrofit endpoints for a user's content library: detail and usage lookups, paged lists,
 * hiding items, device registration and saving playback state. Several paths are declared twice
 * with different parameters, and Retrofit builds each overload's URL only from the parameters that
 * overload takes. Primitive int parameters are always written to the query, so a zero is sent as
 * 0, while null String queries are dropped.
 */
package com.nhn.android.navertv.network.client.api;

import androidx.annotation.g0;

import com.nhn.android.navertv.network.client.model.continuewatching.SaveLastPlayResult;
import com.nhn.android.navertv.network.client.model.my.FileIdentifiers;
import com.nhn.android.navertv.network.client.model.my.HideContentsResult;
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.network.client.model.my.MyListResult;
import com.nhn.android.navertv.network.client.model.my.PurchaseIds;
import com.nhn.android.navertv.network.client.model.my.SeriesMyListResult;
import com.nhn.android.navertv.network.client.model.navertv.McmsResultResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface McmsApi {
    @GET("contentsDetailInfo.json")
    Call<MyContentDetailModel> getContentsDetailInfo(@g0 @Query("custId") String custId, @Query("liqidSeq") int liqidSeq);

    /**
     * Same path as the overload above with an extra contentsSeq query.
     */
    @GET("contentsDetailInfo.json")
    Call<MyContentDetailModel> getContentsDetailInfo(@g0 @Query("custId") String custId, @Query("liqidSeq") int liqidSeq, @Query("contentsSeq") int contentsSeq);

    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body FileIdentifiers fileIdentifiers);

    /**
     * Shares its path with the FileIdentifiers overload; only the type of the serialized body
     * differs, chosen at compile time by the argument passed.
     */
    @POST("contentsDetailInfos.json")
    Call<List<MyContentDetailModel>> getContentsDetailInfos(@Body PurchaseIds purchaseIds);

    @GET("contentsUseInfo.json")
    Call<MyContentUsageModel> getContentsUseInfo(@Query("custId") String custId, @Query("liqidSeq") int liqidSeq, @Query("contentsSeq") int contentsSeq, @Query("dvcKey2") String dvcKey2, @Query("ip") String ip, @Query("dvcModel") String dvcModel, @Query("type") int type);

    @GET("contentsUseInfo.json")
    Call<MyContentUsageModel> getContentsUseInfo(@Query("custId") String custId, @Query("liqidSeq") int liqidSeq, @Query("dvcKey2") String dvcKey2, @Query("ip") String ip, @Query("dvcModel") String dvcModel, @Query("type") int type);

    /**
     * Every argument except custId is a primitive int, so all five of those queries appear in each
     * request.
     */
    @GET("myList.json")
    Call<MyListResult> getMyList(@Query("offset") int offset, @Query("limit") int limit, @g0 @Query("custId") String custId, @Query("sord") int sord, @Query("catg") int catg, @Query("grp") int grp);

    @GET("seriesMyList.json")
    Call<SeriesMyListResult> getSeriesMyList(@Query("offset") int offset, @Query("limit") int limit, @g0 @Query("custId") String custId, @Query("sesnCntsSeq") int sesnCntsSeq, @Query("orderingType") String orderingType);

    /**
     * Each element of the list becomes its own liqidSeq form field, so [3, 7] is sent as
     * liqidSeq=3&liqidSeq=7, and an empty list sends only custId.
     */
    @FormUrlEncoded
    @POST("hideContents.json")
    Call<HideContentsResult> hideContents(@Field("custId") String custId, @Field("liqidSeq") List<Integer> list);

    @GET("registerDeviceUsage.json")
    Call<McmsResultResponse> registerDeviceUsage(@Query("custId") String custId, @Query("liqidSeq") int liqidSeq, @Query("dvcKey2") String dvcKey2, @Query("os") String os);

    /**
     * The whole payload travels as one form field named json, so the caller must serialize it to a
     * string beforehand.
     */
    @FormUrlEncoded
    @POST("saveLastPlay.json")
    Call<SaveLastPlayResult> saveLastPlay(@Field("json") String json);

    @GET("saveMessageConfirm.json")
    Call<McmsResultResponse> saveMessageConfirm(@g0 @Query("custId") String custId, @g0 @Query("token") String token, @Query("mblMsgSeq") int mblMsgSeq);

    @GET("savePlayPeriod.json")
    Call<McmsResultResponse> savePlayPeriod(@g0 @Query("custId") String custId, @Query("dvcKey2") String dvcKey2, @Query("liqidSeq") int liqidSeq, @Query("restRuntime") int restRuntime);
}
