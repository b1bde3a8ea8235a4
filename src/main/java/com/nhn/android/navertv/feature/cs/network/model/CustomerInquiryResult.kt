/*
 * Holds the result code and message of the inquiry endpoint. Gson reads them from JSON, and the
 * class is Parcelable so it can be written to and restored from an Android Parcel.
 */
package com.nhn.android.navertv.feature.cs.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerInquiryResult(
    @SerializedName("resultCode") val resultCode: String?,
    @SerializedName("resultMessage") val resultMessage: String?,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other swaps the code and the message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerInquiryResult> {
        override fun createFromParcel(parcel: Parcel): CustomerInquiryResult {
            return CustomerInquiryResult(parcel)
        }

        override fun newArray(size: Int): Array<CustomerInquiryResult?> {
            return arrayOfNulls(size)
        }
    }
}
