/*
 * Builds and shares the app's OkHttpClient instances. newBuilder assembles the common setup: retry
 * on connection failure, UnknownHostExceptionInterceptor, NMacEncryptInterceptor for the given
 * ApiConsumer, NLoginInterceptor and two-minute timeouts. The NSTORE and SERIES_ON singletons are
 * built from it over one shared connection pool, while DEFAULT_WITHOUT_HMAC repeats the setup
 * without the HMAC interceptor. Each client must stay a fixed instance, because RetrofitClient
 * keys its cache on the client's hash code.
 */
package com.nhn.android.navertv.base.network

import com.nhn.android.navertv.base.HMacManager
import com.nhn.android.navertv.base.network.interceptor.NLoginInterceptor
import com.nhn.android.navertv.base.network.interceptor.NMacEncryptInterceptor
import com.nhn.android.navertv.base.network.interceptor.UnknownHostExceptionInterceptor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

object NOkHttpClient {

    /**
     * Shared only by NSTORE and SERIES_ON: it keeps at most 10 idle connections and closes each
     * after 10 idle seconds.
     */
    private val defaultConnectionPool: ConnectionPool = ConnectionPool(10, 10, TimeUnit.SECONDS)

    // Retrofit.create에서 CacheKey로 사용되는 OkHttpClient에 따라 Service를 Caching하고 재활용
    // OkHttpClient에 따라 Service 객체를 생성하므로, 해당 Service를 사용할 때만 사용될 OkHttpClient 생성
    @JvmField
    val NSTORE: OkHttpClient = newBuilder(HMacManager.ApiConsumer.NSTORE, defaultConnectionPool).build()

    @JvmField
    val SERIES_ON: OkHttpClient = newBuilder(HMacManager.ApiConsumer.SERIES_ON, defaultConnectionPool).build()

    /**
     * Hmac을 적용하지 않은 default 클라이언트
     */
    @JvmField
    val DEFAULT_WITHOUT_HMAC: OkHttpClient = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(UnknownHostExceptionInterceptor())
            .addInterceptor(NLoginInterceptor())
            .connectTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build()

    @JvmStatic
    @JvmOverloads
    fun create(apiConsumer: HMacManager.ApiConsumer = HMacManager.ApiConsumer.NSTORE): OkHttpClient {
        // Each call returns a new client with its own fresh ConnectionPool, so it shares no
        // connections with the singletons and normally gets its own cached Retrofit.
        return newBuilder(apiConsumer).build()
    }

    @JvmStatic
    @JvmOverloads
    fun newBuilder(apiConsumer: HMacManager.ApiConsumer = HMacManager.ApiConsumer.NSTORE, connectionPool: ConnectionPool = ConnectionPool()): OkHttpClient.Builder {
        // Interceptors run in the order added, so NMacEncryptInterceptor sees the request after
        // UnknownHostExceptionInterceptor and before NLoginInterceptor.
        return OkHttpClient.Builder()
                .connectionPool(connectionPool)
                .retryOnConnectionFailure(true)
                .addInterceptor(UnknownHostExceptionInterceptor())
                .addInterceptor(NMacEncryptInterceptor(apiConsumer))
                .addInterceptor(NLoginInterceptor())
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
    }

    /**
     * Eviction runs on a background coroutine, so this returns before the idle connections of
     * NSTORE and SERIES_ON are closed; pools of clients from create are not touched.
     */
    fun clearDefaultConnectionPool() {
        GlobalScope.launch { defaultConnectionPool.evictAll() }
    }
}
