/*
 * Gson response model telling whether a purchase is allowed, plus whatever fields ErrorResult
 * contributes.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult

data class PurchaseValidation(
        @SerializedName("purchasable")
        val purchasable: Boolean
) : ErrorResult()
