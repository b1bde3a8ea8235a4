/*
 * Fetches products, episode lists, adjacent episodes, bundle products and coupon context,
 * addressed mostly by view sequence numbers placed in the path. A Product can be looked up four
 * ways: by content type and sequence, by product number, by the liquidSeq query or by view
 * sequence. All four decode into the same model. Every method returns an unsent Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.episodes.AdjacentEpisode
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeListSummaryResult
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeResult
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultApiModel
import com.nhn.android.navertv.base.network.client.model.product.v2.CouponContext
import com.nhn.android.navertv.base.network.client.model.product.v2.Product

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DetailApi {

    /**
     * A null sellType is dropped from the query, while offset, limit and sortDirection are always
     * sent.
     */
    @GET("v2/views/{seasonViewSeq}/episodes")
    fun getEpisodes(
        @Path("seasonViewSeq") seasonViewSeq: Int,
        @Query("deviceType") deviceType: String,
        @Query("sellType") sellType: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortDirection") sortDirection: String
    ): Call<BaseModel<EpisodeResult>>

    @GET("v2/products/{contentType}/{contentSeq}")
    fun getProductByContentSeq(
        @Path("contentType") contentType: String,
        @Path("contentSeq") contentSeq: Int
    ): Call<BaseModel<Product>>

    /**
     * getNextEpisode and getPreviousEpisode take the same arguments and decode to AdjacentEpisode,
     * differing only in the last path segment, so swapping them would return the other neighbour
     * without any error.
     */
    @GET("v2/views/{viewSeq}/nextEpisode")
    fun getNextEpisode(
        @Path("viewSeq") viewSeq: Int,
        @Query("sellType") sellType: String?
    ): Call<BaseModel<AdjacentEpisode>>

    @GET("v2/views/{viewSeq}/preEpisode")
    fun getPreviousEpisode(
        @Path("viewSeq") viewSeq: Int,
        @Query("sellType") sellType: String?
    ): Call<BaseModel<AdjacentEpisode>>

    @GET("v2/products/{productNo}")
    fun getProductByProductNo(@Path("productNo") productNo: Int): Call<BaseModel<Product>>

    /**
     * The value is sent as the liquidSeq query on v2/products, so 42 gives
     * v2/products?liquidSeq=42.
     */
    @GET("v2/products")
    fun getProductByPurchaseId(@Query("liquidSeq") liquidSeq: Int): Call<BaseModel<Product>>

    @GET("v2/views/{viewSeq}")
    fun getProductByViewSeq(@Path("viewSeq") viewSeq: Int): Call<BaseModel<Product>>

    /**
     * The Kotlin parameter sort is sent under the sortDirection query key.
     */
    @GET("v2/views/{seasonViewSeq}/episodes/summary")
    fun getEpisodeListSummary(
        @Path("seasonViewSeq") seasonViewSeq: Int,
        @Query("sortDirection") sort: String,
        @Query("sellType") sellType: String?
    ): Call<BaseModel<EpisodeListSummaryResult>>

    @GET("v2/views/{viewSeq}/bundleProducts")
    fun getBundleProducts(@Path("viewSeq") viewSeq: Int): Call<BaseModel<BundleProductsResultApiModel>>

    /**
     * Unlike the v2 paths above, this one uses v1.
     */
    @GET("v1/views/{viewSeq}/coupons")
    fun getCouponContext(@Path("viewSeq") viewSeq: Int): Call<BaseModel<CouponContext>>
}
