/*
 * Exposes a purchase option's validity and price, while the deprecated cash balance always reads
 * zero.
 */
package com.nhn.android.navertv.base.common

/**
 * 구매 옵션 모델
 */
interface CommonPurchaseModel {

    val isValid: Boolean
    val productPrice: Float

    @Deprecated("Use CommonUserInfoModel.cashBalance")
    val cashBalance: Long
        get() = 0
}
