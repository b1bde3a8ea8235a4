/*
 * Wraps a voucher state together with a nullable list of voucher services, and exposes whether any
 * services exist along with the group name and link of the first service's voucher.
 */
package com.nhn.android.navertv.base.network.client.model.voucher

import com.nhn.android.navertv.base.network.client.model.right.VoucherService

class ValidatedVoucherServices(
    val voucherState: VoucherState,
    voucherServices: List<VoucherService>?
) {
    private val firstVoucherService: VoucherService? = voucherServices?.firstOrNull()
    private val firstVoucher: Voucher? = firstVoucherService?.voucher

    /**
     * A null or empty list gives false here, and the two strings below then fall back to empty.
     */
    val hasVoucherRights = voucherServices?.isNotEmpty() ?: false

    val usableVoucherName: String = firstVoucher?.voucherGroupName ?: ""
    val myVoucherInfoUrl: String = firstVoucher?.voucherGroupLink ?: ""
}
