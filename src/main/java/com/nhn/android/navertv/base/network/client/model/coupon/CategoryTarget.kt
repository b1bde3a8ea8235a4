package com.nhn.android.navertv.base.network.client.model.coupon

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryTarget(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("category") val category: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: name, then category. The !! throws if the parcel
     * holds a null category.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString()!!)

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
        // This write order is the parcel format, so any change here must be matched in the Parcel
        // constructor.
        writeString(name)
        writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CategoryTarget> = object : Creator<CategoryTarget> {
            override fun createFromParcel(source: Parcel): CategoryTarget = CategoryTarget(source)
            override fun newArray(size: Int): Array<CategoryTarget?> = arrayOfNulls(size)
        }
    }
}
