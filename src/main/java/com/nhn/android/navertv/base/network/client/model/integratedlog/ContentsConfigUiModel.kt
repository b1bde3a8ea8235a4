/*
 * Holds the auth token and interval settings for contents logging. It carries them across a Parcel
 * as two strings and an int, in that order.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.UiModel

data class ContentsConfigUiModel(
    val authToken: String,
    val intervalType: String,
    val intervalSec: Int
) : UiModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(authToken)
            writeString(intervalType)
            writeInt(intervalSec)
        }
    }

    companion object {
        private const val DEFAULT_LOGGING_INTERVAL_TYPE = "TIMER"
        @JvmField
        val CREATOR: Parcelable.Creator<ContentsConfigUiModel> = object :
            Parcelable.Creator<ContentsConfigUiModel> {
            override fun createFromParcel(parcel: Parcel): ContentsConfigUiModel {
                // Reads the values in the order writeToParcel writes them. The non-null assertions
                // hold because both strings are written from non-null properties.
                return ContentsConfigUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ContentsConfigUiModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The fallback configuration has no auth token, the TIMER interval type and an interval of
         * 10.
         */
        @JvmField
        val DEFAULT = ContentsConfigUiModel("", DEFAULT_LOGGING_INTERVAL_TYPE, 10)
    }
}
