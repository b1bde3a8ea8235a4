/*
 * Carries one purchase: item sequence, purchase result, quick-view type and purchase context, with
 * the context's liquidationSeq exposed directly.
 */
package com.nhn.android.navertv.base.npay

import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContextUiModel

data class PurchaseStatusInfo(
    val  itemSeq : Int,
    val purchaseProductResultUiModel: PurchaseProductResultUiModel,
    val quickViewType : QuickViewType,
    val purchaseContextUiModel: PurchaseContextUiModel
) {
    /**
     * Copied once at construction; being declared in the body, it is left out of equals, hashCode,
     * copy and toString.
     */
    val liquidationSeq = purchaseContextUiModel.liquidationSeq
}
