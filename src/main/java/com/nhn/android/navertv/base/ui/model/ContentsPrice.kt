/*
 * Wraps price info with a purchase type and a reservation flag, and turns them into display text.
 * Every getter reads priceInfo live, and the fields are var, so any reassignment shows on the next
 * call. getPriceText joins purchaseLabel with toText, and toText picks the free label, the
 * discounted price or the list price.
 */
package com.nhn.android.navertv.base.ui.model

import android.os.Parcelable
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlinx.parcelize.Parcelize

@Parcelize
class ContentsPrice(
    var priceInfo: PriceInfo,
    var purchaseType: PurchaseType,
    var isReservation: Boolean
) : Parcelable {
    val discountPrice: Float
        get() = priceInfo.discountPrice
    val originalPrice: Float
        get() = priceInfo.price
    /**
     * Compares the two prices directly, while toText decides on discountRate instead.
     */
    val isDiscount: Boolean
        get() = priceInfo.discountPrice < priceInfo.price
    val isFree: Boolean
        get() = priceInfo.isPriceFree()
    val isPurchase: Boolean
        get() = purchaseType == PurchaseType.PURCHASE
    val isRental: Boolean
        get() = purchaseType == PurchaseType.RENTAL
    val purchaseLabel: String
        get() {
            // Any type other than PURCHASE, rental included, gets a rental label. For example, a
            // reservation with RENTAL gives reservation_rental.
            return if (isReservation) {
                if (isPurchase) ResourceUtils.getString(R.string.reservation_purchase) else ResourceUtils.getString(R.string.reservation_rental)
            } else {
                if (isPurchase) ResourceUtils.getString(R.string.purchase) else ResourceUtils.getString(R.string.rental)
            }
        }

    fun getPriceText(withCashText: Boolean): String {
        // The label and the price text are joined by a single space.
        return purchaseLabel + " " + toText(withCashText)
    }

    /**
     * Formats the list price through toCashFormat, with no check for a discount or a free price.
     */
    fun toOriginalPriceText(withCashText: Boolean): String {
        return CurrencyUtils.toCashFormat(
            priceInfo.price,
            withCashText
        )
    }

    fun toText(withCashText: Boolean): String =
        when {
            isFree -> {
                ResourceUtils.getString(R.string.free)
            }
            priceInfo.discountRate > 0 -> {
                CurrencyUtils.getPriceTextByCurrencyFormat(
                    priceInfo.discountPrice,
                    withCashText
                )
            }
            else -> {
                CurrencyUtils.getPriceTextByCurrencyFormat(
                    priceInfo.price,
                    withCashText
                )
            }
        }
}
