/*
 * Checks the user's membership vouchers in the background and records the result in memory and in
 * DefaultPreference. checkVouchers starts a coroutine on the IO dispatcher. It fetches the voucher
 * list, takes the first entry that passes isValid and wraps it in ValidatedVoucherServices. It
 * then notifies the listener and writes the name, state and rights flag to the preference. The
 * read-only properties answer from the in-memory result when there is one, and otherwise from the
 * stored values.
 */
package com.nhn.android.navertv.base.membership

import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.MembershipApiClient
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.voucher.ValidatedVoucherServices
import com.nhn.android.navertv.base.network.client.model.voucher.VoucherState
import com.nhn.android.navertv.base.network.client.model.voucher.VouchersResult
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object MembershipManager {

    private const val DEFAULT_TIME_OUT_MILLIS = 120 * 1000L

    private val preference: DefaultPreference by lazy {
        DefaultPreference.INSTANCE
    }

    /**
     * Only set by checkVouchers, which overwrites it with null when a check finds no valid
     * voucher.
     */
    private var validateVoucherService :ValidatedVoucherServices? = null

    @JvmOverloads
    fun checkVouchers(timeoutMillis: Long = DEFAULT_TIME_OUT_MILLIS, listener: Listener? = null) {
        GlobalScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { context, throwable ->
                NLogger.e(simpleNameTag, "CoroutineExceptionHandler", "exception happened. in $context", throwable)
                // The preferences are not written on this path, so values stored by an earlier
                // check remain.
                listener?.onVoucherValidatedListener(null)
            }) {
            try {
                // A failed request becomes an empty list, so valid is null and the lines below
                // store an empty name, INACTIVE and false.
                val vouchers = fetchVouchers(timeoutMillis)

                // 유효한 권한
                val valid =
                    vouchers.find { result -> result.isValid() }

                val validatedVoucherServices = valid?.let {
                    ValidatedVoucherServices(
                        VoucherState.of(valid.getMobileRightDeviceContext()),
                        valid.purchaseContext?.purchasedService?.voucherService
                    )
                }

                validateVoucherService = validatedVoucherServices

                // The listener runs before the preferences are written, so reading hasVouchers or
                // usableVoucherName inside the callback can still return the previous values.
                listener?.onVoucherValidatedListener(validatedVoucherServices)

                preference.usableVoucherName =validatedVoucherServices?.usableVoucherName ?: ""
                preference.usableVoucherState = validatedVoucherServices?.voucherState ?: VoucherState.INACTIVE
                preference.setHasMembershipRights(validatedVoucherServices?.hasVoucherRights == true)

            } catch (cause: CancellationException) {
                throw RuntimeException(cause)
            }
        }
    }

    private suspend fun fetchVouchers(timeoutMillis: Long): List<VouchersResult> {
        return withTimeout(timeoutMillis) {
            try {
                MembershipApiClient.api.getVouchersV2().awaitBaseModel().result
            } catch (ignore: Throwable) {
                null
            } ?: emptyList()
        }
    }

    private fun VouchersResult?.getMobileRightDeviceContext(): RightDeviceContext? {
        // Compares deviceType with the MOBILE param, ignoring case, and returns the first match.
        // It returns null if the list is null or has no match.
        return this?.rightDeviceContexts?.find { context ->
            DeviceType.MOBILE.param.equals(
                context.deviceType,
                true
            )
        }
    }

    private fun VouchersResult?.isValid(): Boolean {
        // The first failing condition returns false. A valid entry needs a mobile device context,
        // a purchase context with a purchased service, and a first voucherService entry whose
        // voucher has a voucherSeq above zero, so voucherSeq 0 gives false.
        return when {
            this == null -> false
            getMobileRightDeviceContext() == null -> false
            purchaseContext == null -> false
            purchaseContext.purchasedService == null -> false
            purchaseContext.purchasedService.voucherService?.firstOrNull() == null -> false
            purchaseContext.purchasedService.voucherService[0]?.voucher == null -> false
            purchaseContext.purchasedService.voucherService[0].voucher!!.voucherSeq <= 0 -> false
            purchaseContext.purchasedService?.voucherService.isNullOrEmpty() -> false
            else -> true
        }
    }

    val hasVouchers: Boolean
        get() = preference.hasMembershipRights()

    val myVoucherInfoUrl: String
        get() = validateVoucherService?.myVoucherInfoUrl.orEmpty()


    val usableVoucherName: String
        get() = preference.usableVoucherName

    val voucherState: VoucherState
        get() {
            if (DeveloperOptions.isEnableVoucherStateTest) {
                // valueOf throws IllegalArgumentException unless the text exactly matches a
                // VoucherState constant name.
                return VoucherState.valueOf(DeveloperOptions.voucherStateTestText)
            }
            // Falls back to the stored state until checkVouchers has found a valid voucher.
            return validateVoucherService?.voucherState ?: preference.usableVoucherState
        }

    fun isVoucherActive() :Boolean {
        // A stored rights flag alone is not enough; the state must also be ACTIVE.
        return hasVouchers && voucherState == VoucherState.ACTIVE
    }

    interface Listener {
        fun onVoucherValidatedListener(validatedVoucherServices: ValidatedVoucherServices?)
    }

}
