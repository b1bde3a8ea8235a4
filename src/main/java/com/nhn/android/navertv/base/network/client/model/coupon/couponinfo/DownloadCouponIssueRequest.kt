package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 다운로드쿠폰 다운로드 객체 모델.
 */
data class DownloadCouponIssueRequest(@Expose
                                      @SerializedName("couponTemplateNoList")
                                      val couponTemplateNoList: List<Long>?)
