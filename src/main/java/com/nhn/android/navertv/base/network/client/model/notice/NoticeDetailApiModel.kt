/*
 * Holds the full detail of one notice or event as parsed by Gson: body text, an optional link and
 * image, and the prize groups with their winners. toUiModel hands the instance to
 * NoticeDetailUiModel, which replaces null text with defaults and converts each WinnerGiftApiModel
 * in turn.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

// 공지사항 및 이벤트 상세용 데이터클래스
data class NoticeDetailApiModel(
    @Expose
    @SerializedName("noticeNo")
    val noticeNo: Int,
    @Expose
    @SerializedName("noticeType")
    val noticeType: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("contents")
    val contents: String?,
    @Expose
    @SerializedName("startDate")
    val startDate: DateTime?,
    @Expose
    @SerializedName("endDate")
    val endDate: DateTime?,
    @Expose
    @SerializedName("linkText")
    val linkText: String?,
    @Expose
    @SerializedName("linkUrl")
    val linkUrl: String?,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @Expose
    @SerializedName("winnerGifts")
    var winnerGiftList: List<WinnerGiftApiModel>?
) : Visual<NoticeDetailUiModel> {
    /**
     * NoticeDetailUiModel reads winnerGiftList only while it is being constructed, so reassigning
     * that var afterwards does not change a result already returned.
     */
    override fun toUiModel(): NoticeDetailUiModel {
        return NoticeDetailUiModel(this)
    }
}
