/*
 * Indexes a user's legacy purchase contexts by purchase type once at construction, then answers
 * whether a given type is still usable. isAvailable negates isExpired, which looks the type up
 * through getPurchaseContext.
 */
package com.nhn.android.navertv.ui.model

import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.LegacyPurchaseContext
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.UserContext

@Deprecated("use RightContextUiModel + CouponContextUiModel")
data class UserContextUiModel(private val userContext: UserContext) : UiModel {
    private val purchaseContextMap = mutableMapOf<PurchaseType, LegacyPurchaseContext>()

    init {
        userContext.purchaseContexts
            ?.filterNotNull()
            ?.filter { it.sellType?.isNotBlank() == true }
            .also { contexts ->
                contexts?.forEach {
                    // The blank filter above ensures sellType is non-null here; a later context
                    // mapping to the same PurchaseType overwrites an earlier one.
                    purchaseContextMap[PurchaseType.of(it.sellType!!)] = it
                }
            }
    }

    /**
     * A null type yields no context, so it counts as expired.
     */
    private fun getPurchaseContext(purchaseType: PurchaseType?): LegacyPurchaseContext? =
        if (purchaseType != null) {
            purchaseContextMap[purchaseType]
        } else {
            null
        }

    private fun isExpired(purchaseType: PurchaseType?, isSeasonContents: Boolean): Boolean =
        getPurchaseContext(purchaseType).let { purchaseContext ->
            if (isSeasonContents) {
                // Season content only needs a matching context to exist.
                purchaseContext == null
            } else {
                // Expiry is downloadEndDate plus tempDownloadDays and tempDownloadHours, compared
                // with now; for example, an end at noon with 1 day and 2 hours expires at 14:00
                // the next day. A missing context, play context or end date counts as expired.
                purchaseContext?.playContext.let { playContext ->
                    playContext?.downloadEndDate
                        ?.plusDays(playContext.tempDownloadDays)
                        ?.plusHours(playContext.tempDownloadHours)
                        ?.isBeforeNow ?: true
                }
            }
        }

    fun isAvailable(purchaseType: PurchaseType?, isSeasonContents: Boolean) =
        !isExpired(purchaseType, isSeasonContents)
}
