/*
 * Provides a parcelable purchase item built from plain constructor values. Its reservation and
 * purchase-now flags are exposed through the interface's is-prefixed properties, and the item
 * counts as valid only when its price is above PriceInfo.INVALID_PRICE.
 */
package com.nhn.android.navertv.base.npay

import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parcelize

@Parcelize
class PurchaseProductModel @JvmOverloads constructor(
    override val viewSeq: Int,
    override val itemSeq: Int,
    override val productPrice: Float,
    override val mediaType: MediaType,
    override val purchaseType: PurchaseType,
    val reservation: Boolean,
    val purchaseNow: Boolean,
    override val quickViewType: QuickViewType,
    val cashShortage: Float,
    override var purchaseMetaData: PurchaseMetaData? = null
): PurchaseModel, Parcelable {

    override val isReservation: Boolean
        get() = reservation

    override val isPurchaseNow: Boolean
        get() = purchaseNow

    /**
     * The comparison is strict, so a price exactly equal to INVALID_PRICE is still invalid.
     */
    override val isValid: Boolean
        get() = productPrice > PriceInfo.INVALID_PRICE
}
