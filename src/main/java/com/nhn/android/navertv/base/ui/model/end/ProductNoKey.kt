/*
 * Holds a product number as a key, parcelled as the type name followed by the number and rebuilt
 * by CREATOR in that order.
 */
package com.nhn.android.navertv.base.ui.model.end

import android.os.Parcel
import android.os.Parcelable

data class ProductNoKey(
    override val type: Type,
    val productNo: Int,
) : ProductKey(type) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(productNo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductNoKey> {
            // A null type string fails the !! check, and an unknown name makes valueOf throw.
            override fun createFromParcel(source: Parcel) = ProductNoKey(
                type = source.readString()!!.run { Type.valueOf(this) },
                productNo = source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductNoKey?>(size)
        }
    }
}
