/*
 * Fetches event data: random banners, a paged event list and one event's detail, all paged by
 * offset and count. Each method returns an unsent Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResult
import com.nhn.android.navertv.base.network.client.model.event.EventListResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {

    /**
     * Both thumbnailType and categoryType may be null and are then left out of the query, whereas
     * getEventList always sends thumbnailType.
     */
    @GET("v1/events/randomBanners")
    fun getRandomEventBanners(
        @Query("thumbnailType") thumbnailType: String?,
        @Query("categoryType") categoryType: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<EventListResult>>

    @GET("v1/events")
    fun getEventList(
        @Query("categoryType") categoryType: String?,
        @Query("thumbnailType") thumbnailType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<EventListResult>>

    /**
     * eventNo fills the path, while offset and count still page within the detail result.
     */
    @GET("v2/events/{eventNo}")
    fun getEventDetail(
        @Path("eventNo") eventNo: Int,
        @Query("thumbnailType") thumbnailType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<EventDetailResult>>
}
