/*
 * Callback for a purchase tap; the target product may be null.
 */
package com.nhn.android.navertv.listener;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.ui.model.ProductUiModel;

public interface OnPurchaseClickListener {
    void onPurchaseClick(@Nullable ProductUiModel targetProduct);
}
