/*
 * Wraps a purchase response for the UI and works out views of it on demand. The getters rebuild
 * the cash and coupon reward lists and the first purchase sequence every time they are read.
 * Parceling hands everything to the wrapped result, so the bytes are the same as for
 * PurchaseProductResult.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.ui.model.UiModel
import java.util.ArrayList

/**
 * 구매 결과 값에 대한 구현체. UiModel 에 대한 extension 아이템 관리
 */
data class PurchaseProductResultUiModel(
    val purchaseProductResult: PurchaseProductResult
) : UiModel, Parcelable {

    private val liquidationSeqList: List<Int>
        get() = purchaseProductResult.purchaseInfos?.map { it.liquidationSeq } ?: listOf()

    val cashRewards: List<Reward.Cash>?
        get() {
            val cashRewards = ArrayList<Reward.Cash>()
            // Returns null when rewards is null, but an empty list when rewards exist and none of
            // them has cash. A reward with both cash and coupon appears in both lists.
            val rewards = purchaseProductResult.rewards ?: return null
            rewards.forEach { item -> item.cash?.let { cashRewards.add(it) } }
            return cashRewards
        }

    val couponRewards: List<Reward.Coupon>?
        get() {
            val couponRewards = ArrayList<Reward.Coupon>()
            val rewards = purchaseProductResult.rewards ?: return null
            rewards.forEach { item -> item.coupon?.let { couponRewards.add(it) } }
            return couponRewards
        }

    val liquidationSeqAtFirst: Int
        get() {
            // Falls back to -1 when purchaseInfos is null or empty; for example, entries with
            // sequences 7 and 9 give 7.
            return liquidationSeqList.firstOrNull() ?: -1
        }

    fun hasReward(): Boolean {
        return !purchaseProductResult.rewards.isNullOrEmpty()
    }

    fun isFirstPurchased(): Boolean {
        return purchaseProductResult.isFirstPurchase
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        purchaseProductResult.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseProductResultUiModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseProductResultUiModel {
            return PurchaseProductResultUiModel(PurchaseProductResult.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PurchaseProductResultUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
