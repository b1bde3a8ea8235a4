/*
 * Coroutine exception handler for the cash-charge flow. It logs the failing context and exception
 * through the manager. It then launches a coroutine on the manager's own scope that ends the
 * charge with a COROUTINE_ERROR failure result.
 */
package com.nhn.android.navertv.base.billing

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CashChargeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val manager: CashChargeManager
) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        manager.printNelo("coroutineExceptionHandler", """ CoroutineExceptionHandler {
                    coroutineContext: $context,
                    exception: $exception
                }
        """.trimIndent())
        manager.coroutineScope.launch {
            // The caught exception is carried in the failure result, so whoever receives the
            // manager's finish call can see the cause.
            CashChargeManager.Result.fail(
                CashChargeManager.ResultCode.COROUTINE_ERROR,
                throwable = exception
            ).run { manager.finish(this) }
        }
    }
}
