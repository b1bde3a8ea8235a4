/*
 * Represents one entry of a ranking response: its rank numbers, the RankingProduct and two
 * optional price lists, filled by Gson and carried across an Android Parcel. The Parcel
 * constructor mirrors writeToParcel field by field and delegates nested objects to the
 * RankingProduct and Prices CREATORs, so adding or reordering a field means changing both in step.
 * As a Visual, it turns itself into a RankingProductDataUiModel for display.
 */
package com.nhn.android.navertv.base.network.client.model.ranking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.Visual

data class RankingProductData(
    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,
    @SerializedName("rank")
    @Expose
    val rank: Int,
    @SerializedName("rankStatValue")
    @Expose
    val rankStatValue: Long,
    @SerializedName("beforeRank")
    @Expose
    val beforeRank: Int,
    @SerializedName("changedRank")
    @Expose
    val changedRank: Int,
    @SerializedName("product")
    @Expose
    val rankingProduct: RankingProduct?,
    @SerializedName("prices")
    @Expose
    val prices: List<Prices?>?,
    @SerializedName("singlePrices")
    @Expose
    val singlePrices: List<Prices?>?
) : Parcelable, Visual<RankingProductDataUiModel> {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0)
            null
        else
            RankingProduct.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Prices?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Unlike the labels in RankingProduct, each price carries its own 0/1 flag, so
                // null entries inside the list survive the round trip.
                add(if (parcel.readInt() == 0) null else Prices.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Prices?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(if (parcel.readInt() == 0) null else Prices.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The five numeric fields go first and have no null flags, since none of them is nullable.
        out.writeInt(viewSeq)
        out.writeInt(rank)
        out.writeLong(rankStatValue)
        out.writeInt(beforeRank)
        out.writeInt(changedRank)
        if (rankingProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rankingProduct.writeToParcel(out, flags)
        }
        // For example, prices = [p, null] is written as 1, 2, 1, p's fields, 0, while a null list
        // is just 0.
        if (prices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prices.size)
            prices.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        // singlePrices uses the identical layout and must come after prices, since the reader
        // consumes them in this order.
        if (singlePrices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(singlePrices.size)
            singlePrices.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<RankingProductData> {
        override fun createFromParcel(parcel: Parcel): RankingProductData {
            return RankingProductData(parcel)
        }

        override fun newArray(size: Int): Array<RankingProductData?> {
            return arrayOfNulls<RankingProductData>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingProductData> = Creator()
    }

    /**
     * Hands the whole entry to RankingProductDataUiModel, the UI type named by the Visual
     * interface.
     */
    override fun toUiModel() = RankingProductDataUiModel(this)
}
