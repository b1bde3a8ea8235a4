/*
 * Gson wrapper that reads the deviceConfigs array into a list of RemoteConfig key-value entries.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceConfigs(
    @Expose
    @SerializedName("deviceConfigs")
    val deviceConfigs: List<RemoteConfig>
)
