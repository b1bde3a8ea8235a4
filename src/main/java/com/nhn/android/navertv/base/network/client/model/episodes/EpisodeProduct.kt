/*
 * Describes one purchasable episode. Gson maps the JSON key "no" onto productNo and nests the
 * summary metadata and sale details.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SellInfo

/**
 * meta is nullable, while sellInfo is declared non-null, so Kotlin callers read it without a null
 * check.
 */
data class EpisodeProduct (
        @SerializedName("no")               val productNo : Int,
        @SerializedName("type")             val type: String?,
        @SerializedName("viewSeq")          val viewSeq : Int,
        @SerializedName("supportVoucher")   val supportVoucher : Boolean,
        @SerializedName("meta")             val meta: EpisodeSummaryMeta?,
        @SerializedName("sellInfo")         val sellInfo: SellInfo
)
