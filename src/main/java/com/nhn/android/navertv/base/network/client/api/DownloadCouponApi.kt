/*
 * Issues download coupons by POSTing a DownloadCouponIssueRequest body. One request yields a list
 * of issued-coupon models, sent only when the Call is executed or enqueued.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssueRequest
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface DownloadCouponApi {

    @POST("v3/coupon/download")
    fun issuedDownloadCoupon(
        @Body downloadCouponIssueRequest: DownloadCouponIssueRequest
    ): Call<BaseModel<List<DownloadCouponIssuedApiModel>>>
}
