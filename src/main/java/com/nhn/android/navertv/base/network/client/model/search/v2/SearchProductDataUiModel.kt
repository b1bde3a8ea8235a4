/*
 * Turns one search result entry into the values a list row shows: title, poster, year, badges, and
 * rental or purchase prices. Several values are computed once at construction from the product,
 * its meta and its labels. The price lookups and text properties are getters that recompute on
 * every read. Movies take their price items from prices, and every other media type takes them
 * from singlePrices. Equality covers only the wrapped entry, and list diffing matches items by
 * viewSeq.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat

import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

data class SearchProductDataUiModel(
    private val searchProductList: SearchProductData,
) : UiModel, DiffItem<SearchProductDataUiModel> {

    private val searchProduct: SearchProduct? = searchProductList.product
    private val meta: Meta? = searchProduct?.meta
    private val seeingGradeCodeType = SeeingGradeCodeType.of(meta?.contentRating)
    /**
     * Null labels, and labels whose conversion yields null, are dropped. A missing product or
     * label list gives an empty list, so the badge lookups below never receive null.
     */
    private val productLabelUiModelList: List<ProductLabelUiModel> = searchProduct?.labels?.mapNotNull { it?.toUiModel() } ?: emptyList()

    // public field
    val mediaType: MediaType = MediaType.of(searchProduct)
    /**
     * Read from the nested product, not from the entry's own viewSeq. It is 0 when the product or
     * its value is missing, and areItemsTheSame compares this value.
     */
    val viewSeq: Int = searchProduct?.viewSeq?:0
    /**
     * These initializers call the salePriceItem and rentPriceItem getters during construction, and
     * those getters read mediaType. mediaType must therefore stay declared above them, or it would
     * be read before it is set.
     */
    val isReservationPurchase: Boolean = salePriceItem?.preOrder ?: false
    val isReservationRent: Boolean = rentPriceItem?.preOrder ?: false
    val isAdults = seeingGradeCodeType.isAdultGrade
    @DrawableRes val adultBulletDrawableRes: Int = meta?.contentRating?.toUiModel().run(BadgeVender::getAdultBadgeResourceId)
    @DrawableRes val captionOrDubbingResForTitleHeadDrawable: Int = productLabelUiModelList.run(BadgeVender::getCaptionOrDubbingBadgeResourceIdByPriority)
    /**
     * True only when a sale item exists with price 0. A missing item gives false, because null is
     * not equal to 0.
     */
    val salePriceIsFree: Boolean = salePriceItem.run { this?.price == 0 }
    val rentPriceIsFree: Boolean = rentPriceItem.run { this?.price == 0 }
    val exclusive = BadgeVender.hasExclusiveBadge(productLabelUiModelList)

    private val rentPriceItem: Prices?
        get() {
            // Returns the first entry whose itemCategory matches the rental sell type. It returns
            // null when the chosen list is missing or holds no rental entry.
            return when (mediaType) {
                MediaType.MOVIE -> {
                    searchProductList.prices?.firstOrNull { prices ->
                        prices?.itemCategory == PurchaseType.RENTAL.sellType
                    }
                }
                else -> {
                    searchProductList.singlePrices?.firstOrNull { prices ->
                        prices?.itemCategory == PurchaseType.RENTAL.sellType
                    }
                }
            }
        }

    private val salePriceItem: Prices?
        get() {
            // Same lookup as rentPriceItem, but it matches the purchase sell type.
            return when (mediaType) {
                MediaType.MOVIE -> {
                    searchProductList.prices?.firstOrNull { prices ->
                        prices?.itemCategory == PurchaseType.PURCHASE.sellType
                    }
                }
                else -> {
                    searchProductList.singlePrices?.firstOrNull { prices ->
                        prices?.itemCategory == PurchaseType.PURCHASE.sellType
                    }
                }
            }
        }

    val actors: String
        get() {
            return meta?.actors?.joinToString(", ") ?: ""
        }

    val discountRate: Int
        get() {
            // The sale item wins whenever one exists, even if its ratio is missing. For example, a
            // sale item without a ratio plus a rent ratio of 10 gives 0, not 10.
            return if (hasSalePrice) {
                salePriceItem?.discountRatio ?: 0
            } else {
                rentPriceItem?.discountRatio ?: 0
            }
        }

    /**
     * Skips labels whose badge is COST_PRICE_DOWN or HOT. It returns the first remaining label in
     * list order, or null if none remains.
     */
    val firstProductLabelUiModel: ProductLabelUiModel?
        get() = productLabelUiModelList.find { isExposureBadge(it.badge) }

    val hasRentPrice: Boolean
        get() = rentPriceItem.isNotNull

    val hasSalePrice: Boolean
        get() = salePriceItem.isNotNull

    private fun isExposureBadge(badge: Badge): Boolean {
        return when (badge) {
            Badge.COST_PRICE_DOWN,
            Badge.HOT,
            -> false
            else -> true
        }
    }

    val openYearToText: String
        get() {
            // Movies use the open timestamp and other media use the broadcast start. A missing
            // timestamp, or a year of zero or below, yields an empty string.
            val year = if (mediaType == MediaType.MOVIE) {
                meta?.openTimestamp?.year ?: 0
            } else {
                meta?.broadcastStartTimestamp?.year ?: 0
            }
            return if (year <= 0) {
                ""
            } else {
                "" + year
            }
        }

    val posterUrl: String
        get() = meta?.posterUrl ?: ""

    val productName: String
        get() {
            val title = searchProductList.title ?: ""
            // The title may carry HTML markup; it is stripped and entities decoded, so
            // "<b>A&amp;B</b>" becomes "A&B".
            return HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        }

    val rentPrice: Int
        get() = rentPriceItem?.price ?: 0

    /**
     * Empty text when no rental item exists, unlike rentPrice, which falls back to 0.
     */
    val rentPriceToText: String
        get() = rentPriceItem?.run { CurrencyUtils.getPriceTextByCurrencyFormat(price, false) } ?: ""

    val salePrice: Int
        get() = salePriceItem?.price ?: 0

    val salePriceToText: String
        get() = salePriceItem?.run { CurrencyUtils.getPriceTextByCurrencyFormat(price, false) } ?: ""

    val searchTypeLabel: String
        get() {
            return ResourceUtils.getString(mediaType.strResId)
        }

    val isSupportVoucher: Boolean
        get() = searchProduct?.supportVoucher ?: false

    override fun areContentsTheSame(target: SearchProductDataUiModel): Boolean {
        // Data-class equality compares only the wrapped SearchProductData, since every other value
        // here is derived from it.
        return this == target
    }

    override fun areItemsTheSame(target: SearchProductDataUiModel): Boolean {
        // Entries without a product all share viewSeq 0, so they count as the same item.
        return viewSeq == target.viewSeq
    }
}
