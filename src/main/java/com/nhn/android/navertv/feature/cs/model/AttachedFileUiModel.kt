/*
 * Represents one attached file for list display and for passing through a Parcel. List diffing
 * treats two entries as the same item when their content URIs match, and as unchanged only when
 * all four fields match. The parcel writes and reads the fields in one fixed order.
 */
package com.nhn.android.navertv.feature.cs.model

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.DiffItem

data class AttachedFileUiModel(
    val contentUriString: String,
    val displayName: String,
    val mimeType: String,
    val fileSize: Long,
) : DiffItem<AttachedFileUiModel>, Parcelable {

    override fun areContentsTheSame(target: AttachedFileUiModel) = this == target

    override fun areItemsTheSame(target: AttachedFileUiModel) =
        contentUriString == target.contentUriString

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel, or fields are read back into the
     * wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentUriString)
        out.writeString(displayName)
        out.writeString(mimeType)
        out.writeLong(fileSize)
    }

    companion object CREATOR : Parcelable.Creator<AttachedFileUiModel> {
        override fun createFromParcel(parcel: Parcel) = AttachedFileUiModel(
            contentUriString = parcel.readString()!!,
            displayName = parcel.readString()!!,
            mimeType = parcel.readString()!!,
            fileSize = parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AttachedFileUiModel>(size)
    }
}
