/*
 * Carries a purchase response, made of a first-purchase flag plus nullable lists of rewards and
 * purchase entries read by Gson, and turns it into a PurchaseProductResultUiModel through
 * toUiModel. writeToParcel and createFromParcel must stay mirrored: the boolean goes out as an
 * int, then each list writes a presence marker, its size and its items. Each item hands off to its
 * own Parcelable code.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.ui.model.Visual
import java.util.ArrayList

/**
 * 구매 결과 값에 대한 구현체
 */
data class PurchaseProductResult constructor(
    @Expose
    @SerializedName("isFirstPurchase")
    val isFirstPurchase: Boolean,

    // 지급 내용(쿠폰, 캐쉬 등)에 대한 리스트
    @Expose
    @SerializedName("rewards")
    val rewards: List<Reward>?,

    @Expose
    @SerializedName("purchaseInfos")
    val purchaseInfos: List<PurchaseInfo>?
) : ErrorResult(), Visual<PurchaseProductResultUiModel>, Parcelable {

    override fun toUiModel(): PurchaseProductResultUiModel {
        return PurchaseProductResultUiModel(this)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isFirstPurchase) 1 else 0)

        // A leading 0 marks a null list so that it comes back as null rather than empty; an empty
        // list writes 1 and then a size of 0.
        if (rewards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(out, flags) }
        }

        if (purchaseInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(purchaseInfos.size)
            purchaseInfos.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseProductResult> {
        override fun createFromParcel(parcel: Parcel): PurchaseProductResult {
            return PurchaseProductResult(
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    ArrayList<Reward>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(Reward.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    ArrayList<PurchaseInfo>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(PurchaseInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PurchaseProductResult?> {
            return arrayOfNulls(size)
        }
    }
}
