package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.SerializedName

/**
 * 구매목록 정보를 관리하는 class 입니다.
 */
data class PurchaseIds(
    @SerializedName("custId")
    var userId: String,

    @SerializedName("liqidSeqs")
    val purchaseIds: List<Int> = listOf()
)
