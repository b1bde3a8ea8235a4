/*
 * Identifies a product by a content type plus a sequence number and carries it across a Parcel.
 * writeToParcel writes the key type name, the content-type name and the sequence in that order,
 * and CREATOR reads them back in the same order.
 */
package com.nhn.android.navertv.base.ui.model.end

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.ContentType

data class ContentSeqKey(
    override val type: Type,
    val contentType: ContentType,
    val contentSeq: Int,
) : ProductKey(type) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(contentType.name)
        dest.writeInt(contentSeq)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentSeqKey> {
            // Reads must mirror writeToParcel's order; a null string fails the !! check, and an
            // unknown enum name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel) = ContentSeqKey(
                type = source.readString()!!.run { Type.valueOf(this) },
                contentType = source.readString()!!.run { ContentType.valueOf(this) },
                contentSeq = source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ContentSeqKey?>(size)
        }
    }
}
