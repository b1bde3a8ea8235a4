/*
 * Three Retrofit GETs that fetch the same PushAgreePromotionInfo keyed by a liquidation number, a
 * product number or a viewSeq. Each Int goes into its own path segment, so the caller picks the
 * method that matches the key it holds.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PushApi {

    @GET("v2/push/liquidation/{liquidation}")
    fun getPushAgreePromotionByLiquid(
        @Path("liquidation") liquidation: Int
    ): Call<BaseModel<PushAgreePromotionInfo>>

    @GET("v2/push/product/{productNo}")
    fun getPushAgreePromotionByProduct(
        @Path("productNo") productNo: Int
    ): Call<BaseModel<PushAgreePromotionInfo>>

    @GET("v2/push/views/{viewSeq}")
    fun getPushAgreePromotionByViewSeq(
        @Path("viewSeq") viewSeq: Int
    ): Call<BaseModel<PushAgreePromotionInfo>>

}
