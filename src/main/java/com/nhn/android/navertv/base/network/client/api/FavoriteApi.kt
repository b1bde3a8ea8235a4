/*
 * Checks, lists and updates favorites for items identified by viewSeq, with metaType passed on the
 * list and update calls. Each method returns an unsent Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteCheckedResult
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteProductResult
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteUpdateResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {

    @GET("v2/favorite/{viewSeq}")
    fun getFavoriteChecked(@Path("viewSeq") viewSeq: Int): Call<BaseModel<FavoriteCheckedResult>>

    /**
     * Paging depends on the caller advancing offset between requests with the same count and
     * metaType.
     */
    @GET("v2/favorite/user/list")
    fun getFavoriteProductList(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("metaType") metaType: String
    ): Call<BaseModel<FavoriteProductResult>>

    /**
     * The new state travels as an isActive query on a POST with no body, so updateFavorite(7,
     * false, m) sends isActive=false to v2/favorite/user/update/metaType/7; the same endpoint sets
     * either state.
     */
    @POST("v2/favorite/user/update/metaType/{viewSeq}")
    fun updateFavorite(
        @Path("viewSeq") viewSeq: Int,
        @Query("isActive") isActive: Boolean,
        @Query("metaType") metaType: String
    ): Call<BaseModel<FavoriteUpdateResult>>
}
