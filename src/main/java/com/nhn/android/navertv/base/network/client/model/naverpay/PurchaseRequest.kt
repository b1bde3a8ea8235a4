package com.nhn.android.navertv.base.network.client.model.naverpay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 구매 정보를 전송하기 위한 모델
 */
data class PurchaseRequest @JvmOverloads constructor(
    @Expose
    @SerializedName("platformType")
    val platformType: String = "ANDROID",

    @Expose
    @SerializedName("items")
    val items: List<PurchaseRequestItem>,
)
