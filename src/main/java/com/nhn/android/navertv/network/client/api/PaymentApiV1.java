/*
 * Posts a cash charge and validates cash tickets, both returning BaseModel bodies.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApiV1 {
    /**
     * Mixes encodings: platformType goes in the URL query while itemId, quantity and price go in
     * the form-encoded body, with the longs written as decimal text.
     */
    @FormUrlEncoded
    @POST("cashCharge")
    Call<BaseModel<CashChargeResult>> cashCharge(@Query("platformType") String platformType, @Field("itemId") String itemId, @Field("quantity") long quantity, @Field("price") long price);

    @GET("validateCashTicket.json")
    Call<BaseModel> validateCashTickets(@Query("splTicketId") String splTicketId, @Query("platformType") String platformType, @Query("currency") String currency);
}
