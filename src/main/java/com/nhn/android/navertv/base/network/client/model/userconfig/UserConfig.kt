/*
 * Top-level Gson model of the user-config response, wrapping a nullable User and extending
 * ErrorResult.
 */
package com.nhn.android.navertv.base.network.client.model.userconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult

data class UserConfig(
    @Expose
    @SerializedName("user")
    val user: User?
) : ErrorResult()
