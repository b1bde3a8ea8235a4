/*
 * Retrofit declarations for cash endpoints: a paged charge history, the purchasable tickets for
 * one payment platform type, and redeeming a free-cash code. Each result arrives wrapped in a
 * BaseModel.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedListResult;
import com.nhn.android.navertv.network.client.model.cash.charging.TicketsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CashApiV1 {

    @GET("cashChargeList.json")
    Call<BaseModel<CashChargedListResult>> getCashChargedList(@Query("start") int start,
                                                              @Query("countPerPage") int countPerPage);

    @GET("cashTickets.json")
    Call<BaseModel<TicketsResult>> getTickets(@Query("paymentPlatformType") String paymentPlatformType);

    /**
     * encoded = true makes Retrofit send the code exactly as given, so a caller must
     * percent-encode it first; the response is a raw BaseModel with no typed payload.
     */
    @POST("freeCashRedeem")
    Call<BaseModel> givenFreeCashByCode(@Query(value = "freeCashCode", encoded = true) String code,
                                        @Query("platformType") String platformType);

}
