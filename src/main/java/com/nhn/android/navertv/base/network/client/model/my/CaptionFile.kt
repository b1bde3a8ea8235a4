/*
 * Describes one caption track from a Gson-parsed response and lets it travel through an Android
 * Parcel. The raw captionType string is turned into the Type enum only when asked. The display
 * language is worked out from languageTag, with captionLang as the fallback. writeToParcel and
 * CREATOR must handle the four strings in the same order.
 */
package com.nhn.android.navertv.base.network.client.model.my

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class CaptionFile(
    @SerializedName("captionLang") val captionLang: String = "",
    @SerializedName("captionType") val captionType: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("languageTag") val languageTag: String = ""
) : Parcelable {
    enum class Type {
        VTT,
        SMI
    }

    /**
     * valueOf needs the exact constant name, so "vtt" or any other text gives null instead of
     * throwing.
     */
    fun type(): Type? = try {
        Type.valueOf(captionType)
    } catch (e: Exception) {
        null
    }

    val displayLanguage: String
        get() {
            val displayLanguage = Locale.forLanguageTag(languageTag).displayLanguage
            // A blank display language means the tag yields no usable name, so the raw captionLang
            // is shown instead.
            return if(displayLanguage.isNullOrBlank()) captionLang else displayLanguage
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(captionLang)
            writeString(captionType)
            writeString(url)
            writeString(languageTag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptionFile> =
            object : Parcelable.Creator<CaptionFile> {
                // The !! calls rely on writeToParcel never writing null, which holds because every
                // field is a non-null String.
                override fun createFromParcel(parcel: Parcel): CaptionFile = with(parcel) {
                    return CaptionFile(
                        captionLang = readString()!!,
                        captionType = readString()!!,
                        url = readString()!!,
                        languageTag = readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CaptionFile?> = arrayOfNulls(size)

            }
    }
}
