/*
 * Bundles the purchase request, its result and a quick view type into one Parcelable value for the
 * completed payment step. The first-product accessors read nPayModelAtFirst only when the purchase
 * holds a single product, and otherwise fall back to -1 or false. Parceling writes the three parts
 * in a fixed order, and CREATOR reads them back in that same order.
 */
package com.nhn.android.navertv.base.ui.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import kotlin.jvm.JvmField

data class NPaymentCompletedModel(
    val nPayPurchaseModel: NPayPurchaseModel,
    val purchaseProductResultUiModel: PurchaseProductResultUiModel,
    val quickViewType: QuickViewType,
) : Parcelable {
    /**
     * Gives -1 when no first model exists or the purchase has several products, so with two
     * products this is -1 even if the first one has a seq number; the ProductKey getters below are
     * built from that -1 too.
     */
    val liquidSeqNoAtFirstProduct: Int get() {
        return nPayPurchaseModel.nPayModelAtFirst?.takeIf { hasSingleProduct() }?.liquidSeqNo ?: -1
    }

    val viewSeqAtFirstProduct: Int get() {
        return nPayPurchaseModel.nPayModelAtFirst?.takeIf { hasSingleProduct() }?.viewSeq ?: -1
    }

    fun hasSingleProduct(): Boolean = nPayPurchaseModel.hasSingleProducts()

    fun hasReward(): Boolean = purchaseProductResultUiModel.hasReward()

    fun isFirstPurchased(): Boolean = purchaseProductResultUiModel.isFirstPurchased()

    fun isSingleEpisodeContents(): Boolean =
        hasSingleProduct() && nPayPurchaseModel.isSingleEpisodeContents()

    val viewSeqKeyAtFirstProduct: ProductKey get() =
        ProductKey.newInstanceFromViewSeq(viewSeqAtFirstProduct)

    val purchasedProductKeyAtFirstProduct: ProductKey get() =
        ProductKey.newInstanceFromPurchaseId(liquidSeqNoAtFirstProduct)

    /**
     * True only when the map is non-empty and every entry has isPurchaseNow set; an empty map
     * gives false instead of the true that all would return on no elements.
     */
    fun isPurchaseNow(): Boolean =
        nPayPurchaseModel.nPayModelMap.values.takeIf { it.isNotEmpty() }
            ?.all { it.isPurchaseNow } ?: false

    fun isFreeAtFirstProduct(): Boolean =
        nPayPurchaseModel.nPayModelAtFirst?.takeIf { hasSingleProduct() }?.isFree ?: false

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel: purchase model, result model, then the enum
     * name; changing one side alone makes the parcel read wrongly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.nPayPurchaseModel.writeToParcel(out, flags)
        this.purchaseProductResultUiModel.writeToParcel(out, flags)
        out.writeString(quickViewType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NPaymentCompletedModel> {
            override fun createFromParcel(parcel: Parcel): NPaymentCompletedModel {
                return NPaymentCompletedModel(
                    parcelableCreator<NPayPurchaseModel>().createFromParcel(parcel),
                    PurchaseProductResultUiModel.CREATOR.createFromParcel(parcel),
                    QuickViewType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<NPaymentCompletedModel?> = arrayOfNulls(size)
        }
    }
}
