/*
 * Holds the acquire type, right type and request key of a right request, maps them from JSON with
 * Gson, and passes them between Android components as a Parcelable.
 */
package com.nhn.android.navertv.base.network.client.model.right

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RightRequestContext(
    @SerializedName("rightAcquireType")
    @Expose
    val rightAcquireType: String?,
    @SerializedName("rightType")
    @Expose
    val rightType: String?,
    @SerializedName("rightRequestKey")
    @Expose
    val rightRequestKey: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightRequestContext> = object : Parcelable.Creator<RightRequestContext> {
            // Rebuilds the object through the secondary constructor, which reads the same three
            // strings.
            override fun createFromParcel(parcel: Parcel) = RightRequestContext(parcel)
            override fun newArray(size: Int): Array<RightRequestContext?> = arrayOfNulls(size)
        }

        /**
         * Placeholder instance whose three fields are empty strings, not nulls.
         */
        @JvmField
        val EMPTY = RightRequestContext("", "", "")
    }

    /**
     * Reads must follow the order writeToParcel uses: acquire type, right type, then key.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * No file descriptors are held, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        parcel.writeString(rightAcquireType)
        parcel.writeString(rightType)
        parcel.writeString(rightRequestKey)
    }
}
