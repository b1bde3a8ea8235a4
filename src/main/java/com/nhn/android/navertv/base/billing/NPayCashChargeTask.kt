/*
 * Runs one cash charge through the NPay web view as a single suspend call. charge sets PREPARE and
 * asks CashApiV2Client for a redirect URL for the ticket group and price. It returns an error
 * result if that request throws or gives a blank URL. Otherwise it launches the web view activity
 * and suspends until the activity result is mapped to a TaskResult. Status moves PREPARE,
 * PURCHASE, then FINISH or ERROR through setNewStatus. Each log line carries processId and the
 * next number from the shared processSequence counter.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.network.client.model.cash.NPayChargeRequestBody
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.npay.NPayUtils
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NPayCashChargeTask (
    private val processId: String,
    private val processSequence: AtomicInteger,
    private val activity: ComponentActivity,
    private val chargeRequest: ChargeRequest,
) : BaseChargeTask() {
    /**
     * Returns null when the response, its result or its redirectUrl is null; exceptions from the
     * call propagate to charge, which catches them.
     */
    private suspend fun fetchNPayChargeUrl(chargeRequest: ChargeRequest): String? {
        val body = with(chargeRequest) {
            NPayChargeRequestBody(1, price, NPAY_PLATFORM_TYPE)
        }
        val baseModel = CashApiV2Client.api.getNPayChargeUrl(
            chargeRequest.ticketGroupId,
            body
        )
        return baseModel?.result?.redirectUrl
    }

    private suspend fun launchNPayWebView(redirectUrl: String, chargeCash : Int): CashChargeTask.TaskResult {
        setNewStatus(CashChargeTask.Status.PURCHASE)

        printNelo("[launchNPayWebView] redirectUrl: ${redirectUrl}, chargeCash: ${chargeCash}")

        // The coroutine resumes only from the activity result callback; each resume is wrapped in
        // runCatching so an IllegalStateException from a second resume is swallowed inside the
        // callback.
        return suspendCancellableCoroutine {
            // Kept as a nullable var because the callback is built before registration exists; the
            // callback unregisters it so the key is released after one result.
            var launcher: ActivityResultLauncher<Intent>? = null
            val callback = ActivityResultCallback<ActivityResult> { result ->
                launcher?.unregister()

                // result codes returned by the NPay web view activity
                when (result.resultCode) {
                    // 3000 maps to OK with the cash read from the "chargeCash" extra;
                    // Bundle.getInt gives 0 when that key is absent.
                    3000 -> {
                        val intent: Intent? = result.data
                        val extras = intent?.extras
                        // A success code with no extras still fails: it returns 0 cash and
                        // NPAY_RESULT_BUNDLE_IS_NULL.
                        if(extras == null){
                            runCatching {
                                it.resume(CashChargeTask.TaskResult(0, CashChargeTask.ResultCode.NPAY_RESULT_BUNDLE_IS_NULL))
                            }
                        }else{
                            val cash = extras.getInt("chargeCash")
                            runCatching {
                                it.resume(CashChargeTask.TaskResult(cash, CashChargeTask.ResultCode.OK))
                            }
                        }
                    }

                    // These three codes count as a user cancel; every other code, including
                    // Activity.RESULT_CANCELED (0), ends in NPAY_UNKNOWN.
                    1000,
                    1001,
                    3001 -> {
                        runCatching {
                            it.resume(CashChargeTask.TaskResult(0, CashChargeTask.ResultCode.NPAY_CANCELED))
                        }
                    }

                    else -> {
                        runCatching {
                            it.resume(CashChargeTask.TaskResult(0, CashChargeTask.ResultCode.NPAY_UNKNOWN))
                        }
                    }

                }
            }

            // This register overload takes no LifecycleOwner, so it can run after the activity has
            // started, but it must be unregistered by hand, as the callback does.
            val registeredLauncher = activity.activityResultRegistry.register(
                "${getSimpleNameTag()}::launchNPayWebView",
                ActivityResultContracts.StartActivityForResult(),
                callback
            )

            val intent = NPayUtils.createInsufficientChargingCashIntent(activity, redirectUrl, chargeCash)
            registeredLauncher.launch(intent)
            // Assigned after launch; the callback reads it only when the result returns.
            launcher = registeredLauncher
        }
    }

    override suspend fun charge(): CashChargeTask.TaskResult {
        setNewStatus(CashChargeTask.Status.PREPARE)

        // Any Throwable from the request yields NPAY_REDIRECT_URL_FETCHING_ERROR with the
        // throwable attached, and on this path status stays PREPARE.
        val redirectUrl = try {
            fetchNPayChargeUrl(chargeRequest)
        } catch (e: Throwable) {
            return CashChargeTask.TaskResult(0, CashChargeTask.ResultCode.NPAY_REDIRECT_URL_FETCHING_ERROR, throwable = e)
        }

        if (redirectUrl.isNullOrBlank()) {
            setNewStatus(CashChargeTask.Status.ERROR)
            return CashChargeTask.TaskResult(0, CashChargeTask.ResultCode.NPAY_REDIRECT_URL_IS_NULL)
        }

        // The web view gets totalCoinAmount, while the URL request above was built from price.
        val chargeCash = chargeRequest.totalCoinAmount

        val taskResult = launchNPayWebView(redirectUrl, chargeCash)

        printNelo("npay billing result: ${redirectUrl}")

        // Only an OK result sets FINISH; canceled, unknown and missing-bundle results all set
        // ERROR.
        if(taskResult.isOk()) {
            setNewStatus(CashChargeTask.Status.FINISH)
        } else {
            setNewStatus(CashChargeTask.Status.ERROR)
        }

        return taskResult
    }

    private fun printNelo(msg: String, e: Throwable? = null) {
        // getAndIncrement spends one number per log line; a counter at 1 prints [1] and then holds
        // 2.
        NLogger.i(TAG, "printNelo", "[${processSequence.getAndIncrement()}] processId: ${processId}\n$msg", e)
    }

    companion object {
        private val TAG = NPayCashChargeTask::class.java.simpleName
        private const val NPAY_PLATFORM_TYPE = "ANDROID"
    }
}
