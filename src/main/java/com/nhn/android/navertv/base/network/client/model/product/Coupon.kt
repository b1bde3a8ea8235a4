/*
 * Carries four coupon counts parsed from JSON and passes them between Android components as a
 * Parcelable, writing and rebuilding the fields by position.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Coupon(
    @Expose
    @SerializedName("saleCouponCount")
    val saleCouponCount: Int,

    @Expose
    @SerializedName("saleSeasonCouponCount")
    val saleSeasonCouponCount: Int,

    @Expose
    @SerializedName("lendingCouponCount")
    val lendingCouponCount: Int,

    @Expose
    @SerializedName("lendingSeasonCouponCount")
    val lendingSeasonCouponCount: Int
) : Parcelable {

    /**
     * No file descriptors are held, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The four ints are written in constructor order, and CREATOR reads them back purely by
     * position in that same order, so reordering either side without the other silently swaps
     * counts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(saleCouponCount)
            writeInt(saleSeasonCouponCount)
            writeInt(lendingCouponCount)
            writeInt(lendingSeasonCouponCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun newArray(size: Int) = arrayOfNulls<Coupon>(size)

            override fun createFromParcel(parcel: Parcel) = Coupon(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }
}
