/*
 * Wraps one HomePopupApiModel as a display model that exposes its sequence and template type. Its
 * title, subtitle, description, image and link come from the first entry of the model's display
 * info list. Only the API model is written to the Parcel, and CREATOR recomputes the derived
 * fields when it rebuilds the object.
 */
package com.nhn.android.navertv.base.network.client.model.homepopup

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.constants.HomePopupTemplateType
import com.nhn.android.navertv.base.ui.model.UiModel

import org.json.JSONObject

class HomePopupUiModel(
    private val homePopupApiModel: HomePopupApiModel
) : Parcelable, UiModel {

    /**
     * This is null when the display info list is null or empty, and then every text field below is
     * an empty string.
     */
    private val firstHomePopupDisplayInfoItem =
        homePopupApiModel.homePopupDisplayInfoList?.firstOrNull()?.toUiModel()

    val homePopupSeq: Int =
        homePopupApiModel.homePopupSeq
    val templateType: HomePopupTemplateType =
        HomePopupTemplateType.of(homePopupApiModel.templateType)

    val title: String =
        firstHomePopupDisplayInfoItem?.title ?: ""
    val subtitle: String =
        firstHomePopupDisplayInfoItem?.subtitle ?: ""
    val description: String =
        firstHomePopupDisplayInfoItem?.description ?: ""
    val imageUrl: String =
        firstHomePopupDisplayInfoItem?.imageUrl ?: ""
    val link: String =
        firstHomePopupDisplayInfoItem?.link ?: ""

    /**
     * This is the same check as in the list model: only a positive stored sequence that equals
     * this popup's sequence matches.
     */
    fun hasHomePopupSeq(jsonItem: JSONObject): Boolean {
        val exposedHomePopupSeq = jsonItem.getInt("exposedHomePopupSeq")
        return exposedHomePopupSeq > 0 && exposedHomePopupSeq == homePopupSeq
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        homePopupApiModel.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePopupUiModel> = object :
            Parcelable.Creator<HomePopupUiModel> {
            override fun createFromParcel(parcel: Parcel): HomePopupUiModel {
                return HomePopupUiModel(HomePopupApiModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<HomePopupUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
