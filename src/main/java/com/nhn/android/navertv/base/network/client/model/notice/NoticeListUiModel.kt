/*
 * Converts each entry of a notice page to a NoticeUiModel, using an empty list when the entries
 * are null.
 */
package com.nhn.android.navertv.base.network.client.model.notice

import com.nhn.android.navertv.base.ui.model.UiModel

class NoticeListUiModel(private val noticeListApiModel: NoticeListApiModel) : UiModel {
    val noticeUiModelList: List<NoticeUiModel> =
        noticeListApiModel.noticeList?.map { it.toUiModel() } ?: emptyList()
}
