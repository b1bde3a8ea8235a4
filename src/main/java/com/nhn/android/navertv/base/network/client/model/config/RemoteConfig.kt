/*
 * Gson model of one remote configuration entry: a key, a string value, a useHash flag defaulting
 * to false, and optional timestamps.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class RemoteConfig(
    @Expose
    @SerializedName("configKey")
    val configKey: String,
    @Expose
    @SerializedName("configValue")
    val configValue: String,
    @Expose
    @SerializedName("useHash")
    val useHash: Boolean = false,
    @Expose(serialize = false)
    @SerializedName("createYmdt")
    val createYmdt: DateTime? = null,
    @Expose(serialize = false)
    @SerializedName("updateYmdt")
    val updateYmdt: DateTime? = null,
)
