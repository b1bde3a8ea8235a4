/*
 * Wraps one ranking entry's raw data for display. Title, poster, rank, labels and adult flags are
 * read once at construction, while most price getters search the price list again on each access.
 * findSalePrice and findRentPrice feed the discount, free and text values and the choice of one
 * representative price. Only the raw data is parcelled, and everything else is rebuilt when it is
 * read back. List diffing compares entries by view sequence first, then by the raw data.
 */
package com.nhn.android.navertv.base.network.client.model.ranking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

/**
 * Only rankingProductData is a constructor property, so the generated equals, hashCode and copy
 * depend on it alone; every other field is derived from it.
 */
data class RankingProductDataUiModel(private val rankingProductData: RankingProductData)
    : UiModel, DiffItem<RankingProductDataUiModel>, Parcelable {

    private val meta = rankingProductData.rankingProduct?.meta
    private val seeingGradeCodeType = SeeingGradeCodeType.of(meta?.contentRating)
    private val labels: List<ProductLabel>? = rankingProductData.rankingProduct?.labels

    val posterUrl: String = meta?.posterUrl ?: ""
    val title: String = meta?.name ?: ""
    val rank: Int = rankingProductData.rank
    val changedRank: Int = rankingProductData.changedRank
    val productLabelUiModelList = labels?.map { it.toUiModel() } ?: emptyList()

    /**
     * Property initializers run in declaration order, so mediaType must stay above
     * isReservationPurchase and the other fields that call findSalePrice or findRentPrice during
     * construction.
     */
    val mediaType = MediaType.of(rankingProductData.rankingProduct?.meta)
    val viewSeq = rankingProductData.viewSeq
    val productKey = ProductKey.newInstanceFromViewSeq(viewSeq)
    val contentRatingUiModel = meta?.contentRating?.toUiModel()
    /**
     * These flags are fixed at construction, and a missing entry or ratio counts as false; for
     * example, discountRatio 0 or no sale entry gives hasSaleDiscount false.
     */
    val isReservationPurchase: Boolean = findSalePrice()?.preOrder ?: false
    val isReservationRent: Boolean = findRentPrice()?.preOrder ?: false
    val isAdults: Boolean = seeingGradeCodeType.isAdultGrade
    val hasSaleDiscount: Boolean = (findSalePrice()?.discountRatio ?: 0) > 0

    val hasRentDiscount: Boolean = (findRentPrice()?.discountRatio ?: 0) > 0

    /**
     * Null never equals 0, so with no sale entry this is false, unlike representPriceIsFree.
     */
    val salePriceIsFree: Boolean = findSalePrice()?.price == 0

    val rentPriceIsFree: Boolean = findRentPrice()?.price == 0

    @DrawableRes
    fun adultBulletDrawableRes(abovePoster: Boolean = false): Int =
            BadgeVender.getAdultBadgeResourceId(meta?.contentRating?.toUiModel(), abovePoster)

    @DrawableRes
    fun captionOrDubbingResForTitleHeadDrawable(abovePoster: Boolean = false): Int =
            BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productLabelUiModelList, abovePoster)

    /**
     * Returns the first label whose badge passes isExposureBadge, or null when none passes; for
     * example, a NEW label is skipped unless useSearchView is true.
     */
    fun firstProductLabelUiModel(useSearchView: Boolean = false) =
        productLabelUiModelList.firstOrNull { isExposureBadge(it.badge, useSearchView) }

    // When both exist, the rental price wins unless it is higher than the sale price.
    private fun findRepresentPrices(): Prices? {
        // A missing price counts as 0 here, but the comparison only runs when both entries exist.
        // For example, rent 1200 and sale 3000 picks rent, rent 3000 and sale 2500 picks sale, and
        // equal prices pick rent.
        val priceValue = findSalePrice()?.price ?: 0
        val rentPriceValue = findRentPrice()?.price ?: 0

        return when {
            hasRentPrice && hasSalePrice -> {
                if (rentPriceValue <= priceValue) findRentPrice() else findSalePrice()
            }
            hasRentPrice -> findRentPrice()
            hasSalePrice -> findSalePrice()
            else -> null
        }
    }

    val representPriceIsFree: Boolean
        get() {
            findRepresentPrices()?.let {
                return it.price == 0
            }
            // With neither a sale nor a rental entry, the product is reported as free.
            return true
        }

    val representPriceToText: String
        get() = findRepresentPrices()?.let {
            // A zero price shows the free string instead of a formatted amount, and no
            // representative price gives an empty string.
            if (it.price == 0) ResourceUtils.getString(R.string.free)
            else CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false)
        } ?: ""

    val representPriceLabel: String
        get() = findRepresentPrices()?.let {
            // The label follows the chosen entry's own category, so it matches whichever of rent
            // or sale was picked; preOrder switches to the reservation wording, and any other
            // category gives an empty string.
            when (it.itemCategory) {
                PurchaseType.PURCHASE.sellType ->
                    if (it.preOrder) ResourceUtils.getString(R.string.reservation_purchase)
                        else ResourceUtils.getString(R.string.purchase)
                
                PurchaseType.RENTAL.sellType ->
                    if (it.preOrder) ResourceUtils.getString(R.string.reservation_rental)
                        else ResourceUtils.getString(R.string.rental)
                else -> ""
            }
        } ?: ""

    /**
     * Movies keep their entries in prices and other media types in singlePrices; the first entry
     * with the PURCHASE category is returned.
     */
    private fun findSalePrice() =
            when (mediaType) {
                MediaType.MOVIE -> {
                    rankingProductData.prices?.firstOrNull { it?.itemCategory == PurchaseType.PURCHASE.sellType }
                }
                else -> {
                    rankingProductData.singlePrices?.firstOrNull { it?.itemCategory == PurchaseType.PURCHASE.sellType }
                }
            }

    /**
     * Same lookup as findSalePrice, but it matches the RENTAL category.
     */
    private fun findRentPrice() =
            when (mediaType) {
                MediaType.MOVIE -> {
                    rankingProductData.prices?.firstOrNull { it?.itemCategory == PurchaseType.RENTAL.sellType }
                }
                else -> {
                    rankingProductData.singlePrices?.firstOrNull { it?.itemCategory == PurchaseType.RENTAL.sellType }
                }
            }

    val hasSalePrice: Boolean
        get() = findSalePrice().isNotNull()

    val hasRentPrice: Boolean
        get() = findRentPrice().isNotNull()

    val salePrice: Int
        get() = findSalePrice()?.price ?: 0

    val salePriceToText: String
        get() = findSalePrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) } ?: ""

    val saleOriginPriceToText: String
        get() = findSalePrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) } ?: ""

    val rentPrice: Int
        get() = findRentPrice()?.price ?: 0

    val rentPriceToText: String
        get() = findRentPrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) } ?: ""

    val rentOriginPrice: Int
        get() = findRentPrice()?.costPrice ?: 0

    val rentOriginPriceToText: String
        get() = findRentPrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) } ?: ""

    /**
     * NEW and EPISODE_UP badges show only in the search view, HOT never shows, and every other
     * badge always shows.
     */
    private fun isExposureBadge(badge: Badge, useSearchView: Boolean = false) =
            when (badge) {
                Badge.NEW, Badge.EPISODE_UP -> useSearchView
                Badge.HOT -> false
                else -> true
            }

    override fun describeContents(): Int = 0

    /**
     * Only the raw data is written. CREATOR reads it back through RankingProductData.CREATOR and
     * the constructor recomputes the derived fields, so both sides must keep this single-object
     * format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        rankingProductData.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RankingProductDataUiModel> =
            object : Parcelable.Creator<RankingProductDataUiModel> {
                override fun createFromParcel(parcel: Parcel): RankingProductDataUiModel {
                    return RankingProductDataUiModel(RankingProductData.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<RankingProductDataUiModel?> = arrayOfNulls(size)
            }
    }

    /**
     * Entries with the same viewSeq count as the same row even if their rank or prices changed;
     * areContentsTheSame then compares the whole raw data to decide whether the row must be
     * redrawn.
     */
    override fun areItemsTheSame(target: RankingProductDataUiModel): Boolean {
        return rankingProductData.viewSeq == target.rankingProductData.viewSeq
    }

    override fun areContentsTheSame(target: RankingProductDataUiModel): Boolean {
        return rankingProductData == target.rankingProductData
    }
}
