/*
 * Bridges a Retrofit cash ticket validation call to a suspended coroutine. A failure resumes it
 * with a CASH_TICKET_VALIDATE_UNKNOWN_ERROR result carrying the throwable, and a response resumes
 * it with a plain on-going result. The error listener goes to the OnRetrofitCallback constructor.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.cash.RedirectUrlResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ValidateCashTicketCallback(
    errorListener: ValidateCashTicketErrorListener,
    private val continuation: Continuation<CashChargeManager.Result>
) : OnRetrofitCallback<BaseModel<RedirectUrlResult>>(errorListener) {
    override fun onFailure(t: Throwable) {
        CashChargeManager.Result.run {
            fail(
                CashChargeManager.ResultCode.CASH_TICKET_VALIDATE_UNKNOWN_ERROR,
                throwable = t
            )
        }.run { continuation.resume(this) }
    }

    override fun onResponse(body: BaseModel<RedirectUrlResult>) {
        // The response body is not read here; receiving any response is enough to let the charge
        // go on.
        CashChargeManager.Result.run { onGoing() }.run { continuation.resume(this) }
    }
}
