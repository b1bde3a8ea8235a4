/*
 * Carries a ranking item's type, name, poster URL and content rating, filled by Gson from the
 * annotated JSON keys and written to and read from an Android Parcel. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, and CREATOR is the entry point other
 * classes such as RankingProduct use to rebuild a Meta.
 */
package com.nhn.android.navertv.base.network.client.model.ranking

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ContentRating

data class Meta(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("posterUrl")
    @Expose
    val posterUrl: String?,
    @SerializedName("contentRating")
    @Expose
    val contentRating: ContentRating?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else
            parcelableCreator<ContentRating>().createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(name)
        out.writeString(posterUrl)
        // A leading int marks presence, where 0 means null and nothing follows, so a null rating
        // costs one int and the reader returns null without touching the rest.
        if (contentRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentRating.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls<Meta>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()
    }
}
