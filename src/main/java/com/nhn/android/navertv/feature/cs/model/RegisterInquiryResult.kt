/*
 * Models the outcome of registering an inquiry as a Parcelable success or failure. Neither
 * subclass writes a tag saying which one it is, so a parcel must be read back with the matching
 * subclass CREATOR. Success stores only the inquiry result's own parcel data. Failure stores the
 * throwable, possibly null, as a Serializable.
 */
package com.nhn.android.navertv.feature.cs.model

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.feature.cs.network.model.CustomerInquiryResult

sealed class RegisterInquiryResult : Parcelable {
    data class Success(
        val result: CustomerInquiryResult,
    ) : RegisterInquiryResult() {

        override fun describeContents() = 0

        /**
         * Adds no fields of its own, so createFromParcel below reads straight through
         * CustomerInquiryResult.CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = result.writeToParcel(out, flags)

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel) = Success(CustomerInquiryResult.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }

    data class Failure(
        val throwable: Throwable? = null,
    ) : RegisterInquiryResult() {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(throwable)
        }

        companion object CREATOR : Parcelable.Creator<Failure> {
            /**
             * The nullable cast keeps a null throwable written by writeToParcel from throwing here.
             */
            override fun createFromParcel(parcel: Parcel) =
                Failure(parcel.readSerializable() as Throwable?)

            override fun newArray(size: Int) = arrayOfNulls<Failure>(size)
        }
    }
}
