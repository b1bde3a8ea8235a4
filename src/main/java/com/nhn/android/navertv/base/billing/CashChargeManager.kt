/*
 * Runs one cash charge from start to finish: it checks the network, validates the ticket, reads
 * the cash configs, may show the guide sheet, picks a payment method, runs a payment task and
 * reports a single Result to onFinished on the main thread. requestChargeCash starts one coroutine
 * on coroutineScope. Each step returns a Result, and any step that is not OnGoing ends the flow
 * through finish. finish logs, hides the loading dialog, shows a toast or dialog for the code,
 * then calls onFinished. processId and processSequence tag every log line and are passed to the
 * tasks, and loadingDialog is reused and follows task status changes.
 */
package com.nhn.android.navertv.base.billing

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentGuideBottomSheetDialogFragment
import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentListBottomSheetDialogFragment
import com.nhn.android.navertv.base.multimodule.ModuleContractLocator
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.network.client.model.cash.CashConfigsResult
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.PurchaseLoadingDialog
import com.nhn.android.navertv.base.ui.dialog.SimpleDialog
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * [결재수단 분기 및 충전을 진행하는중]
 * 1. 코루틴을 이용하여 항상 IO 쓰레드에서 로직을 수행 메인쓰레드를 막는 일이 없도록 수행한다.
 * 2. 사용자에게 로딩 팝업을 띄워야하는 경우에는 Main 쓰레드 내에서 팝업을 띄운다.
 * 3. 로딩팝업을 띄우야하고, 로직수행을 막아야하는 경우에는 생성자에 CoroutineScope 을 설정한다.
 * 4. 로깅을 하기위해 processId 와 processSequence 를 사용한다.
 */
