/*
 * Requires implementers to expose a ProductKey as productKey.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.ui.model.end.ProductKey

interface PushAgreePromotionKey {
    val productKey: ProductKey
}
