/*
 * Gson model of the app configuration response, holding optional update rules and voucher info,
 * either of which may be null.
 */
package com.nhn.android.navertv.base.network.client.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppConfig(
    @Expose
    @SerializedName("update")
    val update: Update?,
    @Expose
    @SerializedName("voucher")
    val voucherInfo: VoucherInfo?,
)
