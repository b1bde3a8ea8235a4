/*
 * Starts OldPurchasesChargeTask on the IO dispatcher and calls onFinished when it ends. Each
 * launch uses a fresh random processId, a sequence counter starting at 1 and the application
 * context. Both the normal path and the exception handler call dispatchFinished. The finished flag
 * makes onFinished run at most once per launcher instance, even if launch is called again.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.platform.CoroutineLauncher
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 이전 구매 내역에 대한 충전 테스크(OldPurchasesChargeTask)를 실행하는 런처
 */
internal class OldPurchasesChargeLauncher(
    private val onFinished: () -> Unit = {},
) : CoroutineLauncher {
    companion object {
        internal val TAG = OldPurchasesChargeLauncher::class.java.simpleName
    }

    // Becomes true on the first dispatchFinished and is never reset.
    private val finished = AtomicBoolean(false)

    // Logs the exception and still reports completion, so onFinished also runs when the handler
    // receives an uncaught failure.
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val msg = """
                CoroutineExceptionHandler {
                    coroutineContext: ${context},
                    exception: ${exception}
                }
                
            """.trimIndent()
            NLogger.w(TAG, "coroutineExceptionHandler", msg, exception)
            dispatchFinished()
        }
    }

    internal fun dispatchFinished() {
        // compareAndSet makes concurrent or repeated calls from the handler and the normal path
        // fire onFinished only once.
        if (finished.compareAndSet(false, true)) {
            onFinished()
        }
    }

    override fun launch(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val processId = UUID.randomUUID().toString()
            val processSequence = AtomicInteger(1)
            val context = NGlobalApplication.getContext()
            val task = OldPurchasesChargeTask(processId, processSequence, context)
            // If charge throws, this line is skipped and completion comes from the exception
            // handler instead.
            task.charge()
            dispatchFinished()
        }
    }
}
