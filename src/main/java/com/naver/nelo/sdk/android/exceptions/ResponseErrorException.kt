/*
 * Carries a server error message together with the HTTP status code.
 */
package com.naver.nelo.sdk.android.exceptions

class ResponseErrorException(error: String?, val httpCode: Int) : Exception(error)
