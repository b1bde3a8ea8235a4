/*
 * Wraps one EventProductData for display by pulling out the product, its meta and its labels once,
 * when the object is built. From these it derives the title, poster, rating and badge flags, and
 * picks one purchase price entry and one rental price entry by item category. The price entries
 * are looked up lazily, but the reservation and free flags below read them while the object is
 * being built, so mediaType must already be set by then. Price getters turn a missing entry or
 * field into 0 or an empty string. For list diffing, item identity compares viewSeq, and content
 * equality compares the wrapped data.
 */
package com.nhn.android.navertv.base.network.client.model.event

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.v2.Meta
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

class EventProductDataUiModel(private val eventProductData: EventProductData) : UiModel, DiffItem<EventProductDataUiModel> {
    private val product: Product? = eventProductData.product
    private val meta: Meta? = product?.meta

    private val productUiModel = product?.let { it.toUiModel() }
    private val labels = product?.let { it.labels }

    /**
     * MediaType.of receives an empty string when the product or its type is missing.
     */
    val mediaType: MediaType = MediaType.of(product?.let { it.type } ?: "")

    /**
     * Falls back to 0 when meta is absent, and the product key and item identity below both use
     * this value.
     */
    val viewSeq: Int = meta?.viewSeq ?: 0

    val productKey: ProductKey = ProductKey.newInstanceFromViewSeq(viewSeq)

    val posterUrl: String = productUiModel?.let { it.posterUrl } ?: ""

    val title: String = productUiModel?.let { it.productName } ?: ""

    val productLabelUiModelList: List<ProductLabelUiModel> = labels?.map { it.toUiModel() } ?: emptyList()


    // Movies take their price from the full price list, other media types from the single prices.
    private val _salePrice: Prices? by lazy {
        if (mediaType == MediaType.MOVIE) {
            eventProductData.prices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
        } else {
            eventProductData.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
        }
    }

    /**
     * Chooses the price list the same way as the sale price but matches the rental sell type, and
     * the first matching entry wins if several share that category.
     */
    private val _rentPrice: Prices? by lazy {
        if (mediaType == MediaType.MOVIE) {
            eventProductData.prices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
        } else {
            eventProductData.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
        }
    }


    /**
     * Reading _salePrice here runs its lazy lookup during construction, which relies on mediaType
     * being declared and set above it.
     */
    val isReservationPurchase: Boolean = _salePrice?.preOrder ?: false
    val isReservationRent: Boolean = _rentPrice?.preOrder ?: false
    val hasReservation: Boolean = isReservationPurchase || isReservationRent

    /**
     * Only an existing entry whose price is exactly 0 counts as free, so a missing entry or a null
     * price gives false.
     */
    val salePriceIsFree: Boolean = _salePrice?.price?.let { it == 0 } ?: false
    val rentPriceIsFree: Boolean = _rentPrice?.price?.let { it == 0 } ?: false

    /**
     * Returns the first label whose badge is not NEW, HOT or EPISODE_UP, or null when the list is
     * empty or every label is filtered out.
     */
    val firstProductLabelUiModel by lazy {
        productLabelUiModelList.firstOrNull { isExposureBadge(it.badge) }
    }

    val exclusive: Boolean = BadgeVender.hasExclusiveBadge(productLabelUiModelList)

    /**
     * A null ratio counts as 0, so a ratio of 20 gives true while null or 0 gives false.
     */
    val hasSaleDiscount: Boolean = (_salePrice?.discountRatio ?: 0) > 0

    val hasRentDiscount: Boolean = (_rentPrice?.discountRatio ?: 0) > 0

    val actorsName: String = productUiModel?.let { it.actorNames } ?: ""
    val synopsis: String = productUiModel?.let { it.synopsis } ?: ""
    val rating: String = meta?.let { StringUtils.applyScore(it.starScore) } ?: ""

    @DrawableRes
    fun getAdultBulletDrawableRes(abovePoster: Boolean = false): Int {
        // When meta or its content rating is missing, null is passed on to BadgeVender.
        return BadgeVender.getAdultBadgeResourceId(meta?.contentRating?.toUiModel(), abovePoster)
    }

    @DrawableRes
    fun getCaptionOrDubbingResForTitleHeadDrawable(abovePoster: Boolean = false): Int {
        return BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productLabelUiModelList, abovePoster)
    }

    private fun isExposureBadge(badge: Badge) =
        badge !== Badge.NEW && badge !== Badge.HOT && badge !== Badge.EPISODE_UP

    /**
     * The getter runs on every read, but the lazy delegate keeps the entry it found, so the list
     * is searched only once.
     */
    val hasRentPrice: Boolean
        get() = _rentPrice.isNotNull()

    val hasSalePrice: Boolean
        get() = _salePrice.isNotNull()

    /**
     * The number getters give 0 and the text getters give an empty string when the entry or field
     * is missing, and present values are formatted through CurrencyUtils.
     */
    val rentOriginPrice get() = _rentPrice?.costPrice ?: 0
    val rentOriginPriceToText get() = _rentPrice?.costPrice?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it, false) } ?: ""
    val rentPrice get() = _rentPrice?.price ?: 0
    val rentPriceToText get() = _rentPrice?.price?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it, false) } ?: ""
    val saleOriginPrice get() = _salePrice?.costPrice ?: 0
    val saleOriginPriceToText get() = _salePrice?.costPrice?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it, false) } ?: ""
    val salePrice get() = _salePrice?.price ?: 0
    val salePriceToText get() = _salePrice?.price?.let { CurrencyUtils.getPriceTextByCurrencyFormat(it, false) } ?: ""

    override fun areContentsTheSame(target: EventProductDataUiModel): Boolean {
        // Uses ==, so the result follows whatever equals EventProductData defines.
        return eventProductData == target.eventProductData
    }

    override fun areItemsTheSame(target: EventProductDataUiModel): Boolean {
        // Two wrappers count as the same list item when their viewSeq values match, even if the
        // other data differs.
        return viewSeq == target.viewSeq
    }
}
