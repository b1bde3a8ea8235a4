/*
 * Retrofit interface for cash payments, with one GET that validates a cash ticket and one form
 * POST that charges cash, both returning a BaseModel envelope.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashChargeResult;
import com.nhn.android.navertv.base.network.client.model.cash.RedirectUrlResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApiV1 {
    /**
     * platformTypeCd is sent under the query name platformType.
     */
    @GET("validateCashTicket.json")
    Call<BaseModel<RedirectUrlResult>> validateCashTickets(@Query("splTicketId") String splTicketId
            , @Query("platformType") String platformTypeCd
            , @Query("currency") String currency
    );

    @FormUrlEncoded
    @POST("cashCharge")
    Call<BaseModel<CashChargeResult>> cashCharge(@Query("platformType") String platformTypeCd
            , @Field("itemId") String cashItemSeqArrayStr
            , @Field("quantity") long cashItemQuantity
            , @Field("price") long price);
}
