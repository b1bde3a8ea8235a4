/*
 * Wraps one recommended product for display by reading its title, poster, labels, badge drawables,
 * media type and price flags from the nested product and price lists. The price list is picked by
 * media type, and the rental or purchase entry is the first one whose itemCategory matches that
 * sell type. Fields set in the constructor are read once, while the getters run the lookup again
 * on every access. List diffing treats two items as the same product when their viewSeq values
 * match.
 */
package com.nhn.android.navertv.base.network.client.model.theme.recommends

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

class RecommendProductDataUiModel(private val recommendProductData: RecommendProductData) : UiModel,
    DiffItem<RecommendProductDataUiModel> {
    /**
     * The product may be null, and each value derived from it then falls back to an empty string,
     * an empty list, false or 0.
     */
    private val product = recommendProductData.product
    private val meta = product?.meta
    private val labels = product?.labels
    val mediaType = MediaType.of(product?.type.orEmpty())

    /**
     * Read from the product meta, not from the outer viewSeq. It is 0 when the product or meta is
     * missing, and that 0 then drives productKey and areItemsTheSame.
     */
    val viewSeq = product?.meta?.viewSeq ?: 0

    val productKey = ProductKey.newInstanceFromViewSeq(viewSeq)
    val posterUrl = meta?.posterUrl.orEmpty()
    val title = meta?.name.orEmpty()
    val productLabelUiModelList: List<ProductLabelUiModel> = labels?.map { it.toUiModel() }.orEmpty()


    /**
     * Both reservation flags are fixed at construction, and a missing price entry counts as no
     * pre-order.
     */
    val isReservationPurchase = findSalePrice()?.preOrder ?: false
    val isReservationRent = findRentPrice()?.preOrder ?: false
    val hasReservation = isReservationPurchase || isReservationRent

    // These badges are not shown as the leading label
    private fun isExposureBadge(badge: Badge): Boolean = when (badge) {
        Badge.NEW, Badge.HOT, Badge.EPISODE_UP, Badge.COST_PRICE_DOWN -> false
        else -> true
    }
    /**
     * Gives the first label whose badge is not NEW, HOT, EPISODE_UP or COST_PRICE_DOWN, or null
     * when every label is one of those or the list is empty.
     */
    val firstProductLabelUiModel
        get() = productLabelUiModelList.firstOrNull {
            isExposureBadge(it.badge)
        }
    val hasPriceDown
        get() = productLabelUiModelList.firstOrNull { it.badge == Badge.COST_PRICE_DOWN }.isNotNull()
    val hasRentPrice
        get() = findRentPrice().isNotNull()
    val hasSalePrice
        get() = findSalePrice().isNotNull()

    @DrawableRes
    val adultBulletDrawableRes = BadgeVender.getAdultBadgeResourceId(meta?.contentRating?.toUiModel(), true)

    @DrawableRes
    val captionOrDubbingResForTitleHeadDrawable = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productLabelUiModelList, true)
    /**
     * For example, a discountRatio of 20 gives true, while a missing sale entry is treated as 0
     * and gives false.
     */
    val hasSaleDiscount = (findSalePrice()?.discountRatio ?: 0) > 0
    val hasRentDiscount = (findRentPrice()?.discountRatio ?: 0) > 0
    /**
     * If there is no sale entry, null == 0 is false, so a missing price never counts as free.
     */
    val salePriceIsFree = findSalePrice()?.price == 0
    val rentPriceIsFree = findRentPrice()?.price == 0
    val salePriceToText: String
        get() = findSalePrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) }
            .orEmpty()
    /**
     * When there is no sale entry this is 0, while salePriceToText above is an empty string.
     */
    val salePrice: Int
        get() = findSalePrice()?.price ?: 0

    val saleOriginPriceToText: String
        get() = findSalePrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) }
            .orEmpty()
    val saleOriginPrice: Int
        get() = findSalePrice()?.costPrice ?: 0

    val rentPrice: Int
        get() = findRentPrice()?.price ?: 0
    val rentPriceToText: String
        get() = findRentPrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) }
            .orEmpty()
    val rentOriginPrice: Int
        get() = findRentPrice()?.costPrice ?: 0
    val rentOriginPriceToText: String
        get() = findRentPrice()?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) }
            .orEmpty()

    // Movies carry their prices in `prices`, other media types in `singlePrices`
    private val priceList
        get() = run {
            if (mediaType == MediaType.MOVIE) {
                recommendProductData.prices
            } else {
                recommendProductData.singlePrices
            }
        }

    /**
     * Only the first entry with a matching category is used, so any later duplicates are ignored.
     * A null price list gives null.
     */
    private fun findRentPrice() = priceList?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }

    private fun findSalePrice() = priceList?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }

    /**
     * All products without meta share viewSeq 0 and so match each other here.
     */
    override fun areItemsTheSame(target: RecommendProductDataUiModel): Boolean = viewSeq == target.viewSeq

    override fun areContentsTheSame(target: RecommendProductDataUiModel): Boolean = this == target
}
