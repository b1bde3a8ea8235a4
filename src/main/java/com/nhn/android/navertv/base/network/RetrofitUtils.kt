/*
 * Wraps Call.execute so that callers get the decoded body or null. An unsuccessful response is
 * logged with its status code and URL, and a failed transfer is logged with its URL and the
 * exception.
 */
package com.nhn.android.navertv.base.network

import androidx.annotation.WorkerThread
import com.nhn.android.navertv.base.statistics.log.NLogger
import java.io.IOException
import retrofit2.Call

/**
 * Retrofit 호출을 현재 스레드에서 동기로 실행한다.
 */
object RetrofitUtils {

    private val TAG = RetrofitUtils::class.java.simpleName

    /**
     * 응답 body를 돌려준다. 전송 실패, HTTP 오류 응답, 빈 body는 모두 null이다.
     */
    @JvmStatic
    @WorkerThread
    fun <T> execute(call: Call<T>): T? {
        return try {
            // This blocks the calling thread until the response arrives. A Call that was already
            // executed throws IllegalStateException, which is not caught here.
            val response = call.execute()
            if (!response.isSuccessful) {
                NLogger.w(TAG, "execute", "unsuccessful response. code : " + response.code()
                        + ", url : " + call.request().url)
                null
            } else {
                response.body()
            }
        } catch (e: IOException) {
            NLogger.w(TAG, "execute", "request failed. url : " + call.request().url, e)
            null
        }
    }
}
