/*
 * Turns a display entry API model into text, image URL and link values ready for display. Every
 * null is replaced with an empty string, so these fields are never null. The source model is kept
 * so it can be parcelled.
 */
package com.nhn.android.navertv.base.network.client.model.homepopup

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.UiModel

class HomePopupDisplayInfoUiModel (private val homePopupDisplayInfoApiModel: HomePopupDisplayInfoApiModel): Parcelable, UiModel {
    val title: String
    val subtitle: String
    val description: String
    val imageUrl: String
    val link: String
    init {
        title = homePopupDisplayInfoApiModel.title ?: ""
        subtitle = homePopupDisplayInfoApiModel.subtitle ?: ""
        description = homePopupDisplayInfoApiModel.description ?: ""
        imageUrl = homePopupDisplayInfoApiModel.imageUrl ?: ""
        link = homePopupDisplayInfoApiModel.link ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    // only the source api model is parcelled, the display fields are derived from it again
    override fun writeToParcel(out: Parcel, flags: Int) {
        homePopupDisplayInfoApiModel.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomePopupDisplayInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): HomePopupDisplayInfoUiModel {
            // Reads the API model's layout and rebuilds the object through the constructor, so the
            // empty-string defaults are applied again. A parcel of this UI model holds the same
            // bytes as a parcel of its API model.
            return HomePopupDisplayInfoUiModel(HomePopupDisplayInfoApiModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HomePopupDisplayInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
