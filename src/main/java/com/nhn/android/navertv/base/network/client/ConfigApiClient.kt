/*
 * Provides the ConfigApi through a function rather than a property, and it is the only client here
 * that passes NOkHttpClient.NSTORE explicitly.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.NOkHttpClient
import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.ConfigApi
import com.nhn.android.navertv.base.network.environment.ConfigApiUrl

object ConfigApiClient {
    /**
     * The other clients pass only apiUrl, so the first parameter has a default; here NSTORE
     * replaces that default, and a wrong returned type throws ClassCastException.
     */
    fun getConfigApi(): ConfigApi = RetrofitClient.getApiService(NOkHttpClient.NSTORE, ConfigApiUrl) as ConfigApi
}
