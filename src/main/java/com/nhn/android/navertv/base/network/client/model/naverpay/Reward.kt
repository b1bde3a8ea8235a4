/*
 * Gson-mapped, Parcelable reward that callers read as either a cash or a coupon view, chosen by
 * rewardType through RewardType.of. Parceling writes fields in a fixed order with an int flag
 * before each nullable Int, and Creator reads them back in that same order.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.constants.CouponDiscountType

data class Reward(
        @Expose
        @SerializedName("rewardType")
        val rewardType: String,

        @Expose
        @SerializedName("rewardSeq")
        val rewardSeq: String,

        @Expose
        @SerializedName("title")
        val title: String?,

        @Expose
        @SerializedName("cashAmount")
        val cashAmount: Int?,

        @Expose
        @SerializedName("discountType")
        val discountType: String?,

        @Expose
        @SerializedName("discountAmount")
        val discountAmount: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel has no nullable Int, so each one is preceded by a flag: 0 for null, or 1 followed by
     * the value, e.g. a cashAmount of 500 is written as 1 then 500.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rewardType)
        out.writeString(rewardSeq)
        out.writeString(title)

        if (cashAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cashAmount)
        }

        out.writeString(discountType)

        if (discountAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountAmount)
        }
    }

    class Creator : Parcelable.Creator<Reward> {
        /**
         * Reads must match writeToParcel's order exactly; each flag decides whether the next int
         * is consumed, so any mismatch would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = Creator()
    }

    /**
     * A null title or amount falls back to "" or 0, so a Cash from this getter holds no nulls.
     */
    val cash: Cash?
        get() = if (RewardType.of(rewardType) == RewardType.CASH) {
            Cash(title ?: "", cashAmount ?: 0)
        } else {
            null
        }

    data class Cash(val title: String?, val cashAmount: Int?)

    /**
     * Any discountType other than "AMOUNT", null included, is passed to CouponDiscountType.of
     * unchanged.
     */
    val coupon: Coupon?
        get() = if (RewardType.of(rewardType) == RewardType.COUPON) {
            // "AMOUNT" from the server maps to the PRICE discount type
            Coupon(title ?: "", CouponDiscountType.of(if (discountType == "AMOUNT") "PRICE" else discountType), discountAmount ?: 0)
        } else {
            null
        }

    data class Coupon(val title: String, val discountType: CouponDiscountType, val discountAmount: Int) {
        /**
         * True only for a RATE discount of at least 100; RATE 100 is free, PRICE 5000 is not.
         */
        val isFree: Boolean
            get() = discountType == CouponDiscountType.RATE && discountAmount >= 100
    }
}
