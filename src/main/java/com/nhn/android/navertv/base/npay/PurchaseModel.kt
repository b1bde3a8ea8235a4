/*
 * Declares the data every purchasable item shares: identifiers, price, type flags and view type,
 * plus metadata that can be attached later. Being Parcelable, any implementation can be passed
 * between Android components.
 */
package com.nhn.android.navertv.base.npay

import android.os.Parcelable
import com.nhn.android.navertv.base.common.CommonPurchaseModel
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.ui.model.PurchaseMetaData

sealed interface PurchaseModel : Parcelable, CommonPurchaseModel {
    val mediaType: MediaType?
    val viewSeq: Int
    val itemSeq: Int
    override val productPrice: Float
    val purchaseType: PurchaseType
    val isReservation: Boolean
    val isPurchaseNow: Boolean
    val quickViewType: QuickViewType
    /**
     * This is the only mutable member, so metadata can be set after the item is created.
     */
    var purchaseMetaData: PurchaseMetaData?
    override val isValid: Boolean
}
