/*
 * Gson maps an episode's product JSON onto this record, including its parent season product number
 * and optional summary meta. Equality and hashing are spelled out over all five fields, so two
 * instances match only when every field, including the nested meta, is equal.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName

data class EpisodeSummaryProduct(
    @SerializedName("no")
    val productNo: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("viewSeq")
    val viewSeq: Int,
    @SerializedName("seasonProductNo")
    val seasonProductNo: Int,
    @SerializedName("meta")
    val meta: EpisodeSummaryMeta?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeSummaryProduct) return false

        if (productNo != other.productNo) return false
        if (type != other.type) return false
        if (viewSeq != other.viewSeq) return false
        if (seasonProductNo != other.seasonProductNo) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and a null type or meta adds 0.
     */
    override fun hashCode(): Int {
        var result = productNo
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + viewSeq
        result = 31 * result + seasonProductNo
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }
}