class CashChargeManager(
    private val activity: ComponentActivity,
    internal val fragmentManager: FragmentManager,
    internal val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    internal val chargeRequest: ChargeRequest,
    private val onFinished: (Result) -> Unit,
) {
    /**
     * The codes before ON_GOING_DEFAULT end a flow. The ON_GOING codes let requestChargeCash
     * continue, and two of them also choose the task: ON_GOING_NPAY_CHARGE builds the NPay task,
     * ON_GOING_GOOGLE_PLAY_CHARGE builds the IAB task, and executeTaskByPaymentOption builds no
     * task for any other code.
     */
    enum class ResultCode {
        // 충전완료 및 충전 실패에 대한 코드
        CHARGED,
        NETWORK_DISCONNECTED,
        CASH_TICKET_VALIDATE_UNKNOWN_ERROR,
        CASH_TICKET_VALIDATE_ERROR_WITH_SHOWN_DIALOG,
        CASH_TICKET_VALIDATE_ERROR_WITH_MESSAGE,
        CASH_TICKET_VALIDATE_ERROR_SKIP_MESSAGE,
        COROUTINE_ERROR,
        CLOSED_GUIDE_BOTTOM_SHEET,
        /**
         * handleResultInternal has no branch for this code and such a Fail carries no taskResult,
         * so closing the payment list ends the flow with no toast or dialog.
         */
        CLOSED_PAY_OPTION_BOTTOM_SHEET,
        FAILED_CHARGING,
        OBFUSCATED_ACCOUNT_ID_IS_BLANK,
        FAILED_UNKNOWN,

        // 아직 진행 중인 경우에 대한 코드
        ON_GOING_DEFAULT,
        ON_GOING_NPAY_CHARGE,
        ON_GOING_GOOGLE_PLAY_CHARGE,
    }

    /**
     * Each subclass overrides code as a constructor property, so data-class equality and toString
     * include it, and the log line in finish prints the full subclass.
     */
    sealed class Result(open val code: ResultCode) {
        data class Success(
            override val code: ResultCode,
            val chargedCash: Int,
        ) : Result(code)

        /**
         * message defaults to an empty string, not null, so messageOrNull returns "" for a Fail
         * built without a message. taskResult is filled only when a payment task actually ran.
         */
        data class Fail(
            override val code: ResultCode,
            val message: String = "",
            val taskResult: CashChargeTask.TaskResult? = null,
            val throwable: Throwable? = null,
        ) : Result(code)

        data class OnGoing(
            override val code: ResultCode,
        ) : Result(code)

        /**
         * requestChargeCash relies only on isOnGoing: anything that is not OnGoing, Success
         * included, stops the flow.
         */
        val isSuccess get() = this is Success
        val isFail get() = this is Fail
        val isOnGoing get() = this is OnGoing

        /**
         * Each of these accessors returns null for any subclass other than the one it reads from.
         */
        fun messageOrNull(): String? {
            return (this as? Fail)?.message
        }

        fun taskResultOrNull(): CashChargeTask.TaskResult? {
            return (this as? Fail)?.taskResult
        }

        fun exceptionOrNull(): Throwable? {
            return (this as? Fail)?.throwable
        }

        fun getOrNull(): Int? {
            return (this as? Success)?.chargedCash
        }

        /**
         * The defaults make fail() mean FAILED_UNKNOWN and onGoing() mean ON_GOING_DEFAULT, which
         * is the code the guide sheet's next button produces.
         */
        companion object {
            fun success(
                code: ResultCode = ResultCode.CHARGED,
                chargedCash: Int,
            ): Success {
                return Success(code, chargedCash)
            }

            fun fail(
                code: ResultCode = ResultCode.FAILED_UNKNOWN,
                message: String = "",
                taskResult: CashChargeTask.TaskResult? = null,
                throwable: Throwable? = null,
            ): Fail {
                return Fail(code, message, taskResult, throwable)
            }

            fun onGoing(
                code: ResultCode = ResultCode.ON_GOING_DEFAULT,
            ): OnGoing {
                return OnGoing(code)
            }
        }
    }

    /**
     * A random UUID is created once per manager, so every log line and every task of one charge
     * attempt shares it.
     */
    private val processId: String = UUID.randomUUID().toString()
    /**
     * Starts at 1 and printNelo increments it on each call. This same AtomicInteger object is also
     * passed to the task constructors.
     */
    private val processSequence: AtomicInteger = AtomicInteger(1)
    /**
     * Null until the first showLoadingDialog call; after that the same instance is shown and
     * dismissed again rather than rebuilt.
     */
    private var loadingDialog: PurchaseLoadingDialog? = null

    /**
     * Catches exceptions that escape the requestChargeCash coroutine and logs them. It then
     * launches a new coroutine on Main that hides the loading dialog and sends FAILED_UNKNOWN
     * straight to onFinished, which skips handleResultInternal, so no toast is shown on this path.
     */
    internal val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { context, throwable ->
            printNelo("CoroutineExceptionHandler", "context: $context\nthrowable: $throwable")
            coroutineScope.launch(Dispatchers.Main) {
                hideLoadingDialog()
                dispatchFinishOnMain(Result.fail(ResultCode.FAILED_UNKNOWN))
            }
        }

    /**
     * Returns at once; the outcome arrives only through onFinished. Calling it again while a flow
     * runs starts a second flow that shares processId, processSequence and loadingDialog.
     */
    fun requestChargeCash() {
        // The Dispatchers.IO in this context replaces whatever dispatcher the scope carries, so
        // the network calls and config fetch run off the main thread. Only the bottom sheets and
        // the final callback switch to Main.
        coroutineScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            if (NetworkUtils.isNetworkNotConnected()) {
                // 1.1. 반드시 네트워크 연결상태를 체크한다.
                finish(Result.fail(ResultCode.NETWORK_DISCONNECTED))
                return@launch
            }

            // 1.2. 서버로 부터 캐시 티켓의 유효성 검사 결과를 가져온다.
            val validateResult = validateCashTicket(chargeRequest.itemId)
            // Only an OnGoing validation lets the flow go on. For example,
            // Fail(CASH_TICKET_VALIDATE_ERROR_WITH_MESSAGE, "msg") ends it here, and finish toasts
            // "msg".
            if (validateResult.isOnGoing.not()) {
                // 1.2.1. Result 객체로 부터 ON_GOING 상태인경우 진행을 하고, 그렇지 않은 경우에는 모두 종료한다.
                finish(validateResult)
                return@launch
            }

            // 2.1. 최신 캐시 관련 설정을 가져온다.
            val cashConfigsResult: CashConfigsResult? = fetchCashConfigs()

            // 2.2. 현재 분기를 위한 nPay 사용여부를 결정한다.
            val shouldShowNPay: Boolean = shouldShowNPay(cashConfigsResult)
            // Only logs; the branch choice is already fixed by shouldShowNPay.
            if (DeveloperOptions.isEnableCashChargeForceOverseaManualControl.not() && shouldShowNPay.not()) {
                // 2.2.1. nPay 노출가능여부가 거짓인 경우에는 해외 아이피로 간주한다.
                printNelo("requestChargeCash", "Detected as an overseas IP")
            }

            // With developer options off, the guide opens only when NPay is visible and the guide
            // has never been shown before.
            if (shouldShowPaymentGuideBottomSheet(shouldShowNPay)) {
                // 3.1. 사용자의 구매가능여부에 따라 구매 가이드 화면 및 결과값을 가져온다.
                val guideResult: Result = showPaymentGuideBottomSheet()

                // 3.2. 한번이라도 구매가이드 화면을 노출했던 적이 표시한다.
                DefaultPreference.INSTANCE.markPaymentGuideExposedOnce()

                // The guide is marked as exposed before this check, so closing it without tapping
                // next still hides it on later attempts.
                if (guideResult.isOnGoing.not()) {
                    // 3.2.1. 진행가능한 경우가 아니라면 모두 종료한다. 예외적으로 가이드 화면만 열린 경우에는 구매 선택 창을 열지 않아야 한다.
                    finish(guideResult)
                    return@launch
                }
            }

            // When NPay is hidden, no picker appears, and Google Play is chosen as if the user had
            // tapped it.
            val payOptionResult: Result = if (shouldShowNPay.not()) {
                // 4.1. 사용자가 해외 아이피를 사용하는 경우에는 결제 수단 선택창을 열지 않고 Google Play Billing 으로 충전을 진행한다.
                Result.onGoing(ResultCode.ON_GOING_GOOGLE_PLAY_CHARGE)
            } else {
                // 4.2. 결제 수단 선택창을 우선 띄운다.
                showPaymentListBottomSheet()
            }

            // Reached with ON_GOING_NPAY_CHARGE or ON_GOING_GOOGLE_PLAY_CHARGE, or with
            // CLOSED_PAY_OPTION_BOTTOM_SHEET when the picker was dismissed; the CLOSED code ends
            // the flow here.
            if (payOptionResult.isOnGoing.not()) {
                // 4.3. 최종적으로 결제 수단이 선택된 경우에만 진행이 가능하다.
                finish(payOptionResult)
                return@launch
            }

            // The user may have stayed on the bottom sheets for some time, so the connection is
            // checked again before any payment starts.
            if (NetworkUtils.isNetworkNotConnected()) {
                // 4.4. 결제 수단이 선택된 이후에는 네트워크 연결 여부를 다시한번 체크한다.
                finish(Result.fail(ResultCode.NETWORK_DISCONNECTED))
                return@launch
            }

            // 4.5. Google Play 결제는 obfuscatedAccountId 가 없으면 진행하지 않는다.
            val obfuscatedAccountId = cashConfigsResult?.obfuscatedAccountId ?: ""
            if (payOptionResult.code == ResultCode.ON_GOING_GOOGLE_PLAY_CHARGE && obfuscatedAccountId.isBlank()) {
                finish(Result.fail(ResultCode.OBFUSCATED_ACCOUNT_ID_IS_BLANK))
                return@launch
            }

            // 5.1. 선택된 결제 수단별로 각 Task 별로 충전을 시도하고 결과를 가져온다.
            val taskResult: CashChargeTask.TaskResult? =
                executeTaskByPaymentOption(payOptionResult, obfuscatedAccountId)

            // 5.2. Task 결과로 최종 결과값을 만든다.
            // 충전된 캐시가 0 이하이면 충전 실패로 간주한다.
            val finishResult: Result = getResultByTaskResult(taskResult)

            // 5.3. 각 Task 별로 모두 완료된 결과값을 넘겨주면서 해당 충전 작업을 모두 종료한다.
            finish(finishResult)
        }
    }

    /**
     * The callback resumes on success or failure, the error listener on server errors (after a
     * dialog, or after a redirect and a second check).
     */
    private suspend fun validateCashTicket(ticketId: String): Result {
        // Validates the ticket with the platform string "ANDROID". The callback and the error
        // listener share one continuation, and suspendCoroutine throws IllegalStateException if it
        // is resumed twice, so only one of them may resume it for a request. This wait does not
        // end on cancellation.
        return suspendCoroutine { continuation ->
            val errorListener = ValidateCashTicketErrorListener(continuation, this)
            CashApiV2Client.api.validate(ticketId, "ANDROID").enqueue(
                ValidateCashTicketCallback(errorListener, continuation)
            )
        }
    }

    /**
     * The order is log, hide the loading dialog, show the toast or dialog for the code, then call
     * onFinished. This way the user-facing error UI is queued before the caller reacts to the
     * result.
     */
    internal suspend fun finish(result: Result) {
        printNelo("finish", "charge result: $result.\nrequest: $chargeRequest")
        hideLoadingDialog()
        handleResultInternal(result)
        dispatchFinishOnMain(result)
    }

    /**
     * Any exception, network or parsing, becomes null instead of failing the charge; the caller
     * decides what a null config means.
     */
    private suspend fun fetchCashConfigs(): CashConfigsResult? {
        return runCatching {
            CashApiV2Client.api.getCashConfigs().awaitBaseModel().result
        }.getOrNull()
    }

    /**
     * The cases are checked top to bottom, so the developer flag wins even when NPay is hidden.
     * Example: flag off, NPay shown, never exposed before gives true; the same with the guide
     * already exposed gives false.
     */
    private fun shouldShowPaymentGuideBottomSheet(
        exposureNPay: Boolean,
    ): Boolean {
        return when {
            DeveloperOptions.isEnablePaymentGuideExposeForce -> {
                // 개발 옵션이 켜져 있다면 무조건 켜져야한다.
                true
            }

            exposureNPay.not() -> {
                // nPay 가 노출되지 않는 경우
                false
            }

            DefaultPreference.INSTANCE.isPaymentGuideExposedOnce -> {
                // 한번이라도 구매 가이드 화면을 노출한 적이 있다면
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * With manual control on, the configs are ignored and the forced-overseas flag is inverted:
     * forced overseas on gives false, which leads straight to Google Play. Otherwise the server's
     * showNPay is used, and missing configs count as false.
     */
    private fun shouldShowNPay(cashConfigsResult: CashConfigsResult?): Boolean {
        return if (DeveloperOptions.isEnableCashChargeForceOverseaManualControl) {
            // ForceOverseaManualControl 이 켜져 있으면 "해외 아이피 강제 설정" 값을 따라간다.
            DeveloperOptions.isEnableCashChargeForcePaymentOverseaIp.not()
        } else {
            cashConfigsResult?.showNPay ?: false
        }
    }

    /**
     * Turns the guide sheet's callbacks into one suspending call on Main. Next resumes with
     * ON_GOING_DEFAULT and then dismisses. The onDismiss that follows finds the continuation no
     * longer active, so the isActive checks keep it from being resumed twice.
     */
    private suspend fun showPaymentGuideBottomSheet(): Result {
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val dialog = PaymentGuideBottomSheetDialogFragment()
                dialog.onDismiss = {
                    if (continuation.isActive) {
                        continuation.resume(Result.fail(ResultCode.CLOSED_GUIDE_BOTTOM_SHEET))
                    }
                }
                dialog.onNextClickListener = {
                    if (continuation.isActive) {
                        continuation.resume(Result.onGoing())
                    }
                    dialog.dismiss()
                }
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Works like the guide sheet: the first callback decides the result. A dismiss after either
     * charge button finds the continuation already resumed and is ignored.
     */
    private suspend fun showPaymentListBottomSheet(): Result {
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val dialog = PaymentListBottomSheetDialogFragment()
                dialog.onDismiss = {
                    if (continuation.isActive) {
                        // 결제수단창에서 결제수단을 고르지 않고 닫은 경우에는 그냥 스킵한다.
                        continuation.resume(Result.fail(ResultCode.CLOSED_PAY_OPTION_BOTTOM_SHEET))
                    }
                }
                dialog.onNPayChargeListener = {
                    if (continuation.isActive) {
                        continuation.resume(Result.onGoing(ResultCode.ON_GOING_NPAY_CHARGE))
                    }
                    dialog.dismiss()
                }
                dialog.onGooglePlayChargeListener = {
                    if (continuation.isActive) {
                        continuation.resume(Result.onGoing(ResultCode.ON_GOING_GOOGLE_PLAY_CHARGE))
                    }
                    dialog.dismiss()
                }
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Opens redirectUrl in a browser through the activity result registry and suspends until that
     * activity returns. The returned result is ignored, and the continuation is resumed only while
     * the calling job is active.
     */
    internal suspend fun launchRedirectUrl(redirectUrl: String) {
        suspendCoroutine { continuation ->
            val intent = BrowserUtils.createLaunchBrowserIntent(activity, redirectUrl)
            var activityResultLauncher: ActivityResultLauncher<Intent>? = null
            val key = ObjectExtensions.getSimpleNameTag(this)
            val format = "$key::launchRedirectUrl"

            // Registering directly on the registry is not tied to a lifecycle, so the callback
            // unregisters the launcher itself once the result arrives.
            val launcher = activity.activityResultRegistry
                .register(format, ActivityResultContracts.StartActivityForResult()) {
                    activityResultLauncher?.unregister()

                    // 결과값은 무시한다.
                    if (continuation.context.isActive) {
                        continuation.resume(Unit)
                    }
                }
            launcher.launch(intent)
            activityResultLauncher = launcher
        }
    }

    /**
     * Runs onFinished on Main whatever thread the flow is on.
     */
    private suspend fun dispatchFinishOnMain(result: Result) {
        withContext(Dispatchers.Main) {
            onFinished(result)
        }
    }

    private suspend fun executeTaskByPaymentOption(
        payOptionResult: Result,
        obfuscatedAccountId: String,
    ): CashChargeTask.TaskResult? {
        val cashChargeTask: CashChargeTask? = when (payOptionResult.code) {
            ResultCode.ON_GOING_NPAY_CHARGE -> {
                NPayCashChargeTask(processId, processSequence, activity, chargeRequest)
            }

            ResultCode.ON_GOING_GOOGLE_PLAY_CHARGE -> {
                IABCashChargeTask(processId, processSequence, coroutineScope, activity, chargeRequest, obfuscatedAccountId)
            }

            else -> {
                null
            }
        }

        // Attached before charge() so status changes during the charge reach
        // handleTaskStatusChangedInternal and update the loading dialog.
        cashChargeTask?.statusListener = CashChargeTask.StatusListener { oldStatus, newStatus -> handleTaskStatusChangedInternal(oldStatus, newStatus) }

        val taskResult: CashChargeTask.TaskResult? = cashChargeTask?.charge()
        return taskResult
    }


    /**
     * Examples: null gives Fail(FAILED_UNKNOWN). charged = 1000 gives Success(CHARGED, 1000).
     * charged = 0 gives Fail(FAILED_CHARGING) carrying the task result and its throwable, which
     * handleResultInternal then reads.
     */
    private fun getResultByTaskResult(taskResult: CashChargeTask.TaskResult?): Result {
        val result = if (taskResult == null) {
            Result.fail(ResultCode.FAILED_UNKNOWN)
        } else if (taskResult.charged > 0) {
            Result.success(ResultCode.CHARGED, taskResult.charged)
        } else {
            Result.fail(ResultCode.FAILED_CHARGING, taskResult = taskResult, throwable = taskResult.throwable)
        }
        return result
    }

    /**
     * Turns the final code into user feedback. Codes not listed here go to the else branch, which
     * acts only when the Fail carries a taskResult; in this file that is only FAILED_CHARGING from
     * getResultByTaskResult.
     */
    private fun handleResultInternal(result: Result) {
        when (result.code) {
            ResultCode.CHARGED -> {
                // 묵시적으로 Result 콜백에서 처리가 되기 때문에 별도로 처리하지 않는다.
            }

            ResultCode.CASH_TICKET_VALIDATE_ERROR_WITH_SHOWN_DIALOG -> {
                // Dialog 로 이미 처리 했으니까 아무 동작도 하지 않아야 한다.
            }

            ResultCode.CASH_TICKET_VALIDATE_UNKNOWN_ERROR -> {
                NToast.showLong(R.string.cash_charge_failed_please_try_again)
            }

            ResultCode.CASH_TICKET_VALIDATE_ERROR_WITH_MESSAGE -> {
                // 서버로 부터 내려온 메시지가 있는 경우에는 해당 메시지를, 혹은 고정 메시지를 제공한다.
                val message = result.messageOrNull()
                NToast.showLong(message ?: ResourceUtils.getString(R.string.cash_charge_failed_please_try_again))
            }

            ResultCode.COROUTINE_ERROR -> {
                NToast.showLong(R.string.cash_charge_failed_please_try_again)
            }

            ResultCode.NETWORK_DISCONNECTED -> {
                // 반드시 네트워크 연결상태를 체크하지만, 네트워크 연결이 끊기는 예외적인 상황이 있을수 있다.
                showNetworkDisconnectedDialog()
            }

            ResultCode.FAILED_UNKNOWN -> {
                NToast.showLong(R.string.cash_charge_failed_please_try_again)
            }

            else -> {
                val taskResult = result.taskResultOrNull() ?: return
                // Most task codes share one rule: show the disconnected dialog when offline,
                // otherwise the generic retry toast. Task codes not listed fall into the empty
                // else and show nothing.
                when (taskResult.resultCode) {
                    CashChargeTask.ResultCode.IAB_SKU_DETAILS_EMPTY -> {
                        // 예상치 못한 에러이기 때문에 일반 에러 메시지를 보여준다.
                        if (NetworkUtils.isNetworkNotConnected()) {
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }

                    // A non-cancelable dialog is shown instead of a retry toast, because retrying
                    // would not change this error.
                    CashChargeTask.ResultCode.IAB_BILLING_UNAVAILABLE -> {
                        showGooglePlayBillingUnavailableDialog()
                    }

                    CashChargeTask.ResultCode.IAB_DEVELOPER_ERROR -> {
                        if (NetworkUtils.isNetworkNotConnected()) {
                            // 일단 네트워크 체크를 한번 더 한다.
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }

                    // A dialog offering a route to customer inquiry is used here, rather than a
                    // retry toast.
                    CashChargeTask.ResultCode.IAB_ITEM_ALREADY_OWNED -> {
                        // 소진안된 상품이 있는경우.
                        showChargeFailedDialogItemAlreadyOwnedHasNotBeenConsumed()
                    }

                    CashChargeTask.ResultCode.IAB_ERROR,
                    CashChargeTask.ResultCode.IAB_SERVICE_DISCONNECTED,
                    CashChargeTask.ResultCode.IAB_FEATURE_NOT_SUPPORTED,
                    -> {
                        if (NetworkUtils.isNetworkNotConnected()) {
                            // 일단 네트워크 체크를 한번 더 한다.
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }

                    CashChargeTask.ResultCode.IAB_SERVICE_TIMEOUT -> {
                        if (NetworkUtils.isNetworkNotConnected()) {
                            // 일단 네트워크 체크를 한번 더 한다.
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }

                    CashChargeTask.ResultCode.SERIES_ON_NOT_FOUND_TICKET,
                    CashChargeTask.ResultCode.SERIES_ON_CHARGE_FAIL,
                    CashChargeTask.ResultCode.SERIES_ON_NOT_FOUND_PACKAGE,
                    CashChargeTask.ResultCode.SERIES_ON_INVALID_RECEIPT,
                    -> {
                        // 서버에서 정의한 별도의 메시지를 보여주지 않고 고정 메시지를 보여준다.
                        if (NetworkUtils.isNetworkNotConnected()) {
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }

                    // The string resource passed in sets the message; the title and listener are
                    // fixed in the helper.
                    CashChargeTask.ResultCode.SERIES_ON_DIFFERENT_OBFUSCATED_ACCOUNT_ID -> {
                        // 현재 로그인 정보와 다른 계정으로 충전한이력이 있다.
                        showChargeFailedDialogItemAlreadyOwnedInvalidNaverId(R.string.cash_charge_failed_differnt_user_id)
                    }

                    CashChargeTask.ResultCode.SERIES_ON_CHARGING_NETWORK_DISCONNECTED -> {
                        showNetworkDisconnectedDialog()
                    }

                    CashChargeTask.ResultCode.IAB_PURCHASES_EMPTY,
                    CashChargeTask.ResultCode.SERIES_ON_UNKNOWN,
                    CashChargeTask.ResultCode.NPAY_REDIRECT_URL_IS_NULL,
                    CashChargeTask.ResultCode.NPAY_REDIRECT_URL_FETCHING_ERROR,
                    CashChargeTask.ResultCode.NPAY_RESULT_BUNDLE_IS_NULL,
                    CashChargeTask.ResultCode.IAB_UNKNOWN,
                    CashChargeTask.ResultCode.NPAY_UNKNOWN,
                    CashChargeTask.ResultCode.UNKNOWN,
                    CashChargeTask.ResultCode.SERIES_ON_BILLING_BOOK_ERROR,
                    CashChargeTask.ResultCode.SERIES_ON_ALREADY_RECEIPT,
                    CashChargeTask.ResultCode.IAB_COROUTINE_CANCELED,
                    -> {
                        // 예상치 못한 코드들은 모두 일반에러 혹은 네트워크 필요 여부를 판단하여 노출한다.
                        if (NetworkUtils.isNetworkNotConnected()) {
                            showNetworkDisconnectedDialog()
                        } else {
                            NToast.showLong(R.string.cash_charge_failed_please_try_again)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * setCancelable(false) means the user has to close this through its buttons, which
     * NetworkDisconnectedDialogListener handles; TAG is shared with the other dialogs.
     */
    private fun showNetworkDisconnectedDialog() {
        ConfirmDialog.Builder()
            .setTitle(R.string.error)
            .setMessage(R.string.network_disconnected)
            .setCancelable(false)
            .setOnDialogListener(NetworkDisconnectedDialogListener())
            .build()
            .show(fragmentManager, TAG)
    }

    private fun showGooglePlayBillingUnavailableDialog() {
        ConfirmDialog.Builder()
            .setTitle(R.string.error)
            .setMessage(R.string.cash_charge_failed_billing_unavailable)
            .setCancelable(false)
            .setOnDialogListener(GooglePlayBillingUnavailableDialogListener())
            .build()
            .show(fragmentManager, TAG)
    }

    private fun showChargeFailedDialogItemAlreadyOwnedHasNotBeenConsumed() {
        val title = ResourceUtils.getString(R.string.cash_charge_failed_dialog_title)
        val message = ResourceUtils.getString(R.string.cash_charge_failed_please_contact_us_dialog_message)
        // A positive answer starts the customer inquiry activity from the CS contract. Either
        // answer then dismisses with state loss allowed, so closing works even after state has
        // been saved.
        SimpleDialog.newPositiveAndNegativeDialog(title, message, false) { dialog, isPositive ->
            if (isPositive) {
                // 고객센터 화면으로 이동
                activity.startActivity(ModuleContractLocator.CS.createCustomerInquiryActivityIntent(activity))
            }
            dialog.dismissAllowingStateLoss()
        }.show(fragmentManager, TAG)
    }

    private fun showChargeFailedDialogItemAlreadyOwnedInvalidNaverId(@StringRes messageId: Int) {
        ConfirmDialog.Builder()
            .setTitle(R.string.cash_charge_failed_dialog_title)
            .setMessage(messageId)
            .setCancelable(false)
            .setOnDialogListener(AlreadyOwnedInvalidNaverIdDialogListener())
            .build()
            .show(fragmentManager, TAG)
    }

    /**
     * Logs every transition with both statuses, then hands the dialog update to a new coroutine on
     * Main in coroutineScope, whatever thread the task reported from.
     */
    private fun handleTaskStatusChangedInternal(
        oldStatus: CashChargeTask.Status,
        newStatus: CashChargeTask.Status,
    ) {
        printNelo("handleTaskStatusChangedInternal", "oldStatus: $oldStatus -> newStatus: $newStatus")

        // 로딩 팝업 등 UI 작업은 Main 쓰레드에서 수행한다.
        coroutineScope.launch(Dispatchers.Main) {
            updateLoadingDialog(newStatus)
        }
    }

    /**
     * Each call uses up one sequence number, so the first log of a flow reads "[1] processId: …"
     * and the next "[2] …", which keeps the lines ordered in the log.
     */
    internal fun printNelo(prefix: String, message: String, throwable: Throwable? = null) {
        NLogger.i(TAG, prefix, "[${processSequence.getAndIncrement()}] processId: $processId,\n$message", throwable)
    }

    /**
     * Does nothing while the dialog is already shown. Otherwise it creates the dialog once and
     * shows it with the 30-second timeout.
     */
    internal fun showLoadingDialog() {
        if (loadingDialog?.isShown == true) {
            // 이미 노출 중이면 다시 띄우지 않는다.
            return
        }

        if (loadingDialog == null) {
            loadingDialog = PurchaseLoadingDialog()
        }

        loadingDialog?.show(fragmentManager, TAG, LOADING_DIALOG_TIMEOUT_MS)
    }

    /**
     * Dismisses only a shown dialog and keeps the instance, so a later showLoadingDialog can reuse
     * it.
     */
    internal fun hideLoadingDialog() {
        if (loadingDialog?.isShown == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Used as the logger tag and as the fragment tag for every dialog and bottom sheet this
         * class shows.
         */
        internal val TAG = CashChargeManager::class.java.simpleName
        /**
         * 30,000 ms, that is 30 seconds, passed to PurchaseLoadingDialog.show.
         */
        private const val LOADING_DIALOG_TIMEOUT_MS = 30_000L
    }
}
