/*
 * Top-level Kotlin extensions, so callers write logger.warn(msg, e) rather than logger.w(msg, e),
 * and the throwable defaults to null. The property reads and writes InternalLogger's enabled field
 * directly, with no other effect.
 */
package com.naver.nelo.sdk.android.logger

/**
 * Level-named shorthands for the SDK's own logging through a [NeloLogger] (the internal logger of
 * LogUtils, mostly). Each one goes through the logger's d/i/w/e, so an [InternalLogger] still
 * applies its enabled check.
 */
fun NeloLogger.debug(msg: String, tr: Throwable? = null) {
    d(msg, tr)
}

fun NeloLogger.info(msg: String, tr: Throwable? = null) {
    i(msg, tr)
}

fun NeloLogger.warn(msg: String, tr: Throwable? = null) {
    w(msg, tr)
}

fun NeloLogger.error(msg: String, tr: Throwable? = null) {
    e(msg, tr)
}

/**
 * Whether the internal logger passes logs below ERROR; the builder's enableInternalLog() sets it.
 */
internal var InternalLogger.isInternalLogEnabled: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }
