/*
 * Holds one product entry of a category listing: a view sequence number, an optional
 * CategoryProduct, and two optional lists of Prices, filled by Gson from the matching JSON fields.
 * toUiModel wraps the object in a CategoryProductDataUiModel for display. writeToParcel writes
 * viewSeq, then the product, prices and singlePrices, each behind a 0/1 presence flag.
 * Creator.createFromParcel reads them back in that exact order. Any reordering or added field must
 * be mirrored in both methods, or later reads take the wrong bytes.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.Visual

data class CategoryProductData(
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("product") val product: CategoryProduct?,
    @Expose @SerializedName("prices") val prices: List<Prices>?,
    @Expose @SerializedName("singlePrices") val singlePrices: List<Prices>?
) : Visual<CategoryProductDataUiModel>, Parcelable {

    /**
     * The UI model takes this whole object rather than copies of its fields.
     */
    override fun toUiModel(): CategoryProductDataUiModel = CategoryProductDataUiModel(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // viewSeq is a non-null Int, so it is written without a presence flag and read first by
        // the Creator.
        out.writeInt(viewSeq)
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested product writes its own flags and lists, using the CategoryProduct format,
            // inside this parcel.
            product.writeToParcel(out, flags)
        }
        if (prices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the elements. An empty list writes 1 then 0, while null writes
            // only 0, so the reader can tell an empty list from a missing one.
            out.writeInt(prices.size)
            prices.forEach { it.writeToParcel(out, flags) }
        }
        if (singlePrices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(singlePrices.size)
            // singlePrices uses the same flag, count and elements layout as prices, right after
            // it.
            singlePrices.forEach { it.writeToParcel(out, flags) }
        }
    }

    class Creator : Parcelable.Creator<CategoryProductData> {
        override fun createFromParcel(parcel: Parcel): CategoryProductData {
            return CategoryProductData(
                viewSeq = parcel.readInt(),
                product = if (parcel.readInt() == 0) {
                    null
                } else {
                    CategoryProduct.CREATOR.createFromParcel(parcel)
                },
                prices = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Prices>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(Prices.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                singlePrices = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Each Prices record is rebuilt by Prices.CREATOR in the order written. A
                    // count of 0 yields an empty list, not null.
                    ArrayList<Prices>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(Prices.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryProductData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static field when it unparcels
         * CategoryProductData.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryProductData> = Creator()
    }
}
