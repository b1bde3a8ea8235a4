/*
 * Reads and writes per-device remote configuration keyed by an encrypted device key in the path.
 * Both methods use the same URL, with GET fetching and POST sending a DeviceConfigs body, and both
 * decode a RemoteConfig list.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.config.DeviceConfigs
import com.nhn.android.navertv.base.network.client.model.config.RemoteConfig

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConfigApi {

    @GET("v1/users/deviceConfigs/{encryptedDeviceKey}")
    fun getDeviceConfigs(
        @Path("encryptedDeviceKey") encryptedDeviceKey: String
    ): Call<BaseModel<List<RemoteConfig>>>

    @POST("v1/users/deviceConfigs/{encryptedDeviceKey}")
    fun postDeviceConfigs(
        @Path("encryptedDeviceKey") encryptedDeviceKey: String,
        @Body deviceConfigs: DeviceConfigs
    ): Call<BaseModel<List<RemoteConfig>>>
}
