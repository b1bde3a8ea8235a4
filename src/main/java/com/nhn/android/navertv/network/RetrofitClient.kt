/*
 * Creates Retrofit instances and API service proxies. It caches one Retrofit per pair of OkHttp
 * client and base URL, so repeated lookups reuse the same instance. Each instance tries the Joda
 * date-time converter factory before Gson, and that Gson reads and writes only fields marked with
 * @Expose. getApiService either takes its base URL and service type from an ApiUrl, or binds a raw
 * base URL to the dynamic service interface.
 */
package com.nhn.android.navertv.network

import com.google.gson.GsonBuilder
import com.nhn.android.navertv.network.client.api.DynamicApi
import com.nhn.android.navertv.network.client.constants.ApiUrl
import com.nhn.android.navertv.network.gson.JodaDateTimeConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object RetrofitClient {
    private val retrofits = HashMap<String, Retrofit>()

    private fun create(client: OkHttpClient = NOkHttpClient.NSTORE, baseUrl: String): Retrofit {
        // The cache key joins the client's hash code and the base URL: a client hashing to 123
        // with base URL b gives key 123_b. On a miss, a new Retrofit is built, stored under that
        // key by apply, and returned.
        return retrofits["${client.hashCode()}_$baseUrl"] ?: Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(JodaDateTimeConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                )
            )
            .build()
            .apply {
                retrofits["${client.hashCode()}_$baseUrl"] = this
            }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getApiService(
        client: OkHttpClient = NOkHttpClient.NSTORE,
        apiUrl: ApiUrl
    ): T =
        create(client, apiUrl.get())
            .create(apiUrl.service)

    /**
     * Uses the DYNAMIC entry's service interface but replaces that entry's own URL with the
     * caller's base URL.
     */
    @JvmStatic
    @JvmOverloads
    fun getApiService(client: OkHttpClient = NOkHttpClient.NSTORE, baseUrl: String): DynamicApi =
        create(client, baseUrl).create(ApiUrl.DYNAMIC.service)
}
