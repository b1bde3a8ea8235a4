/*
 * Gson model holding exposureVersion, an integer read from the voucher configuration object.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherInfo(
    @Expose
    @SerializedName("exposureVersion")
    val exposureVersion: Int
)
