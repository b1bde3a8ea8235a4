/*
 * Turns an UnknownHostException thrown further down the OkHttp chain into a built response, so the
 * caller gets a response object instead of the exception. Only UnknownHostException is caught, and
 * every other exception propagates unchanged. The failure is also logged under TAG.
 */
package com.nhn.android.navertv.base.network.interceptor

import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.statistics.log.NLogger
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 호출하려는 호스트가 없을 경우 UnknownHostException 이 발생한다.
 * 이러한 Exception 처리를 위해 interceptor에 UnknownHostException 이 발생할 경우
 * ResponseCode.RETROFIT_UNKNOWN_HOST_EXCEPTION_ERROR 응답을 생성하도록 한다.
 */
class UnknownHostExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            NLogger.e(TAG, "intercept", "Occurred UnknownHostException: $e")
            // OkHttp's Response.Builder needs a request, protocol, code and message before
            // build(), so all four are set. The body is empty and has no media type.
            Response.Builder()
                .code(ResponseCode.RETROFIT_UNKNOWN_HOST_EXCEPTION_ERROR.code)
                .message(
                    if (e.message.isNullOrBlank()) {
                        // Used when the exception message is null or blank.
                        ResponseCode.RETROFIT_UNKNOWN_HOST_EXCEPTION_ERROR.description
                    } else {
                        // The !! cannot fail here because isNullOrBlank returned false just above,
                        // so a host-related message reaches the caller as the response message.
                        e.message!!
                    }
                )
                .protocol(Protocol.HTTP_1_1)
                .request(chain.request())
                .body("".toResponseBody(null))
                .build()
        }
    }

    companion object {
        private const val TAG = "UnknownHostExceptionInterceptor"
    }
}
