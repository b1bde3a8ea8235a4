/*
 * The one-argument constructor uses the cause's toString() as the message, or null when there is
 * no cause.
 */
package com.naver.nelo.sdk.android.exceptions

/**
 * Wraps a failure of the buffer encryption as the cause.
 */
class UnexpectedSecurityException(message: String?, throwable: Throwable?) : RuntimeException(message, throwable) {
    constructor(throwable: Throwable?) : this(throwable?.toString(), throwable)
}
