package com.nhn.android.navertv.base.network.client.model.naverpay

import com.google.gson.annotations.SerializedName

/**
 * 중복 구매 결과 값에 대한 구현체
 */
data class CheckRepurchaseItemResult(
    @SerializedName("isPurchased")
    val isPurchased: Boolean,
)
