/*
 * Runs one Google Play in-app purchase of a cash ticket and turns its outcome into a single
 * TaskResult. charge suspends the caller and stores its continuation. On the main dispatcher it
 * then connects the BillingClient, charges and consumes leftover purchases, queries the SKU
 * details for chargeRequest.inAppItemId and opens the purchase screen. The purchase outcome
 * arrives later through purchasesUpdatedListener, which charges each purchase on the server with
 * retries and then consumes it with Play. Exits from these flows go through finishSelf, whose
 * finished flag lets only the first result end the connection and resume the caller.
 */
package com.nhn.android.navertv.base.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.network.client.model.cash.CashChargeRequest
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * processSequence can be shared with other code, and each log line takes the next number from it.
 * processId tags every log line of this task, and coroutineScope hosts both the setup coroutine
 * and the consume coroutine started by the purchase listener.
 */
internal class IABCashChargeTask(
    private val processId: String,
    private val processSequence: AtomicInteger,
    private val coroutineScope: CoroutineScope,
    private val activity: Activity,
    private val chargeRequest: ChargeRequest,
    private val obfuscatedAccountId: String
) : IABBaseChargeTask() {

    /**
     * Assigned in charge before any coroutine is launched, so charge must run before anything
     * calls finishSelf; reading it earlier would throw because it is lateinit.
     */
    private lateinit var continuation: Continuation<CashChargeTask.TaskResult>

    // 이번 구매건으로 충전 요청한 cashCharged
    internal val requestedCashCharged = AtomicInteger(0)

    // 결과 콜백을 날렸었는지 여부 체크
    private val finished = AtomicBoolean(false)

    /**
     * coroutine 에러 핸들러
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
        printNelo(
            """
            CoroutineExceptionHandler {
                coroutineContext: $context,
                exception: $exception
            }
            
        """.trimIndent()
        )

        // Reports whatever requestedCashCharged holds at that moment. Because finishSelf only acts
        // once, an exception after a result was already delivered is only logged.
        finishSelf(
            CashChargeTask.TaskResult(
                requestedCashCharged.get(),
                CashChargeTask.ResultCode.IAB_COROUTINE_CANCELED,
                "context: $context",
                exception
            )
        )
    }

    /**
     * 구매 후 callback listener
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        printNelo("[onPurchasesUpdated] billingResult: ${billingResult.toLogString()}, purchases: $purchases")

        // Any response that maps to a failing code ends the task here, and the purchases list is
        // not looked at.
        val resultCode = billingResult.toResultCode()
        if (resultCode.isFail()) {
            // failed
            finishSelf(
                CashChargeTask.TaskResult(
                    requestedCashCharged.get(),
                    resultCode,
                    "${billingResult.debugMessage} in onPurchasesUpdated"
                )
            )
            return@PurchasesUpdatedListener
        }

        // ============== above = error ==============

        // ============== below = success ==============

        if (purchases.isNullOrEmpty()) {
            // 구매완료 케이스인데 purchases 가 empty 라면 이상한 케이스.. 그렇기 때문에 error..
            finishSelf(
                CashChargeTask.TaskResult(
                    requestedCashCharged.get(),
                    CashChargeTask.ResultCode.IAB_PURCHASES_EMPTY,
                    "${billingResult.debugMessage} in onPurchasesUpdated"
                )
            )
            return@PurchasesUpdatedListener
        }

        // Charging and consuming are suspend calls, so they run in the shared scope. The same
        // exception handler is used so that a throw still finishes the task.
        coroutineScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            consumeUpdatedPurchases(purchases = purchases)
        }
    }

    // purchasesUpdatedListener 가 설정된 client 생성
    private val billingClient by lazy {
        // Created on first use, which is the connection step in charge. finishSelf checks whether
        // it was ever initialized so that it does not build a client only to close it.
        BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * 캐쉬 충전 요청(cashCharge API) 후 구매 소모
     */
    private suspend fun chargeAndConsume(
        allCashTickets: List<CashTicketUiModel>,
        isOldPurchase: Boolean,
        purchase: Purchase
    ): CashChargeTask.ResultCode {
        // 결제가 완료되지 않았으면 에러 처리
        if (purchase.isPending()) {
            // A pending purchase is neither charged nor consumed, so it stays with Play and can
            // come back in the next queryPurchasesAsync.
            printNelo("[chargeAndConsume]. Purchase is pending. ${purchase.toLogString()}")
            return CashChargeTask.ResultCode.IAB_PURCHASE_PENDING
        }

        // The ticket supplies the item id, SKU id, price and coin amount sent to the server. A
        // purchase with no matching ticket is returned as a failure without being consumed.
        val ticket = purchase.findMatchingCashTicketFrom(allCashTickets)
        if (ticket == null) {
            printNelo("[chargeAndConsume]. Not found ticket. purchase: ${purchase.toLogString()}")
            return CashChargeTask.ResultCode.SERIES_ON_NOT_FOUND_TICKET
        }

        val cashTicketId = ticket.itemId
        val skuId = ticket.inAppItemId
        val price = ticket.price
        // This reads back the account id that launchBillingFlow attached to the purchase. A
        // purchase without account identifiers is sent with an empty value.
        val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId

        val bodyParams = purchase.toCashChargeRequest(cashTicketId, skuId, price, obfuscatedAccountId ?: "")
        printNelo("[chargeAndConsume] Request cash charge data: $bodyParams")

        // 구매하지 않고 consume 만 수행하는 케이스일 경우 retryCount 를 1로 설정함.
        val maxCount = if (isOldPurchase) 1 else DEFAULT_CHARGE_RETRY_COUNT
        // Old purchases get one attempt, and the current purchase gets DEFAULT_CHARGE_RETRY_COUNT
        // attempts. For example, with 3 attempts there are up to three server calls, with 500 ms
        // waits between them.
        val chargeResult = chargeCashWithRetry(
            retryCount = maxCount,
            cashChargeRequestData = bodyParams
        )
        // This code is returned only when the server answer is neither OK nor already-receipt, and
        // in that case the purchase is not consumed.
        val chargeResultCode = chargeResult.toResultCode()

        // ============ 여기서부터 충전 api 요청 이후. ==================
        if (chargeResult.isOK() || chargeResult.isAlreadyReceipt()) { // consume 은 isOK, isAlreadyReceipt 일때 수행
            // Only a fresh OK for the current purchase records coins. It uses set, not add, so the
            // value is this ticket's totalCoinAmount, for example 100, rather than a running sum.
            // An already-receipt answer still leads to consume but leaves the count unchanged.
            if (chargeResult.isOK() && !isOldPurchase) {
                // 이전 구매건을 처리하는게 아닌 케이스라면 cashCharged 가 정상적으로 반영되었으므로 상태 관리를 해준다.
                requestedCashCharged.set(ticket.totalCoinAmount)
            }

            val consumeResult = consumePurchase(purchase)
            printNelo("[chargeAndConsume] consumeResult: ${consumeResult.toLogString()}")

            // Once charging succeeded, the task result comes from consume. A failed consume
            // therefore yields a failing code even though requestedCashCharged may already hold
            // the charged coins.
            return consumeResult.billingResult.toResultCode()
        }

        return chargeResultCode
    }

    /**
     * 구글 API 에게 구매 소모 요청
     *
     * 충전이 정상적으로 완료된 구매 데이터는 구매 데이터를 소모시켜야 한다.
     */
    private suspend fun consumePurchase(purchase: Purchase): ConsumeResult {
        // The purchase token is the only field consume needs. The developer-option branch below
        // returns before Play is contacted.
        printNelo("[consumePurchase] consume purchase: ${purchase.toLogString()}")

        // 구매 소모 강제 실패 (개발자 옵션)
        if (DeveloperOptions.isEnableCashChargeForceFailWhenPurchaseConsume) {
            printNelo("[consumePurchase] test force fail!!! purchase: ${purchase.toLogString()}")

            // Builds a DEVELOPER_ERROR result with a null token, so callers take their normal
            // consume-failure path.
            val failedBillingResult = BillingResult.newBuilder()
                .setDebugMessage("TEST FAIL!!!")
                .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                .build()
            return ConsumeResult(failedBillingResult, null)
        }

        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        // Suspends until Play reports the consume outcome, which is returned whether it succeeded
        // or failed.
        return billingClient.consumePurchase(consumeParams)
    }

    /**
     * 구매 완료된 purchases 를 충전 후 소모하고 결과를 반환한다.
     */
    internal suspend fun consumeUpdatedPurchases(purchases: List<Purchase>) {
        // Starts as CONSUME. finishSelf later replaces this status with FINISH or ERROR.
        setNewStatus(CashChargeTask.Status.CONSUME)

        // 현재 결제하려는 구매권이 아닌 이전의 구매 데이터가 있으면 소모
        val (currentPurchases, oldPurchases) =
            purchases.partition { it.firstSkuOrNull() == chargeRequest.inAppItemId }

        // Fetched once and shared by all chargeAndConsume calls below. The result codes for old
        // purchases are discarded, so a failure there does not stop the current purchase.
        val allCashTickets = getAllCashTickets()
        oldPurchases.forEach { oldPurchase ->
            chargeAndConsume(allCashTickets, true, oldPurchase)
        }

        // 이전 구매건을 처리(충전 또는 소모)까지 처리했기 때문에 현재 플로우는 아래서 시작한다.

        if (currentPurchases.isEmpty()) {
            // 이전 거를 처리했지만 이번 구매건이 없다면, excessive 한 케이스이거나 이상한 케이스이므로 충전 프로세스 진행을 중지함.
            return
        }

        // Only the first purchase whose first SKU equals the requested item is charged; any
        // further matches are left untouched. For example, for purchases [A, B] with request A, A
        // is charged here and B was handled as an old purchase.
        val currentPurchase = currentPurchases.first()
        // Passing false gives the full retry count and lets a successful charge record the
        // ticket's coins.
        val consumeAndChargeResultCode = chargeAndConsume(allCashTickets, false, currentPurchase)

        // charged is 0 unless the current purchase's charge returned OK.
        finishSelf(
            CashChargeTask.TaskResult(
                charged = requestedCashCharged.get(), resultCode = consumeAndChargeResultCode
            )
        )
    }

    /**
     * 캐쉬 충전 API(cashChargeAPI V2)에 충전 요청
     *
     * OK 또는 AlreadyReceipt 가 아니면 retryCount 만큼 재시도한다.
     * 재시도 사이에 네트워크가 끊겨 있으면 NETWORK_DISCONNECTED 를 반환한다.
     */
    private suspend fun chargeCashWithRetry(
        retryCount: Int,
        cashChargeRequestData: CashChargeRequest
    ): SeriesOnBillingCode {
        // try repeat.
        repeat(retryCount - 1) {
            // With retryCount 3, this loop body runs twice and a final call follows, so there are
            // at most three calls. With retryCount 1 or less, the loop does not run and only the
            // final call is made.
            val seriesOnBillingCode = doChargeCash(cashChargeRequestData)
            if (seriesOnBillingCode.isOK() || seriesOnBillingCode.isAlreadyReceipt()) {
                // Already-receipt counts as success, so the same receipt is not sent again.
                return seriesOnBillingCode
            }

            // 500ms 지연으로 request
            delay(CHARGE_RETRY_INTERVAL_MS)
            // Connectivity is checked only after the wait. If the network is down, the task stops
            // retrying and reports NETWORK_DISCONNECTED instead of making another call.
            if (NetworkUtils.isNetworkNotConnected()) {
                return SeriesOnBillingCode.NETWORK_DISCONNECTED
            }
        }

        // The last attempt is not followed by a wait, and its code is returned as is, even if it
        // failed.
        return doChargeCash(cashChargeRequestData)
    }

    private suspend fun doChargeCash(cashChargeRequest: CashChargeRequest): SeriesOnBillingCode {
        // The developer option returns UNKNOWN without calling the server, which makes every retry
        // fail.
        if (DeveloperOptions.isEnableCashChargeForceFailWhenSeriesOnCashCharging) {
            printNelo("[doChargeCash] CHARGE FORCE FAIL!!!. $cashChargeRequest")
            return SeriesOnBillingCode.UNKNOWN
        }

        // Any exception from the call or from await is logged and turned into null, and null then
        // becomes UNKNOWN.
        val chargeResult = runCatching {
            CashApiV2Client.api.chargeCash(cashChargeRequest).await()
        }.onFailure {
            printNelo("[doChargeCash] An error occurred while charging cash.", it)
        }.getOrNull()

        printNelo("[doChargeCash] cash charge result: $chargeResult")

        // 응답이 없거나 알 수 없는 code 라면 UNKNOWN
        return chargeResult?.let { SeriesOnBillingCode.find(it.code) } ?: SeriesOnBillingCode.UNKNOWN
    }

    /**
     * Settles consumable purchases still owned before a new purchase starts, so a leftover of the
     * same SKU does not block buying it again.
     */
    private suspend fun consumeOldPurchasesIfExist(): CashChargeTask.ResultCode {
        val result =
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) // consumable = INAPP

        val purchases = result.purchasesList
        printNelo("[consumeOldPurchasesIfExist]. oldPurchases: ${result.toLogString()}")

        // If nothing is owned, the status is not changed and the task goes straight to the SKU
        // query.
        if (purchases.isEmpty()) {
            return CashChargeTask.ResultCode.OK
        }

        setNewStatus(CashChargeTask.Status.CONSUME_OLD_PURCHASES)

        // 현재 결제하려는 구매권이 아닌 이전의 구매 데이터가 있으면 소모
        val (currentPurchases, oldPurchases) =
            purchases.partition { it.firstSkuOrNull() == chargeRequest.inAppItemId }

        // The result codes for leftovers of other SKUs are ignored.
        val allCashTickets = getAllCashTickets()
        oldPurchases.forEach { oldPurchase ->
            chargeAndConsume(allCashTickets, true, oldPurchase)
        }

        // 이번 구매권과 같은 이전 구매건이 없다면 OK 로 반환한다.
        if (currentPurchases.isEmpty()) {
            return CashChargeTask.ResultCode.OK
        }

        val currentPurchase = currentPurchases.first()
        return chargeAndConsume(allCashTickets, true, currentPurchase)
    }

    /**
     * 구글 API 를 통해 SkuDetail 정보를 가져온다.
     */
    private suspend fun querySkuDetails(chargeRequest: ChargeRequest) =
        billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setSkusList(listOf(chargeRequest.inAppItemId))
                .setType(BillingClient.SkuType.INAPP)
                .build()
                .also {
                    // Logs the built params through also, so the same object is still what gets
                    // passed to querySkuDetails.
                    printNelo("[querySkuDetails] params: ${it.skusList}")
                }
        )

    /**
     * Turns the connection callbacks into one suspend result. A BillingResult means setup
     * finished, and null means the service disconnected first.
     */
    private suspend fun startConnectionInternal() =
        suspendCoroutine<BillingResult?> { cont ->
            billingClient.startConnection(object :
                BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    printNelo("[onBillingServiceDisconnected]")

                    // A disconnect after setup has already resumed the continuation makes a second
                    // resume throw. The catch treats that throw as a lost connection during the
                    // later steps and ends the task.
                    try {
                        cont.resume(null)
                    } catch (e: Throwable) {
                        // 이미 resume 된 경우 (ex. setup 이후 연결 끊김)
                        finishSelf(
                            CashChargeTask.TaskResult(
                                charged = requestedCashCharged.get(),
                                resultCode = CashChargeTask.ResultCode.IAB_SERVICE_DISCONNECTED,
                                message = "onBillingServiceDisconnected"
                            )
                        )
                    }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    printNelo("[onBillingSetupFinished]. billingResult: ${billingResult.toLogString()}")
                    // A second setup callback is ignored because its resume throws inside
                    // runCatching.
                    runCatching { cont.resume(billingResult) }
                }
            })
        }

    /**
     * The caller stays suspended until finishSelf resumes it. That can happen inside the launched
     * coroutine or later, from the purchase listener or the exception handler.
     */
    override suspend fun charge(): CashChargeTask.TaskResult = suspendCoroutine { cont ->
        setNewStatus(CashChargeTask.Status.PREPARE)

        printNelo("[charge] start")

        // Stored before the launch so that any path that ends the task can resume the caller.
        continuation = cont

        coroutineScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            // 구글 API 체크
            val connectionResult = startConnectionInternal()
            // A null result means onBillingServiceDisconnected arrived before setup finished.
            if (connectionResult == null) {
                // onBillingServiceDisconnected 로 연결이 끊김
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0,
                        resultCode = CashChargeTask.ResultCode.IAB_SERVICE_DISCONNECTED,
                        message = "connectionResult is null"
                    )
                )
                return@launch
            }

            if (connectionResult.isFail()) {
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0,
                        resultCode = connectionResult.toResultCode(),
                        message = "connection failed. ${connectionResult.debugMessage}"
                    )
                )
                return@launch
            }

            // current billingClient property is connected.
            printNelo("service connected. current client: ${billingClient.toLogString()}")

            // ============== above = START_CONNECTION ==============

            // consume(charge) old purchase data
            val consumeOldPurchasesResultCode = consumeOldPurchasesIfExist()
            // This is the only leftover outcome that stops the flow; any other failure from
            // leftovers still lets the new purchase go ahead.
            if (consumeOldPurchasesResultCode == CashChargeTask.ResultCode.SERIES_ON_DIFFERENT_OBFUSCATED_ACCOUNT_ID) {
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0,
                        resultCode = consumeOldPurchasesResultCode,
                        message = "failed to consumeOldPurchasesIfExist."
                    )
                )
                return@launch
            }

            // querySkuDetails
            val skuDetailsResult = querySkuDetails(chargeRequest)
            val querySkuDetailsResultCode = skuDetailsResult.billingResult.toResultCode()
            // A failing query response stops the flow before the purchase screen opens, with
            // charged reported as 0.
            if (querySkuDetailsResultCode.isFail()) {
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0,
                        resultCode = querySkuDetailsResultCode,
                        message = "failed querySkuDetails. ${skuDetailsResult.billingResult.debugMessage}"
                    )
                )
                return@launch
            }

            val skuDetailsList = skuDetailsResult.skuDetailsList
            printNelo("[charge] skuDetailsResult. $skuDetailsList, \n${skuDetailsResult.billingResult.toLogString()}")

            // error if skuDetailsList.isNullOrEmpty (결과는 ResultCode.OK 으로 오는데 skuDetails 가 empty)
            if (skuDetailsList.isNullOrEmpty()) {
                // A query can succeed and still return no details, for example for an unknown SKU
                // id; this is reported as IAB_SKU_DETAILS_EMPTY.
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0, resultCode = CashChargeTask.ResultCode.IAB_SKU_DETAILS_EMPTY
                    )
                )
                return@launch
            }

            // ============== above = QUERY_SKU_DETAIL ==============

            // start billing flow
            val startBillingFlowResult = launchBillingFlow(skuDetailsList.first())
            // Only a failure to open the purchase screen ends the task here. On success the
            // coroutine finishes and the result comes later from purchasesUpdatedListener.
            val startBillingFlowResultCode = startBillingFlowResult.toResultCode()
            if (startBillingFlowResultCode.isFail()) {
                finishSelf(
                    CashChargeTask.TaskResult(
                        charged = 0,
                        resultCode = startBillingFlowResultCode,
                        message = "failed launchBillingFlow. ${startBillingFlowResult.debugMessage}"
                    )
                )
                return@launch
            }
        }
    }

    /**
     * BillingFlow 결과가 나오면(PurchasesUpdatedListener 콜백 반환) 여기서 정리하고 결과메세지를 반환한다.
     */
    internal fun finishSelf(result: CashChargeTask.TaskResult) {
        // compareAndSet makes only the first caller go on, so later results from racing callbacks
        // are dropped.
        if (finished.compareAndSet(false, true)) {
            if (result.isOk()) {
                setNewStatus(CashChargeTask.Status.FINISH)
            } else {
                setNewStatus(CashChargeTask.Status.ERROR)
            }

            // Avoids building a client just to close it when the task ends before the connection
            // step.
            if (ObjectExtensions.isLazyInitialized(this::billingClient)) {
                val connectionState = billingClient.connectionState
                // The connection is closed only while connected or connecting, so a client that is
                // already closed is left as it is.
                if (connectionState == BillingClient.ConnectionState.CONNECTED ||
                    connectionState == BillingClient.ConnectionState.CONNECTING
                ) {
                    printNelo("[endConnection]")
                    // billingClient 연결 해제
                    billingClient.endConnection()
                }
            }

            printNelo("[finish] result: $result")

            // resume 은 한번만 호출해야 하므로 finished 로 중복 호출을 막는다.
            continuation.resume(result)
        }
    }

    /**
     * 구글 API 통해 구매하기 위해 띄우는 part
     */
    private fun launchBillingFlow(skuDetails: SkuDetails): BillingResult {
        // Marks the stage where the user sees the Play purchase screen.
        setNewStatus(CashChargeTask.Status.PURCHASE)

        // The account id set here is attached to the purchase and later read back in
        // chargeAndConsume to build the charge request.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(obfuscatedAccountId)
            .build()

        // The returned result only tells whether the screen could be opened. The purchase itself
        // is reported to purchasesUpdatedListener.
        val billingResult = billingClient.launchBillingFlow(
            activity, billingFlowParams
        )
        printNelo("[launchBillingFlow] billingResult: ${billingResult.toLogString()}")
        return billingResult
    }

    /**
     * Nelo api 프린트
     */
    private fun printNelo(msg: String, e: Throwable? = null) {
        // getAndIncrement gives each log line a unique sequence number, which orders log lines
        // from callbacks and coroutines.
        NLogger.i(TAG, "printNelo", "[${processSequence.getAndIncrement()}] processId: $processId,\n$msg", e)
    }

    /**
     * With a 500 ms interval and 3 attempts, a failing new charge waits about one second in total
     * before its last result is used.
     */
    companion object {
        private val TAG = IABCashChargeTask::class.java.simpleName

        /**
         * 구매권 충전 재시도 간격 (ms)
         */
        private const val CHARGE_RETRY_INTERVAL_MS = 500L

        /**
         * 구매권 충전 시도 횟수
         */
        private const val DEFAULT_CHARGE_RETRY_COUNT = 3
    }
}
