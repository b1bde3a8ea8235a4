/*
 * Turns one theme product entry into display values for a list: sale and rental amounts, their
 * formatted text, and discount and pre-order flags. Two private getters pick the matching Prices
 * entry, and every public price value derives from them. The free, discount and pre-order flags
 * are fixed at construction, while amounts and text are recomputed on each read. It also supplies
 * the identity and content checks used when diffing list items.
 */
package com.nhn.android.navertv.base.network.client.model.theme.detail

import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull

class ThemeProductUiModel(private val themeProductApiModel: ThemeProductApiModel) : UiModel,
    DiffItem<ThemeProductUiModel> {

    val summaryProductUiModel = themeProductApiModel.product?.toUiModel()

    /**
     * Uses the summary product's media type when there is one, and ContentType.MOVIE when the
     * product is missing.
     */
    val mediaType: Enum<*> = summaryProductUiModel?.mediaType ?: ContentType.MOVIE

    // Movies take their prices from "prices", everything else from "singlePrices"
    private val _salePrice: Prices?
        get() = when (mediaType) {
            // Only the first Prices entry whose itemCategory equals the sell type counts. A null
            // list or no match gives null, and every sale value then reads as absent, zero or
            // empty text.
            MediaType.MOVIE -> {
                themeProductApiModel.prices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
            }
            else -> {
                themeProductApiModel.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.PURCHASE.sellType }
            }
        }

    private val _rentPrice: Prices?
        get() = when (mediaType) {
            MediaType.MOVIE -> {
                themeProductApiModel.prices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
            }
            else -> {
                themeProductApiModel.singlePrices?.firstOrNull { it.itemCategory == PurchaseType.RENTAL.sellType }
            }
        }

    val hasSalePrice: Boolean get() = _salePrice.isNotNull

    /**
     * Computed once at construction. With no sale price this is false, because null is not equal
     * to 0, even though salePrice below reads 0.
     */
    val salePriceIsFree: Boolean = _salePrice?.price == 0
    val salePrice: Int get() = _salePrice?.price ?: 0
    val salePriceToText: String
        get() {
            return _salePrice?.run {
                CurrencyUtils.getPriceTextByCurrencyFormat(price, false)
            } ?: ""
        }
    val saleOriginPrice: Int get() = _salePrice?.costPrice ?: 0
    val saleOriginPriceToText: String
        get() {
            return _salePrice?.run {
                CurrencyUtils.getPriceTextByCurrencyFormat(costPrice, false)
            } ?: ""
        }
    /**
     * A missing price or a missing ratio counts as 0, so only a positive ratio marks a discount.
     */
    val hasSaleDiscount: Boolean = (_salePrice?.discountRatio ?: 0) > 0
    val isReservationPurchase: Boolean = _salePrice?.preOrder ?: false


    val hasRentPrice: Boolean get() = _rentPrice.isNotNull

    val rentPriceIsFree: Boolean = _rentPrice?.price == 0
    val rentPrice: Int get() = _rentPrice?.price ?: 0
    val rentPriceToText: String
        get() {
            return _rentPrice?.run {
                CurrencyUtils.getPriceTextByCurrencyFormat(price, false)
            } ?: ""
        }
    val rentOriginPrice: Int get() = _rentPrice?.costPrice ?: 0
    val rentOriginPriceToText: String
        get() {
            return _rentPrice?.run {
                CurrencyUtils.getPriceTextByCurrencyFormat(costPrice, false)
            } ?: ""
        }
    val hasRentDiscount: Boolean = (_rentPrice?.discountRatio ?: 0) > 0
    val isReservationRent: Boolean = _rentPrice?.preOrder ?: false

    val hasOfferPrice: Boolean get() = hasSalePrice || hasRentPrice


    /**
     * Items match by the summary product's viewSeq. Two entries without a summary product both
     * give null, so they count as the same item.
     */
    override fun areItemsTheSame(target: ThemeProductUiModel): Boolean =
        summaryProductUiModel?.viewSeq == target.summaryProductUiModel?.viewSeq

    override fun areContentsTheSame(target: ThemeProductUiModel): Boolean = (this == target)
}
