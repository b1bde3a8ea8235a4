package com.naver.nelo.sdk.android.exceptions

/**
 * Wraps a failure of the buffer encryption as the cause.
 */
class UnexpectedSecurityException(throwable: Throwable?) : RuntimeException(throwable)
