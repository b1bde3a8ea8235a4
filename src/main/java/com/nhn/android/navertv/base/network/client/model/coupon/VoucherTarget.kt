/*
 * Lets a named voucher with its integer sequence pass between Android components by writing both
 * fields into a Parcel and rebuilding them through CREATOR.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherTarget(
        @SerializedName("name")
        @Expose
        val name: String?,
        @SerializedName("voucherSeq")
        @Expose
        val voucherSeq: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here, name then voucherSeq, must match the read order in
        // createFromParcel, or the values come back from the wrong positions.
        out.writeString(name)
        out.writeInt(voucherSeq)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherTarget> = object : Parcelable.Creator<VoucherTarget> {
            override fun createFromParcel(parcel: Parcel): VoucherTarget {
                // readString may yield null, which fits the nullable name.
                return VoucherTarget(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<VoucherTarget?> {
                return arrayOfNulls<VoucherTarget>(size)
            }
        }
    }
}
