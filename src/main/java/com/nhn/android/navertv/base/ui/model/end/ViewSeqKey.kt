/*
 * Wraps a view sequence number as a product key, parcelled as the type name then the number and
 * rebuilt by CREATOR in that order.
 */
package com.nhn.android.navertv.base.ui.model.end

import android.os.Parcel
import android.os.Parcelable

data class ViewSeqKey(
    override val type: Type,
    val viewSeq: Int,
) : ProductKey(type) {

    /**
     * Returns 0 because only strings and an int are written, no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(viewSeq)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewSeqKey> {
            override fun createFromParcel(source: Parcel) = ViewSeqKey(
                type = source.readString()!!.run { Type.valueOf(this) },
                viewSeq = source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewSeqKey?>(size)
        }
    }
}
