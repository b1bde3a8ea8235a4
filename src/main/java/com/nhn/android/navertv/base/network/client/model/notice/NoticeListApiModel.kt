/*
 * Holds one page of the notice and event list as parsed by Gson, with offset, count and totalCount
 * beside the entries. Conversion passes the whole model to NoticeListUiModel, but only the entries
 * are read there.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

// 공지사항 및 이벤트 리스튼용 데이터클래스
data class NoticeListApiModel(
    @Expose
    @SerializedName("offset")
    val offset: Int,
    @Expose
    @SerializedName("count")
    val count: Int,
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int,
    @Expose
    @SerializedName("notices")
    val noticeList: List<NoticeApiModel>?
) : Visual<NoticeListUiModel> {
    override fun toUiModel(): NoticeListUiModel {
        return NoticeListUiModel(this)
    }
}
