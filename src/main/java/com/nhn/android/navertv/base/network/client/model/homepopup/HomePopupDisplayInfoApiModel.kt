/*
 * Holds one display entry of a home popup, which Gson fills from the annotated JSON keys, with
 * nullable text, image and link fields. toUiModel wraps the entry in a
 * HomePopupDisplayInfoUiModel. writeToParcel stores it as an int followed by six strings in
 * declaration order, and the Parcel constructor reads it back through CREATOR. HomePopupApiModel
 * and HomePopupDisplayInfoUiModel both put this same layout inside their own parcels.
 */
package com.nhn.android.navertv.base.network.client.model.homepopup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class HomePopupDisplayInfoApiModel (
    @SerializedName("displayInfoSeq")
    @Expose
    var displayInfoSeq: Int,
    @SerializedName("platformType")
    @Expose
    var platformType: String?,
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("subtitle")
    @Expose
    var subtitle: String?,
    @SerializedName("description")
    @Expose
    var description: String?,
    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String?,
    @SerializedName("link")
    @Expose
    var link: String?
) : Parcelable, Visual<HomePopupDisplayInfoUiModel> {
    override fun toUiModel(): HomePopupDisplayInfoUiModel {
        return HomePopupDisplayInfoUiModel(this)
    }

    /**
     * Reads the int and the six strings in the order writeToParcel writes them; a null string
     * written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayInfoSeq)
        parcel.writeString(platformType)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePopupDisplayInfoApiModel> {
        override fun createFromParcel(parcel: Parcel): HomePopupDisplayInfoApiModel {
            return HomePopupDisplayInfoApiModel(parcel)
        }

        override fun newArray(size: Int): Array<HomePopupDisplayInfoApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
