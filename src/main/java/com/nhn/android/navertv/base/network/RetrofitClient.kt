/*
 * Hands out Retrofit service proxies, building each Retrofit once per client and base URL and
 * reusing it after that. Both getApiService overloads go through create: the DynamicApi one takes
 * a raw base URL, while the generic one takes both the base URL and the service class from an
 * ApiUrl.
 */
package com.nhn.android.navertv.base.network

import com.google.gson.GsonBuilder
import com.nhn.android.navertv.base.network.client.api.DynamicApi
import com.nhn.android.navertv.base.network.environment.ApiUrl
import com.nhn.android.navertv.base.network.environment.DynamicApiUrl
import com.nhn.android.navertv.base.network.gson.JodaDateTimeConverterFactory
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Filled lazily by create; no code here removes entries, so it grows by one for each new
     * client and URL pair.
     */
    private val retrofits: MutableMap<String, Retrofit> = HashMap()

    @JvmStatic
    @JvmOverloads
    fun getApiService(client: OkHttpClient = NOkHttpClient.NSTORE, baseUrl: String): DynamicApi {
        return create(client, baseUrl).create(DynamicApiUrl.getService<DynamicApi>())
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getApiService(client: OkHttpClient = NOkHttpClient.NSTORE, apiUrl: ApiUrl): T {
        return create(client, apiUrl.get()).create(apiUrl.getService<T>())
    }

    private fun create(client: OkHttpClient = NOkHttpClient.NSTORE, baseUrl: String): Retrofit {
        // client와 baseUrl 별로 Retrofit을 캐싱하고 재사용한다.
        val key = client.hashCode().toString() + "_" + baseUrl
        var retrofit = retrofits[key]
        if (retrofit == null) {
            // The Gson converter reads only fields marked @Expose; JodaDateTimeConverterFactory is
            // added first, so Retrofit consults it before Gson.
            retrofit = Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(JodaDateTimeConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                    .build()
            retrofits[key] = retrofit
        }
        return retrofit
    }
}
