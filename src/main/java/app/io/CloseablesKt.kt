/*
 * Runs a block on an AutoCloseable and closes it afterwards, whether the block returns or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin("1.2")
public inline fun <T : AutoCloseable, R> T.useCloseable(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recording the exception lets closeFinally attach any close failure to it as suppressed
        // instead of losing it.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}

@SinceKotlin("1.2")
public fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
