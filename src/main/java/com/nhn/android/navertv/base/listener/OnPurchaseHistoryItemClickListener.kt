/*
 * Adds two callbacks to network error view handling and purchase history item clicks: one for the
 * contents filter button, which receives its view, and one for cancelling a purchase item.
 */
package com.nhn.android.navertv.base.listener

import android.view.View
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryItemUiModel
import com.nhn.android.navertv.base.ui.view.NetworkErrorView

interface OnPurchaseHistoryItemClickListener : NetworkErrorView.Listener, OnItemClickListener<PurchasedHistoryItemUiModel> {
    fun onContentsFilterButtonClick(view: View)
    fun onPurchaseCancelButtonClick(item: PurchasedHistoryItemUiModel)
}
