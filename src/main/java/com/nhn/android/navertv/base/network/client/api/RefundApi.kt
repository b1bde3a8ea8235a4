/*
 * Retrofit endpoints for refunds in two tracks: product refunds looked up by liquidation number
 * and cash refunds looked up by splPurchaseNo. Each track has a GET that returns refund info and a
 * POST that performs the refund from a request body.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.CashRefundInfoApiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.CashRefundItemRequest
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundInfoApiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundItemRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RefundApi {

    @GET ("v1/refund/liquidations/{liqidSeq}")
    fun getProductRefundInfo(
        @Path("liqidSeq") liqidSeq: Long
    ): Call<BaseModel<ProductRefundInfoApiModel>>

    @GET ("v1/refund/purchases/{splPurchaseNo}")
    fun getCashRefundInfo(
        @Path("splPurchaseNo") splPurchaseNo: Long
    ): Call<BaseModel<CashRefundInfoApiModel>>


    /**
     * Both refund POSTs declare BaseModel<Any>, so the payload is deserialized without a type and
     * callers get no typed result data.
     */
    @POST ("v1/refund/item")
    fun doProductRefund(
        @Body productRefundItemRequest: ProductRefundItemRequest
    ):Call<BaseModel<Any>>

    @POST ("v1/refund/cash")
    fun doCashRefund(
        @Body cashRefundItemRequest: CashRefundItemRequest
    ): Call<BaseModel<Any>>

}
