/*
 * Carries whether a product was bought and its liqidSeq, parsed by Gson and passed between
 * components as a Parcelable.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseInfo(
	@Expose @SerializedName("purchased") val isPurchased: Boolean,
	@Expose @SerializedName("liqidSeq") val liqidSeq: Int
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		// The boolean is written as 1 or 0 ahead of liqidSeq, and CREATOR reads them back in that
		// order, treating any nonzero int as true.
		writeInt(if (isPurchased) 1 else 0)
		writeInt(liqidSeq)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PurchaseInfo> {
			override fun createFromParcel(parcel: Parcel) = PurchaseInfo(
				parcel.readInt() != 0,
				parcel.readInt())
			override fun newArray(size: Int) = arrayOfNulls<PurchaseInfo>(size)
		}
	}
}
