/*
 * Holds one purchase entry read by Gson from the purchaseNo and liquidationSeq keys, and lets it
 * travel through a Parcel by writing and reading those two values in the same order.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 구매 결과 값에 대한 구현체
 */
data class PurchaseInfo constructor(
    @Expose
    @SerializedName("purchaseNo")
    val purchaseNo: Long,
    @Expose
    @SerializedName("liquidationSeq")
    val liquidationSeq: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the long first and the int second, so changing this write order
        // breaks restoring.
        out.writeLong(purchaseNo)
        out.writeInt(liquidationSeq)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): PurchaseInfo {
            return PurchaseInfo(
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
