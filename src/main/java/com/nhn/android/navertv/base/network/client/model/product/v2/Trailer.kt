/*
 * Holds one trailer entry read from JSON by Gson and supplies the two comparisons a list diff
 * uses: item identity by trailerSeq and full content equality.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.DiffItem

/**
 * 트레일러
 */
data class Trailer(
    @Expose
    @SerializedName("trailerSeq")
    val trailerSeq: Int,
    @Expose
    @SerializedName("type")
    val type: String?,
    /** 성인 여부 */
    @Expose
    @SerializedName("adult")
    val adult: Boolean,
    /** 트레일러 이름 */
    @Expose
    @SerializedName("title")
    val title: String?,
    /** 재생 시간 */
    @Expose
    @SerializedName("playTime")
    val playTime: Float,
    @Expose
    @SerializedName("videoId")
    val videoId: String?,
    /** 트레일러 연결링크 */
    @Expose
    @SerializedName("externalLink")
    val externalLink: String?,
    @Expose
    @SerializedName("externalMediaId")
    val externalMediaId: Int,
    @Expose
    @SerializedName("subCategory")
    val subCategory: String?,
    @Expose
    @SerializedName("imgUrl")
    val imgUrl: String?,
    @Expose
    @SerializedName("inKey")
    val inKey: String?,
    @Expose
    @SerializedName("serviceCode")
    val serviceCode: String?,
    @Expose
    @SerializedName("videoType")
    val videoType: String?
) : DiffItem<Trailer> {

    /**
     * Uses the equals that the data class generates, so a difference in any field, such as
     * playTime or imgUrl, makes the contents differ.
     */
    override fun areContentsTheSame(target: Trailer): Boolean {
        return target == this
    }

    /**
     * Identity rests only on trailerSeq, so two trailers with the same trailerSeq but different
     * titles pass this check and fail areContentsTheSame.
     */
    override fun areItemsTheSame(target: Trailer): Boolean {
        return target.trailerSeq == this.trailerSeq
    }
}
