package com.nhn.android.navertv.base.network.client.model.coupon

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CorpTarget(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("corpSeq") val corpSeq: Int
) : Parcelable {
    /**
     * Reads name then corpSeq, the order writeToParcel uses. Swapping either side alone would
     * misread both values.
     */
    constructor(source: Parcel) : this(source.readString(), source.readInt())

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
        // corpSeq is a primitive Int, so it is always written and never null.
        writeInt(corpSeq)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CorpTarget> = object : Creator<CorpTarget> {
            override fun createFromParcel(source: Parcel): CorpTarget = CorpTarget(source)
            override fun newArray(size: Int): Array<CorpTarget?> = arrayOfNulls(size)
        }
    }
}
