/*
 * Builds OkHttp clients that sign requests per API consumer and add login handling, with
 * two-minute connect, read and write timeouts. NSTORE and SERIES_ON share one pool that keeps up
 * to 10 idle connections for 10 seconds. create, and newBuilder called without a pool, give each
 * client its own pool. clearDefaultConnectionPool empties the shared pool in the background.
 */
package com.nhn.android.navertv.network

import com.nhn.android.navertv.HMacManager.ApiConsumer
import com.nhn.android.navertv.network.interceptor.NLoginInterceptor
import com.nhn.android.navertv.network.interceptor.NMacEncryptInterceptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NOkHttpClient {

    private val defaultConnectionPool = ConnectionPool(10, 10L, TimeUnit.SECONDS)

    @JvmField
    val NSTORE: OkHttpClient = newBuilder(ApiConsumer.NSTORE, defaultConnectionPool).build()

    @JvmField
    val SERIES_ON: OkHttpClient = newBuilder(ApiConsumer.SERIES_ON, defaultConnectionPool).build()

    @JvmStatic
    @JvmOverloads
    fun create(apiConsumer: ApiConsumer = ApiConsumer.NSTORE): OkHttpClient =
        newBuilder(apiConsumer).build()

    @JvmStatic
    @JvmOverloads
    fun newBuilder(
        apiConsumer: ApiConsumer = ApiConsumer.NSTORE,
        connectionPool: ConnectionPool = ConnectionPool() /* ConnectionPool 참조를 만들때 마다 새로운 ConnectionPool 객체를 생성하게 된다. */
    ) = OkHttpClient.Builder()
        .connectionPool(connectionPool)
        .addInterceptor(NMacEncryptInterceptor(apiConsumer))
        .addInterceptor(NLoginInterceptor())
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)

    fun clearDefaultConnectionPool() {
        // Runs off the caller's thread and returns before eviction finishes; only idle connections
        // are closed, and connections in use stay open.
        GlobalScope.launch {
            defaultConnectionPool.evictAll()
        }
    }
}
