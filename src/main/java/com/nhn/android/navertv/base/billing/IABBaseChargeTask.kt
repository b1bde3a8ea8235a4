/*
 * Gives subclasses a suspending way to load cash tickets from the billing repository, turned into
 * UI models with tickets that fail isValid dropped.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.repository.RepositoryProvider

abstract class IABBaseChargeTask: BaseChargeTask() {

    /**
     * Looked up from the shared provider on first use, not at construction.
     */
    private val billingRepository: BillingRepository by lazy {
        RepositoryProvider.INSTANCE[BillingRepository::class.java]
    }

    protected suspend fun getAllCashTickets(): List<CashTicketUiModel> {
        return billingRepository.getCashTickets().asSequence()
            .map {
                it.toCashTicketUiModel()
            }
            .filter {
                it.isValid()
            }
            .toList()
    }

}
