package com.nhn.android.navertv.base.network.client.model.coupon

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Product

data class ContentTarget(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("itemCategory") val itemCategory: String,
    @Expose @SerializedName("product") val product: Product
) : Parcelable {
    /**
     * Must mirror writeToParcel's order: name, viewSeq, type, itemCategory, product.
     * ContentTarget's class loader is passed so the Product class can be resolved. The cast throws
     * if the parcel holds a null product.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString()!!,
        source.readParcelable<Product>(ContentTarget::class.java.classLoader) as Product
    )

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(viewSeq)
        writeString(type)
        writeString(itemCategory)
        // writeParcelable records Product's class name before its contents, which readParcelable
        // needs. The caller's flags are passed on unchanged.
        writeParcelable(product, flags)
    }

    companion object {
        /**
         * Android's Parcel lookup requires a static CREATOR field.
         */
        @JvmField
        val CREATOR: Creator<ContentTarget> = object : Creator<ContentTarget> {
            override fun createFromParcel(source: Parcel): ContentTarget = ContentTarget(source)
            override fun newArray(size: Int): Array<ContentTarget?> = arrayOfNulls(size)
        }
    }
}
