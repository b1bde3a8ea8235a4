/*
 * Wraps one CategoryProductData for display, deriving the title, poster, rating, labels, badge
 * drawables and rent and sale prices from it. Only the wrapped data is parcelled, and every
 * @IgnoredOnParcel field is computed from it in the constructor, so unparcelling rebuilds the same
 * values. Movies take their rent and sale prices from the prices list, and other media types take
 * them from singlePrices. viewSeq identifies an item for diffing, while the full wrapped data
 * decides content equality.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryProductDataUiModel(private val categoryProductData: CategoryProductData) : UiModel, DiffItem<CategoryProductDataUiModel>, Parcelable {

    @IgnoredOnParcel
    private val product = categoryProductData.product
    @IgnoredOnParcel
    private val meta = product?.meta
    @IgnoredOnParcel
    private val labels = product?.labels
    /**
     * Evaluated on each access. For a movie it reads the RENTAL entry from prices, and for any
     * other media type from singlePrices. It gives null when the list or a matching entry is
     * missing.
     */
    private val rentPriceItem: Prices?
        get() = if (mediaType == MediaType.MOVIE) {
            categoryProductData.prices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
        } else {
            categoryProductData.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
        }
    /**
     * Same lookup as the rent price, but for the PURCHASE sell type.
     */
    private val salePriceItem: Prices?
        get() = if (mediaType == MediaType.MOVIE) {
            categoryProductData.prices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
        } else {
            categoryProductData.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
        }
    /**
     * Declared before the fields that call the price lookups, because those lookups branch on it
     * during construction.
     */
    @IgnoredOnParcel
    val mediaType = MediaType.of(meta)
    @IgnoredOnParcel
    val posterUrl = meta?.posterUrl ?: ""
    @IgnoredOnParcel
    val title = meta?.name ?: ""
    @IgnoredOnParcel
    val rating = meta?.let { StringUtils.applyScore(it.starScore) } ?: ""
    @IgnoredOnParcel
    val productLabelUiModelList = labels?.map { it.toUiModel() } ?: emptyList()
    /**
     * Excludes the NEW, HOT, COST_PRICE_DOWN and EPISODE_UP badges. For labels with badges NEW and
     * then any other badge, firstProductLabelUiModel returns the second label, and it returns null
     * when every label is excluded or the list is empty.
     */
    private fun isExposureBadge(badge: Badge) = badge != Badge.NEW && badge != Badge.HOT && badge != Badge.COST_PRICE_DOWN && badge != Badge.EPISODE_UP
    val firstProductLabelUiModel: ProductLabelUiModel?
        get() = productLabelUiModelList.firstOrNull { isExposureBadge(it.badge) }
    /**
     * True when any label carries COST_PRICE_DOWN, even though that badge is never picked as the
     * first exposed label.
     */
    val hasPriceDown
        get() = productLabelUiModelList.firstOrNull { it.badge == Badge.COST_PRICE_DOWN }.isNotNull
    @IgnoredOnParcel
    val viewSeq = categoryProductData.viewSeq
    @IgnoredOnParcel
    val productKey = ProductKey.newInstanceFromViewSeq(viewSeq)
    @IgnoredOnParcel
    val isReservationPurchase = salePriceItem?.preOrder ?: false
    @IgnoredOnParcel
    val isReservationRent = rentPriceItem?.preOrder ?: false
    @IgnoredOnParcel
    @DrawableRes
    val adultBulletDrawableRes = BadgeVender.getAdultBadgeResourceId(meta?.contentRating?.toUiModel(), true)
    @IgnoredOnParcel
    @DrawableRes
    val captionOrDubbingResForTitleHeadDrawable = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productLabelUiModelList, true)

    /**
     * When no rent entry matches, the numbers fall back to 0 and the texts to an empty string, so
     * check hasRentPrice before showing them.
     */
    val hasRentPrice
        get() = rentPriceItem.isNotNull
    val rentOriginPrice
        get() = rentPriceItem?.costPrice ?: 0
    val rentPrice
        get() = rentPriceItem?.price ?: 0
    val rentOriginPriceToText
        get() = rentPriceItem?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) } ?: ""
    val rentPriceToText
        get() = rentPriceItem?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) } ?: ""

    val hasSalePrice
        get() = salePriceItem.isNotNull
    val saleOriginPrice
        get() = salePriceItem?.costPrice ?: 0
    val salePrice
        get() = salePriceItem?.price ?: 0
    val saleOriginPriceToText
        get() = salePriceItem?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.costPrice, false) } ?: ""
    val salePriceToText
        get() = salePriceItem?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it.price, false) } ?: ""

    /**
     * A missing price entry counts as a ratio of 0, so only a positive discountRatio sets these
     * flags.
     */
    @IgnoredOnParcel
    val hasSaleDiscount = (salePriceItem?.discountRatio ?: 0) > 0
    @IgnoredOnParcel
    val hasRentDiscount = (rentPriceItem?.discountRatio ?: 0) > 0
    /**
     * A missing entry defaults to 1 so it is not treated as free. Only an entry whose price is
     * exactly 0 gives true.
     */
    @IgnoredOnParcel
    val salePriceIsFree = (salePriceItem?.price ?: 1) == 0
    @IgnoredOnParcel
    val rentPriceIsFree = (rentPriceItem?.price ?: 1) == 0

    /**
     * Items count as the same when their viewSeq matches, and contents when the wrapped data is
     * equal, so a changed product with the same viewSeq diffs as an update.
     */
    override fun areContentsTheSame(target: CategoryProductDataUiModel): Boolean = categoryProductData == target.categoryProductData

    override fun areItemsTheSame(target: CategoryProductDataUiModel): Boolean = categoryProductData.viewSeq == target.categoryProductData.viewSeq
}
