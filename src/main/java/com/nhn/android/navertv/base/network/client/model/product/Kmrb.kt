/*
 * Holds a rating category and description from JSON, exposes them to callers only as non-null
 * strings, and supplies diffing and parceling, both of which work on the raw nullable values.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.utils.StringUtils

data class Kmrb(
    @Expose
    @SerializedName("category")
    private val category: String?,

    @Expose
    @SerializedName("description")
    private val description: String?
) : DiffItem<Kmrb>, Parcelable {

    /**
     * Null or blank input becomes an empty string; for example a category of "  " yields "", while
     * "12" is returned unchanged.
     */
    val categoryOrEmpty: String
        get() = if (category.isNullOrBlank()) "" else category

    val descriptionOrEmpty: String
        get() = if (description.isNullOrBlank()) "" else description

    /**
     * Content equality rests on description alone, while item identity in areItemsTheSame rests on
     * category alone, so entries with the same category but different descriptions match as items
     * yet differ in contents.
     */
    override fun areContentsTheSame(target: Kmrb): Boolean {
        return StringUtils.equals(description, target.description)
    }

    override fun areItemsTheSame(target: Kmrb): Boolean {
        return StringUtils.equals(category, target.category)
    }

    override fun describeContents() = 0

    /**
     * Category is written before description; CREATOR passes the two reads to the constructor in
     * that order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(category)
            writeString(description)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Kmrb> {
            override fun newArray(size: Int) = arrayOfNulls<Kmrb>(size)

            override fun createFromParcel(parcel: Parcel) = Kmrb(
                parcel.readString(),
                parcel.readString()
            )
        }
    }
}
