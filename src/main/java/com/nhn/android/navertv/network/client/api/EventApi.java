/*
 * Retrofit declarations for events: a paged event list filtered by product type and thumbnail
 * type, the details of one event, and a paged product list for one event, the last two keyed by
 * eventNo.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.event.EventDetailResult;
import com.nhn.android.navertv.network.client.model.event.EventListResult;
import com.nhn.android.navertv.network.client.model.event.EventProductListResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventApi {

    @GET("vodAppEventList.json")
    Call<BaseModel<EventListResult>> getEventList(@Query("start") int start, @Query("countPerPage") int countPerPage,
                                                  @Query("productTypeCode") String productTypeCode, @Query("eventThumbnailType") String eventThumbnailType);

    @GET("vodAppEventDetails.json")
    Call<BaseModel<EventDetailResult>> getEventDetail(@Query("eventNo") int eventNo);

    /**
     * Pages with the same start and countPerPage pair as the event list, scoped to the single
     * event given by eventNo.
     */
    @GET("vodAppEventProductList.json")
    Call<BaseModel<EventProductListResult>> getEventProductList(@Query("eventNo") int eventNo, @Query("start") int start, @Query("countPerPage") int countPerPage);

}
