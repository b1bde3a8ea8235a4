/*
 * Receives purchase clicks; the product argument may be null.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.ui.model.ProductUiModel

interface OnPurchaseClickListener {
    fun onPurchaseClick(product: ProductUiModel?)
}
