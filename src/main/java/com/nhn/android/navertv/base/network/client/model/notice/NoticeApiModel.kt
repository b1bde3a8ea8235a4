/*
 * Holds one notice or event list entry as parsed by Gson from the listed JSON keys, and converts
 * it for display. Every field except noticeNo is declared nullable.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

// 공지사항 및 이벤트 리스튼용 데이터클래스
data class NoticeApiModel(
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
    @SerializedName("startDate")
    val startDate: DateTime?,
    @Expose
    @SerializedName("endDate")
    val endDate: DateTime?
) : Visual<NoticeUiModel> {
    /**
     * Hands the whole instance to the NoticeUiModel constructor, and no field is checked or
     * defaulted here.
     */
    override fun toUiModel(): NoticeUiModel {
        return NoticeUiModel(this)
    }
}
