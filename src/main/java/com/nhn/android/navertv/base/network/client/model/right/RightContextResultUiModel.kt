/*
 * Derives player UI values from a right-check result: the main right's UI model, its liquidation
 * sequence and availability (0 and false when absent), and whether to show the content as a
 * voucher subscription.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.UiModel

/**
 * 해당 컨텐츠의 유효성을 판단하기 위한 정보.
 * 사용자가 구매한 정보를 VOD 플레이시 결제 유효성 확인를 위한 정보 제공
 */
class RightContextResultUiModel(private val rightContextResult: RightContextResult) : UiModel {
    private val rightContext: RightContext? = rightContextResult.rightContext
    private val purchaseContext = rightContext?.purchaseContext
    val rightContextUiModel: RightContextUiModel? = rightContext?.toUiModel()

    val liquidSeq: Int = rightContextUiModel?.liquidSeq ?: 0
    /**
     * Properties initialize in declaration order, so purchaseContext must stay above this line.
     * The isVoucher getter is recomputed on each read.
     */
    val showAsSvod: Boolean = isVoucherSellType(purchaseContext?.sellType) || isVoucher

    val isAvailable = rightContextUiModel?.isAvailable ?: false

    private val isVoucher: Boolean
        get() {
            // Takes the first usable right sold as a voucher and returns its flag. A null list or
            // no match gives false.
            return rightContextResult.usableRightContexts?.asSequence()?.firstOrNull { rightContext ->
                isVoucherSellType(rightContext.purchaseContext?.sellType)
            }?.isVoucher ?: false
        }

    private fun isVoucherSellType(sellType: String?) = sellType == PurchaseType.VOUCHER.sellType
}
