/*
 * Gives non-null display values for a winning gift. It keeps the API model it was built from, so
 * parcelling only passes that model through WinnerGiftApiModel's own parcel code.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.ui.model.UiModel

class WinnerGiftUiModel(
    private val winnerGiftApiModel: WinnerGiftApiModel
) : Parcelable, UiModel {
    /**
     * Null API values become an empty string or an empty list, so views never need null checks.
     */
    val giftName: String = winnerGiftApiModel.giftName ?: ""
    val giftUrl: String = winnerGiftApiModel.giftUrl ?: ""
    val winnerList: List<String> = winnerGiftApiModel.winnerList ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    // Only the source API model is parcelled; the display fields are rebuilt from it
    override fun writeToParcel(out: Parcel, flags: Int) {
        winnerGiftApiModel.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<WinnerGiftUiModel> {
        /**
         * The parcel is rebuilt by WinnerGiftApiModel.createFromParcel, so both classes share one
         * byte layout. The display fields are derived again in the constructor.
         */
        override fun createFromParcel(parcel: Parcel): WinnerGiftUiModel {
            return WinnerGiftUiModel(
                WinnerGiftApiModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WinnerGiftUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
