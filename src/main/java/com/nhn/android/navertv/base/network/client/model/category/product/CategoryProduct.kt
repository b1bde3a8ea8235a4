/*
 * Holds a category product's optional Meta and label list, filled by Gson from the JSON fields
 * "meta" and "labels", and copies it through an Android Parcel. writeToParcel puts an int flag
 * before each field, 0 for null and 1 for present. Creator.createFromParcel reads the flags and
 * values back in the same order. The two methods must be changed together.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Meta
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel

data class CategoryProduct(
    @Expose @SerializedName("meta") val meta: Meta?,
    @Expose @SerializedName("labels") val labels: List<ProductLabel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null meta is written as a lone 0, so the reader returns null without reading any Meta
        // bytes.
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
        if (labels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many labels to read. For
            // example, two labels write 1, 2, then two label records.
            out.writeInt(labels.size)
            labels.forEach { it.writeToParcel(out, flags) }
        }
    }

    class Creator : Parcelable.Creator<CategoryProduct> {
        override fun createFromParcel(parcel: Parcel): CategoryProduct {
            return CategoryProduct(
                meta = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Meta.CREATOR reads exactly the bytes that meta.writeToParcel wrote, which
                    // leaves the parcel positioned at the labels flag.
                    Meta.CREATOR.createFromParcel(parcel)
                },
                labels = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is presized to the read count, and each ProductLabel is read in the
                    // order it was written.
                    ArrayList<ProductLabel>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(ProductLabel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryProduct> = Creator()
    }
}
