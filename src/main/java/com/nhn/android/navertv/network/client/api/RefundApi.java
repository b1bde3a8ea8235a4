/*
 * Retrofit endpoints for looking up and submitting a purchase refund, each keyed by the long
 * splPurchaseNo.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfoResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RefundApi {

    @GET("refundInfo")
    Call<BaseModel<RefundInfoResult>> getRefundInfo(@Query("splPurchaseNo") long splPurchaseNo);

    /**
     * Sends splPurchaseNo as a form-encoded field; the overload below posts to the same endpoint
     * and adds packagedCancelConfirmedYn, which Retrofit omits if null.
     */
    @FormUrlEncoded
    @POST("doRefund.json")
    Call<BaseModel> doRefund(@Field("splPurchaseNo") long splPurchaseNo);

    @FormUrlEncoded
    @POST("doRefund.json")
    Call<BaseModel> doRefund(@Field("splPurchaseNo") long splPurchaseNo, @Field("packagedCancelConfirmedYn") String packagedCancelConfirmedYn);

}
