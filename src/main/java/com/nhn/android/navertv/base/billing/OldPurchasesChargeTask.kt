/*
 * Connects to Google Play Billing, queries the in-app purchases the user still owns, and for each
 * settled one that matches a cash ticket sends a charge request to the cash API, consuming the
 * purchase when the server accepts it or reports it as already received. charge drives the
 * sequence: connect, query, charge and consume, then finishSelf, which sets the terminal status
 * and ends the billing connection once. Coins from accepted charges add up in totalCashCharged and
 * go into the returned TaskResult. Each log line carries processId and a number taken from the
 * shared processSequence counter.
 */
package com.nhn.android.navertv.base.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.cash.CashChargeRequest
import com.nhn.android.navertv.base.network.client.model.cash.CashConfigsResult
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.isLazyInitialized
import com.nhn.android.navertv.base.billing.CashChargeTask.ResultCode
import com.nhn.android.navertv.base.billing.CashChargeTask.Status
import com.nhn.android.navertv.base.billing.CashChargeTask.TaskResult
import retrofit2.Call
import retrofit2.await
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs one pass over leftover purchases; processSequence may be shared with other tasks so their
 * log lines stay in one numbered order.
 */
class OldPurchasesChargeTask(
    private val processId: String,
    private val processSequence: AtomicInteger,
    private val context: Context
): IABBaseChargeTask() {

    companion object {
        private val TAG: String = OldPurchasesChargeTask::class.java.simpleName
    }

    /**
     * Counts only charges the server returned as OK; already-received purchases are consumed but
     * add nothing.
     */
    private val totalCashCharged = AtomicInteger(0)

    /**
     * Flips once in finishSelf, so the terminal status and endConnection happen a single time even
     * if finishSelf is called again.
     */
    private val finished = AtomicBoolean(false)

    /**
     * Lazy, so purchasesUpdatedListener, declared below, is already set when the builder reads it
     * on first access in startConnectionInternal.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Updates are only logged here.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
        printNelo("[onPurchasesUpdated] billingResult: ${billingResult.toLogString()}, purchases: $purchases")
    }

    override suspend fun charge(): TaskResult {
        setNewStatus(Status.PREPARE)
        printNelo("[charge] start")
        // A null result means the service disconnected before setup finished, so the task ends
        // with 0 coins and IAB_SERVICE_DISCONNECTED.
        val connectionResult = startConnectionInternal() ?: run {
            val res = TaskResult(0, resultCode = ResultCode.IAB_SERVICE_DISCONNECTED, message = "connectionResult is null")
            finishSelf(res)
            return res
        }
        if (connectionResult.isFail()) {
            val res = TaskResult(0, resultCode = connectionResult.toResultCode(), message = "connection failed. ${connectionResult.debugMessage}")
            finishSelf(res)
            return res
        }
        printNelo("service connected. current client: ${billingClient.toLogString()}")
        consumeOldPurchasesIfExist()
        // Reports OK even when some purchases were skipped or failed to charge; e.g. one OK charge
        // of 100 coins plus one already-received purchase returns 100.
        val res = TaskResult(totalCashCharged.get(), ResultCode.OK)
        finishSelf(res)
        return res
    }

    private suspend fun consumeOldPurchasesIfExist() {
        // Only INAPP purchases are queried; subscriptions are left alone.
        val oldPurchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        val oldPurchases = oldPurchasesResult.purchasesList
        printNelo("[consumeOldPurchasesIfExist]. oldPurchases: ${oldPurchasesResult.toLogString()}")
        // With nothing to consume the status stays PREPARE until finishSelf sets FINISH.
        if (oldPurchases.isEmpty()) {
            return
        }
        setNewStatus(Status.CONSUME_OLD_PURCHASES)
        chargeAndConsume(oldPurchases)
    }

    // Charges each non-pending purchase that matches a cash ticket, then consumes it if the charge succeeded or was already received.
    private suspend fun chargeAndConsume(purchases: List<Purchase>) {
        // Tickets are fetched once per run; with none, no purchase can be matched, so the whole
        // pass stops.
        val allCashTickets = getAllCashTickets()
        if (allCashTickets.isEmpty()) {
            printNelo("[chargeAndConsume]. allCashTickets are empty.")
            return
        }

        // The fetched account id only decides whether the pass continues; the request below uses
        // the id stored on each purchase.
        val obfuscatedAccountId = fetchObfuscatedAccountId()
        if (obfuscatedAccountId.isNullOrBlank()) {
            printNelo("[chargeAndConsume]. obfuscatedAccountId is null or blank.")
            return
        }

        // return@forEach skips to the next purchase rather than leaving the function.
        purchases.forEach { purchase ->
            if (purchase.isPending()) {
                printNelo("[chargeAndConsume]. Purchase is pending. ${purchase.toLogString()}")
                return@forEach
            }
            val matchingTicket = purchase.findMatchingCashTicketFrom(allCashTickets) ?: run {
                printNelo("[chargeAndConsume]. Not found ticket. purchase: ${purchase.toLogString()}")
                return@forEach
            }

            // The account id comes from the purchase's accountIdentifiers, or an empty string when
            // it has none.
            val cashChargeRequestData = purchase.toCashChargeRequest(
                itemId =  matchingTicket.itemId,
                inAppItemId = matchingTicket.inAppItemId,
                price = matchingTicket.price,
                obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
            )
            printNelo("[chargeAndConsume] Request cash charge data: $cashChargeRequestData")

            // Any other code, including UNKNOWN after an exception, leaves the purchase
            // unconsumed, so a later query returns it again.
            val seriesOnCode = doChargeCash(cashChargeRequestData)
            if (seriesOnCode.isOK || seriesOnCode.isAlreadyReceipt) {
                if (seriesOnCode.isOK) {
                    totalCashCharged.addAndGet(matchingTicket.totalCoinAmount)
                }
                // The consume result is only logged; a failed consume doesn't take back the coins
                // already added.
                val consumeResult = consumePurchase(purchase)
                printNelo("[chargeAndConsume] consumeResult: ${consumeResult.toLogString()}")
            }
        }
    }

    private suspend fun consumePurchase(purchase: Purchase): ConsumeResult {
        printNelo("[consumePurchase] consume purchase: ${purchase.toLogString()}")
        // Developer option: returns a made-up DEVELOPER_ERROR result without calling the billing
        // client.
        if (DeveloperOptions.isEnableCashChargeForceFailWhenPurchaseConsume) {
            printNelo("[consumePurchase] test force fail!!! purchase: ${purchase.toLogString()}")
            val sampleConsumeResult = ConsumeResult(
                BillingResult.newBuilder().setDebugMessage("TEST FAIL!!!").setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build(),
                null)
            return sampleConsumeResult
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        return billingClient.consumePurchase(consumeParams)
    }

    /**
     * Yields UNKNOWN on the developer force-fail option, on any exception from the request, or
     * when the response is null; otherwise the server code is mapped by SeriesOnBillingCode.find.
     */
    private suspend fun doChargeCash(cashChargeRequestData: CashChargeRequest): SeriesOnBillingCode {
        if (DeveloperOptions.isEnableCashChargeForceFailWhenSeriesOnCashCharging) {
            printNelo("[doChargeCash] CHARGE FORCE FAIL!!!. $cashChargeRequestData")
            return SeriesOnBillingCode.UNKNOWN
        }
        val cashChargeResult = try {
            CashApiV2Client.api.chargeCash(cashChargeRequestData).await()
        } catch (exception: Throwable) {
            printNelo("[doChargeCash] An error occurred while charging cash.", exception)
            null
        }
        printNelo("[doChargeCash] cash charge result: ${cashChargeResult}")
        return cashChargeResult?.let { SeriesOnBillingCode.find(it.code) }
            ?: SeriesOnBillingCode.UNKNOWN
    }



    /**
     * Any exception, a null result or a null field all come out as null, which chargeAndConsume
     * treats like a blank id.
     */
    private suspend fun fetchObfuscatedAccountId(): String? =
        try {
            val cashConfigsResult = CashApiV2Client.api.getCashConfigs().awaitBaseModel().result
            cashConfigsResult
        } catch (exception: Throwable) {
            null
        }?.obfuscatedAccountId

    private suspend fun startConnectionInternal(): BillingResult? {
        // Bridges the listener callbacks into one suspending call: setup finished resumes with its
        // result, a disconnect resumes with null.
        return suspendCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    printNelo("[onBillingServiceDisconnected]")
                    // The continuation may already have been resumed; a second resume is ignored.
                    runCatching { continuation.resume(null) }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    printNelo("[onBillingSetupFinished]. billingResult: ${billingResult.toLogString()}")
                    runCatching { continuation.resume(billingResult) }
                }
            })
        }
    }

    /**
     * The first call wins: an OK result sets FINISH, anything else ERROR.
     */
    private fun finishSelf(result: TaskResult) {
        if (finished.compareAndSet(false, true)) {
            if (result.isOk()) {
                setNewStatus(Status.FINISH)
            } else {
                setNewStatus(Status.ERROR)
            }
            // Checking the lazy delegate avoids building a client only to close it when charge
            // never reached the connection step.
            if (this::billingClient.isLazyInitialized()) {
                val currentConnectionState = billingClient.connectionState
                // endConnection is called only while connected or connecting.
                if (currentConnectionState == BillingClient.ConnectionState.CONNECTED
                    || currentConnectionState == BillingClient.ConnectionState.CONNECTING) {
                    printNelo("[endConnection]")
                    billingClient.endConnection()
                }
            }
            printNelo("[finish] result: $result")
        }
    }

    private fun printNelo(message: String, exception: Throwable? = null) {
        // getAndIncrement hands each line the next number from the counter passed in, which other
        // users of that counter also advance.
        NLogger.i(TAG, "printNelo", "[${processSequence.getAndIncrement()}] processId: $processId,\n$message", exception)
    }
}
