/*
 * Classifies how content was acquired, mapping server sell types or content models to a type with
 * a resource label and boolean shortcuts.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlin.jvm.JvmStatic

enum class PurchaseType constructor(val index: Int, val strResId: Int, val sellType: String) {
    PURCHASE(0, R.string.purchase, "SALE"),
    RENTAL(1, R.string.rental, "RENT"),
    VOUCHER(2, R.string.membership, "VOUCHER"),
    NONE(-1, R.string.none, "NONE");

    companion object {
        @JvmStatic
        fun of(sellType: String): PurchaseType {
            return values().find {
                it.sellType.equals(sellType, true)
            } ?: PURCHASE
        }

        @JvmStatic
        fun of(contentUiModel: ContentUiModel): PurchaseType {
            return when (contentUiModel.product){
                Product.RENTAL_DRM -> RENTAL
                Product.DRM_FREE,Product.DRM -> PURCHASE
                else -> PURCHASE
            }
        }
    }

    val purchaseLabel: String
        get() = ResourceUtils.getString(strResId)

    val isPurchase get() = this == PURCHASE

    val isRental get() = this == RENTAL

    val isVoucher get() = this == VOUCHER
}
