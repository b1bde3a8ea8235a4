/*
 * Holds the result of a product purchase: a first-purchase flag and optional lists of rewards and
 * purchase infos. It extends ErrorResult, converts to a UI model and can be passed between Android
 * components as a Parcelable.
 */
package com.nhn.android.navertv.network.client.model.naverpay

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.network.client.model.ErrorResult
import com.nhn.android.navertv.ui.model.Visual

import i.a.a.c_2

// writeToParcel and CREATOR are generated through @c_2
@c_2
data class PurchaseProductResult(
    val isFirstPurchase: Boolean,
    val rewards: List<Reward>?,
    val purchaseInfos: List<PurchaseInfo>?,
) : ErrorResult(),
    Visual<PurchaseProductResultUiModel>, Parcelable {

    /**
     * Passes this whole result, null lists included, unchanged to the UI model.
     */
    override fun toUiModel(): PurchaseProductResultUiModel {
        return PurchaseProductResultUiModel(this)
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
