/*
 * Adds an x_server_number header carrying DeveloperOptions.devServerNumber to each outgoing
 * request before handing it down the chain.
 */
package com.nhn.android.navertv.base.network.interceptor

import com.nhn.android.navertv.base.DeveloperOptions
import okhttp3.Interceptor
import okhttp3.Response

/**
 * "x_server_number" 정보를 헤더에 추가하는 intercepter
 */
class DevServerHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value with that name, and the method and body are copied
        // unchanged.
        val requestBuilder = chain.request().newBuilder()
            .header("x_server_number", "${DeveloperOptions.devServerNumber}")
            .method(chain.request().method, chain.request().body)
        return chain.proceed(requestBuilder.build())
    }
}
