/*
 * Holds a product's list price and discount data parsed by Gson, turns it into display text, and
 * passes it between Android components as a Parcelable. getPriceToText picks the free label, the
 * discounted price or the list price. writeToParcel and CREATOR must handle the six fields in the
 * same order.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

import androidx.annotation.Keep

data class PriceInfo(
	@Expose @SerializedName("price") val price: Float,
	@Expose @SerializedName("discountPrice") val discountPrice: Float,
	@Expose @SerializedName("discountRate") val discountRate: Int,
	@Expose @SerializedName("discountType") val discountType: String?,
	@Expose @SerializedName("discountAmount") val discountAmount: Int,
	@Expose @SerializedName("priceCut") val isPriceCut: Boolean
) : Parcelable {
	fun getOriginalPriceToText(withCashText: Boolean): String = CurrencyUtils.getPriceTextByCurrencyFormat(price, withCashText)
	/**
	 * The free check runs first, so a zero discountPrice shows the free label even when price is
	 * positive. For example, price 5000 with discountPrice 3500 formats 3500, while price 5000
	 * with discountPrice 5000 and rate 0 falls through to price.
	 */
	fun getPriceToText(withCashText: Boolean): String? = when {
		isPriceFree() -> ResourceUtils.getString(R.string.free)
		isDiscounted() -> CurrencyUtils.getPriceTextByCurrencyFormat(discountPrice, withCashText)
		else -> CurrencyUtils.getPriceTextByCurrencyFormat(price, withCashText)
	}
	/**
	 * Either condition is enough, so a positive rate alone counts as a discount even when both
	 * prices match.
	 */
	private fun isDiscounted() = (discountRate > 0) || (discountPrice < price)
	fun isPriceFree() = (discountPrice == 0f)

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeFloat(price)
		writeFloat(discountPrice)
		writeInt(discountRate)
		writeString(discountType)
		writeInt(discountAmount)
		// isPriceCut is written as 1 or 0, and CREATOR reads any nonzero int back as true.
		writeInt(if (isPriceCut) 1 else 0)
	}

	companion object {
		@Keep
		const val INVALID_PRICE = -1f

		@JvmField
		val CREATOR = object : Parcelable.Creator<PriceInfo> {
			override fun createFromParcel(parcel: Parcel) = PriceInfo(
				parcel.readFloat(),
				parcel.readFloat(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readInt() != 0
			)
			override fun newArray(size: Int) = arrayOfNulls<PriceInfo>(size)
		}
	}
}
