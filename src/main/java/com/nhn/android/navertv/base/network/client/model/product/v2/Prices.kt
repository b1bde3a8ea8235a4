/*
 * Holds a product's price fields as read by Gson from JSON and lets them travel between Android
 * components inside a Parcel. A Parcel is read back by position, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Prices(
    @Expose
    @SerializedName("itemCategory")
    val itemCategory: String?,
    @Expose
    @SerializedName("costPrice")
    val costPrice: Int,
    @Expose
    @SerializedName("price")
    val price: Int,
    @Expose
    @SerializedName("discountRatio")
    val discountRatio: Int, //할인율
    @Expose
    @SerializedName("preOrder")
    val preOrder: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCategory)
        parcel.writeInt(costPrice)
        parcel.writeInt(price)
        parcel.writeInt(discountRatio)
        // preOrder is sent as an int, 1 for true and 0 for false; createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (preOrder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Prices> {
        override fun createFromParcel(parcel: Parcel): Prices {
            // The reads follow the write order exactly: one string, three ints, then the flag.
            // Reordering either side would shift every later value.
            return Prices(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the given size that holds only nulls, for the Parcelable machinery
         * to fill when it reads arrays of Prices.
         */
        override fun newArray(size: Int): Array<Prices?> {
            return arrayOfNulls(size)
        }
    }
}
