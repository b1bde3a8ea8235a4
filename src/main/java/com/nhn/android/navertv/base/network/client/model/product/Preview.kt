/*
 * Holds the identifiers and cover image needed to play a preview, read from JSON by Gson and sent
 * through a Parcel as five strings. The strings are written and read in the same order, and null
 * values are kept. isValid checks only the two fields that identify the video; the service code,
 * environment code and cover image are not checked.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.utils.StringUtils

/**
 * When reading JSON, Gson fills environmentCode from either the "environmentCode" key or the
 * "envCode" key. It writes only "environmentCode".
 */
data class Preview(
        @Expose
        @SerializedName("rmcVid") val rmcVid: String?,
        @Expose
        @SerializedName("inKey") val inkey: String?,
        @Expose
        @SerializedName("serviceCode") val serviceCode: String?,
        @Expose
        @SerializedName(alternate = ["envCode"], value = "environmentCode") val environmentCode: String?,
        @Expose
        @SerializedName("coverImageUrl") val coverImageUrl: String?
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * This is true only when both rmcVid and inkey pass StringUtils.isNotBlank. It is computed on
     * each access and is not stored or parcelled.
     */
    val isValid get() = StringUtils.isNotBlank(rmcVid) && StringUtils.isNotBlank(inkey)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rmcVid)
        dest.writeString(inkey)
        dest.writeString(serviceCode)
        dest.writeString(environmentCode)
        dest.writeString(coverImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preview> = Creator()
    }

    class Creator : Parcelable.Creator<Preview> {
        override fun createFromParcel(source: Parcel): Preview {
            return Preview(source)
        }

        override fun newArray(size: Int): Array<Preview?> {
            return arrayOfNulls(size)
        }
    }
}
