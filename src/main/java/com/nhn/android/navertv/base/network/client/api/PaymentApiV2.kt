/*
 * Retrofit endpoints for buying items: reading product services, validating a purchase for a
 * platform, posting the purchase, reading its status by liquidation number, checking repurchase
 * and listing usable coupons. All of them take item numbers as one itemSeqs string that Retrofit
 * URL-encodes and sends as given, except the POST, which sends a PurchaseRequest body, and the
 * status call, which puts a Long in the path.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.UsableCoupon
import com.nhn.android.navertv.base.network.client.model.naverpay.CheckRepurchaseItemResult
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResult
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseRequest
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseValidation
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContext
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// 각 api의 응답을 basemodel을 기준으로 해서 명시
interface PaymentApiV2 {

    @GET("v2/items")
    fun getProductServices(
        @Query("itemSeqs") itemSeqs: String,
    ): Call<BaseModel<List<ProductService>>>

    @GET("v2/purchase/validate/items")
    fun validatePurchase(
        @Query("itemSeqs") itemSeqs: String,
        @Query("platformType") platformType: String,
    ): Call<BaseModel<PurchaseValidation>>

    /**
     * The body is serialized by the converter configured on the Retrofit instance, and the answer
     * comes back as PurchaseProductResult.
     */
    @POST("v2/purchase/items")
    fun requestPurchaseItems(
        @Body body: PurchaseRequest?
    ): Call<BaseModel<PurchaseProductResult>>

    /**
     * The Long fills the {liquidationSeq} segment and returns the PurchaseContext for that
     * purchase.
     */
    @GET("v2/purchased/liquidations/{liquidationSeq}")
    fun getPurchaseStatus(
        @Path("liquidationSeq") liquidationSeq: Long
    ): Call<BaseModel<PurchaseContext>>

    @GET("v2/purchased/checkRepurchaseItem")
    fun checkRepurchaseItem(
        @Query("itemSeqs") itemSeqs: String
    ): Call<BaseModel<CheckRepurchaseItemResult>>

    @GET("v2/purchase/usableCouponList")
    fun getUsableCouponList(
        @Query("itemSeqs") itemSeqs: String
    ): Call<BaseModel<List<UsableCoupon>>>
}
