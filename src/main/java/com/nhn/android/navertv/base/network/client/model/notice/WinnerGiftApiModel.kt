/*
 * Holds one gift as mapped by Gson: its name, its URL and a list of winner strings. It can be
 * parcelled and turned into a WinnerGiftUiModel. The parcel layout set here is reused unchanged by
 * WinnerGiftUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class WinnerGiftApiModel(
    @Expose
    @SerializedName("giftName")
    var giftName: String?,

    @Expose
    @SerializedName("giftUrl")
    var giftUrl: String?,

    @Expose
    @SerializedName("winners")
    var winnerList: List<String>?

) : Visual<WinnerGiftUiModel>, Parcelable {

    override fun toUiModel(): WinnerGiftUiModel {
        return WinnerGiftUiModel(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is name, URL, then list. createFromParcel reads in that exact order, so
     * reordering either side would shift every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(giftName)
        out.writeString(giftUrl)
        out.writeStringList(winnerList)
    }

    /**
     * The companion is named CREATOR so that Parcelable finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<WinnerGiftApiModel> {
        override fun createFromParcel(parcel: Parcel): WinnerGiftApiModel {
            // The arguments are read positionally in the order writeToParcel wrote them. A null
            // list written by writeStringList comes back as null.
            return WinnerGiftApiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WinnerGiftApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
