/*
 * Models one ranked product with its type, display sequence, optional Meta and optional list of
 * ProductLabel, as mapped by Gson, and serializes it to an Android Parcel by hand. The nested Meta
 * and each label write themselves into the same Parcel, so the reader hands off to their CREATORs
 * at the matching position.
 */
package com.nhn.android.navertv.base.network.client.model.ranking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel

data class RankingProduct(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,
    @SerializedName("meta")
    @Expose
    val meta: Meta?,
    @SerializedName("labels")
    @Expose
    val labels: List<ProductLabel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0)
            null
        else
            Meta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<ProductLabel>().apply {
            // The list comes back as a fresh ArrayList, and this count must be the size written at
            // the same position by writeToParcel.
            val size = parcel.readInt()
            repeat(size) {
                add(ProductLabel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(viewSeq)
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
        // The list is written as a presence flag, then a count, then each label with no per-item
        // null flag. Two labels give 1, 2, label, label, and an empty list gives 1, 0.
        if (labels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(labels.size)
            labels.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RankingProduct> {
        override fun createFromParcel(parcel: Parcel): RankingProduct {
            return RankingProduct(parcel)
        }

        override fun newArray(size: Int): Array<RankingProduct?> {
            return arrayOfNulls<RankingProduct>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingProduct> = Creator()
    }
}
