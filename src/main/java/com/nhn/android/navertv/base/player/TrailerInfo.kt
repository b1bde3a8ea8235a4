/*
 * Carries a trailer's sequence number, optional title and product key through Parcel;
 * writeToParcel and the private Parcel constructor share the order Int, nullable String, then the
 * nested ProductKey.
 */
package com.nhn.android.navertv.base.player

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.end.ProductKey

data class TrailerInfo(
    val trailerSeq: Int,
    val trailerTitle: String?,
    val productKey: ProductKey
) : Parcelable {

    /**
     * The !! throws a NullPointerException if the parcel held a null product key, keeping the
     * property non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(ProductKey::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trailerSeq)
        parcel.writeString(trailerTitle)
        parcel.writeParcelable(productKey, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrailerInfo> {
        override fun createFromParcel(parcel: Parcel): TrailerInfo = TrailerInfo(parcel)

        override fun newArray(size: Int): Array<TrailerInfo?> = arrayOfNulls(size)
    }
}
