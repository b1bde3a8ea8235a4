package com.nhn.android.navertv.base.ui.fragment.my

/**
 * After a voucher promotion coupon is used, "go to membership" moves to the membership menu.
 */
internal fun useVoucherPromotionAction(fragment: CouponBoxFragment): () -> Unit = {
    fragment.moveMembershipMenu()
}
