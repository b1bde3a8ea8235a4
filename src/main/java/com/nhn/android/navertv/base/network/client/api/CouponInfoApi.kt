/*
 * Requests a coupon grant for a code through one GET.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CouponInfoApi {

    /**
     * With encoded = true, Retrofit sends the code without URL-encoding it, and a null code is
     * omitted from the query.
     */
    @GET("giveCouponByCode.json")
    fun giveCouponByCode(@Query("couponCode", encoded = true) couponCode: String?): Call<BaseModel<Any>>
}
