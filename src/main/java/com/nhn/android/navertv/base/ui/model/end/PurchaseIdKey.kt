/*
 * Holds a purchase id together with its storage type, parcelled as type name, id, then
 * storage-type name.
 */
package com.nhn.android.navertv.base.ui.model.end

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.storage.StorageType

data class PurchaseIdKey(
    override val type: Type,
    val purchaseId: Int,
    val storageType: StorageType,
) : ProductKey(type) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(purchaseId)
        dest.writeString(storageType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseIdKey> {
            // Reads must keep writeToParcel's order of string, int, string; reordering either side
            // misaligns the fields, and an unknown name makes valueOf throw.
            override fun createFromParcel(source: Parcel) = PurchaseIdKey(
                type = source.readString()!!.run { Type.valueOf(this) },
                purchaseId = source.readInt(),
                storageType = source.readString()!!.run { StorageType.valueOf(this) },
            )

            override fun newArray(size: Int) = arrayOfNulls<PurchaseIdKey?>(size)
        }
    }
}
