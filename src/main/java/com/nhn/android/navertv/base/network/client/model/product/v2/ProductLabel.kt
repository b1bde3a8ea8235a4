/*
 * Holds one product label, a type string and a text string read by Gson from JSON. It can be
 * passed between components in a Parcel and turned into a ProductLabelUiModel. Either string may
 * be null, and a null survives the parcel round trip as null.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.Visual

/**
 * 상품 레이블 (종류, 문구)
 */
data class ProductLabel(
    @Expose
    @SerializedName("labelType")
    val labelType: String?,
    @Expose
    @SerializedName("labelText")
    val labelText: String?
) : Parcelable,
    Visual<ProductLabelUiModel> {
    override fun toUiModel(): ProductLabelUiModel {
        return ProductLabelUiModel(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelType)
        parcel.writeString(labelText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductLabel> {
        override fun createFromParcel(parcel: Parcel): ProductLabel {
            // The first read is labelType and the second is labelText, the same order
            // writeToParcel uses. Swapping either side would exchange the two values.
            return ProductLabel(
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which is filled in when arrays of
         * labels are read from a Parcel.
         */
        override fun newArray(size: Int): Array<ProductLabel?> {
            return arrayOfNulls(size)
        }
    }
}
