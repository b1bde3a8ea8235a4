/*
 * Repository that joins locally stored billing records with cash ticket data from the server. The
 * entity methods pass straight through to the DAO from the AppDatabase singleton. getCashTickets
 * serves a list held in memory and asks the server only when nothing usable is cached.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.billing.model.CashTicketsResponseV2
import com.nhn.android.navertv.base.constants.PaymentPlatformType
import com.nhn.android.navertv.base.db.AppDatabase
import com.nhn.android.navertv.base.db.entity.BillingEntity
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.repository.Repository
import java.lang.ref.WeakReference
import retrofit2.await

/**
 * 결제 관련 레파지토리
 */
class BillingRepository : Repository {

    private val billingEntityDao: BillingEntityDao = AppDatabase.getInstance().billingEntityDao

    /**
     * Held weakly, so the garbage collector may drop the list once no caller keeps it.
     */
    private var loadedCashTicketsReference: WeakReference<List<CashTicketsResponseV2>>? = null

    private suspend fun loadCashTickets(): List<CashTicketsResponseV2> {
        // Any Throwable from the request or await becomes null, and a null body or result then
        // gives an empty list. A failed request therefore looks the same as having no tickets.
        val baseModel = try {
            CashApiV2Client.api.getAllCashTickets(PaymentPlatformType.IAB.param).await()
        } catch (e: Throwable) {
            null
        }
        @Suppress("UNCHECKED_CAST")
        return baseModel?.result as List<CashTicketsResponseV2>? ?: emptyList()
    }

    fun delete(billingEntity: BillingEntity) {
        billingEntityDao.delete(billingEntity)
    }

    fun getBillingEntities() = billingEntityDao.getBillingEntities()

    fun getBillingEntity(orderId: String) = billingEntityDao.getBillingEntity(orderId)

    /**
     * 캐시 정보를 조회한다.
     * - 메모리에 캐싱하고, 없거나 GC 된 경우에만 서버로 재요청한다.
     */
    suspend fun getCashTickets(): List<CashTicketsResponseV2> {
        // An empty cached list counts as a miss. An empty result from a failed load is refetched
        // on the next call instead of being served again.
        loadedCashTicketsReference?.get()?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val loaded = loadCashTickets()
        // The cache is replaced even when the new list is empty.
        loadedCashTicketsReference = WeakReference(loaded)
        return loaded
    }

    fun insertOrUpdate(billingEntity: BillingEntity) {
        billingEntityDao.insertOrUpdate(billingEntity)
    }

    fun delete(billingEntities: List<BillingEntity>) {
        billingEntityDao.delete(billingEntities)
    }

    fun insertOrUpdate(billingEntities: List<BillingEntity>) {
        billingEntityDao.insertOrUpdate(billingEntities)
    }

}
