/*
 * Holds one home popup as Gson reads it from the JSON keys in its annotations: a list of display
 * entries, an exposure flag, start and end dates and a template type. toUiModel wraps the whole
 * object in a HomePopupUiModel. The object writes itself to a Parcel and is read back through
 * CREATOR, which calls the Parcel constructor. That constructor reads the fields in exactly the
 * order writeToParcel writes them, so the two must always be changed together.
 */
package com.nhn.android.navertv.base.network.client.model.homepopup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.ui.model.Visual

import org.joda.time.DateTime

data class HomePopupApiModel(
    @SerializedName("homePopupSeq")
    @Expose
    var homePopupSeq: Int,
    @SerializedName("homePopupName")
    @Expose
    var homePopupName: String?,
    @SerializedName("popupDisplayInfos")
    @Expose
    var homePopupDisplayInfoList: List<HomePopupDisplayInfoApiModel>?,
    @SerializedName("exposure")
    @Expose
    var exposure: Boolean,
    @SerializedName("exposureStartDate")
    @Expose
    var exposureStartDate : DateTime?,
    @SerializedName("exposureEndDate")
    @Expose
    var exposureEndDate : DateTime?,
    @SerializedName("templateType")
    @Expose
    var templateType : String?
) : ErrorResult(), Parcelable, Visual<HomePopupUiModel> {

    override fun toUiModel(): HomePopupUiModel {
        return HomePopupUiModel(this)
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read must match the write
     * at the same position, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        // a 0 flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { HomePopupDisplayInfoApiModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(homePopupSeq)
        parcel.writeString(homePopupName)
        if (homePopupDisplayInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each item is written by its own writeToParcel, so the items use the layout of
            // HomePopupDisplayInfoApiModel. The size tells the reader how many items to read; for
            // a list of 2 the parcel holds 1, then 2, then two item records.
            parcel.writeInt(homePopupDisplayInfoList!!.size)
            homePopupDisplayInfoList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The flag goes into the parcel as 1 or 0, and the constructor turns any nonzero value
        // back into true.
        parcel.writeInt(if (exposure) 1 else 0)
        // Joda DateTime is Serializable, so each date is stored as a serialized object, and a null
        // date is written and read back as null.
        parcel.writeSerializable(exposureStartDate)
        parcel.writeSerializable(exposureEndDate)
        parcel.writeString(templateType)
    }

    companion object CREATOR : Parcelable.Creator<HomePopupApiModel> {
        override fun createFromParcel(parcel: Parcel): HomePopupApiModel {
            return HomePopupApiModel(parcel)
        }

        override fun newArray(size: Int): Array<HomePopupApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
