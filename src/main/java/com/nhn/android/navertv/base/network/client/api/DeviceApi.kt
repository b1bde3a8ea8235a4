/*
 * Registers the device with a bodiless POST: the encrypted key goes in the path, and the platform,
 * device type, model and app version go in the query; the response is decoded as untyped
 * BaseModel.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceApi {

    @POST("v2/devices/{encryptedDeviceKey}")
    fun saveMobileDevice(
        @Path("encryptedDeviceKey") encryptedDeviceKey: String,
        @Query("platformType") platformType: String,
        @Query("deviceType") deviceType: String,
        @Query("deviceModel") deviceModel: String,
        @Query("appVersion") appVersion: String
    ): Call<BaseModel<Any>>
}
