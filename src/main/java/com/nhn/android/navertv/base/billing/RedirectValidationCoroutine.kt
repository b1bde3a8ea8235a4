/*
 * Opens a redirect URL through the charge manager and then asks the cash API to validate the
 * ticket's item id. It resumes the waiting continuation with an ongoing result on success, or with
 * a validation failure otherwise. Because a Continuation may be resumed only once, each instance
 * should run execute just once.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.network.exception.ResponseCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.await

class RedirectValidationCoroutine(
    private val manager: CashChargeManager,
    private val redirectUrl: String,
    private val continuation: Continuation<CashChargeManager.Result>,
) {
    suspend fun execute() {
        manager.launchRedirectUrl(redirectUrl)
        val result = runCatching {
            CashApiV2Client.api.validate(
                manager.chargeRequest.itemId, "ANDROID"
            ).await()
        }

        // If the request fails, or its code is missing, UNKNOWN_ERROR's code is used in its place,
        // so a failed call is judged by that code and its exception is passed along as the
        // throwable.
        val code = ResponseCode.toResponseCode(result.getOrNull()?.code ?: ResponseCode.UNKNOWN_ERROR.code)
        if (code.isSuccess()) {
            continuation.resume(CashChargeManager.Result.onGoing())
        } else {
            continuation.resume(
                CashChargeManager.Result.fail(
                    code = CashChargeManager.ResultCode.CASH_TICKET_VALIDATE_ERROR_SKIP_MESSAGE,
                    message = code.description,
                    throwable = result.exceptionOrNull()
                )
            )
        }
    }
}
