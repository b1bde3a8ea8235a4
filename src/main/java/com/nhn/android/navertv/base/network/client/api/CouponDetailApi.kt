/*
 * Groups coupon requests from three API versions: a v3 detail lookup by template number, a paged
 * v4 list of the user's coupons, and a v2 POST that redeems a voucher. Each returns an unsent
 * Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailApiModel
import com.nhn.android.navertv.base.network.client.model.coupon.UseVoucherCouponRequestBody
import com.nhn.android.navertv.base.network.client.model.coupon.UserCouponsApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponDetailApi {

    @GET("v3/coupon/detail/{couponTemplateNo}")
    fun getCouponDetail(
        @Path("couponTemplateNo") couponTemplateNo: Long
    ): Call<BaseModel<CouponDetailApiModel>>

    @GET("v4/coupon/userCoupons")
    fun getMyCouponList(
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<UserCouponsApiModel>>

    /**
     * The response is typed BaseModel<Any>, so no payload model is decoded and callers can rely
     * only on the wrapper.
     */
    @POST("v2/reserve/vouchers/{voucherSeq}")
    fun useVoucherPromotionCoupon(
        @Path("voucherSeq") voucherSeq: Int,
        @Body body: UseVoucherCouponRequestBody
    ): Call<BaseModel<Any>>
}
