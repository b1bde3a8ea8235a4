/*
 * Gson model of a neighbouring episode's view sequence, type, voucher flag, meta and sale info;
 * @Expose on all five fields keeps them mapped when Gson is set to handle only exposed fields.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SellInfo

data class AdjacentEpisode(
    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("supportVoucher")
    @Expose
    val supportVoucher: Boolean,
    @SerializedName("meta")
    @Expose
    val meta: AdjacentEpisodeMeta?,
    @SerializedName("sellInfo")
    @Expose
    val sellInfo: SellInfo?,
)
