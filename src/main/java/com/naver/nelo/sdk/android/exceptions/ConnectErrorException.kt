/*
 * Wraps a connection failure's cause in a dedicated exception type.
 */
package com.naver.nelo.sdk.android.exceptions

class ConnectErrorException(throwable: Throwable?) : Exception(throwable)
