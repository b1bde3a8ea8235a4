/*
 * Fetches one notice's detail in a coroutine tied to the ViewModel's lifetime, converts it to a UI
 * model and publishes it through LiveData. getNoticeImageUrl then reads the image URL from
 * whatever detail was last published.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.NoticeApiClient
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoticeDetailViewModel : ViewModel() {

    /**
     * 공지사항 상세정보
     */
    private val _observableNoticeDetailUiModel = MutableLiveData<NoticeDetailUiModel?>()
    val observableNoticeDetailUiModel: LiveData<NoticeDetailUiModel?> = _observableNoticeDetailUiModel

    private suspend fun fetchNoticeDetail(noticeNo: Int): NoticeDetailUiModel? {
        // Any exception from the request or the await is caught by runCatching and becomes null,
        // as does a null result.
        return runCatching { NoticeApiClient.api.getNoticeDetail(noticeNo).awaitBaseModel().result }
            .getOrNull()?.toUiModel()
    }

    /**
     * 공지사항 상세정보 조회
     */
    fun getNoticeDetail(noticeNo: Int) {
        viewModelScope.launch {
            fetchNoticeDetail(noticeNo).let { noticeDetailUiModel ->
                withContext(Dispatchers.Main) {
                    // A failed fetch still publishes null, which replaces any earlier detail.
                    _observableNoticeDetailUiModel.value = noticeDetailUiModel
                }
            }
        }
    }

    /**
     * 공지사항 이미지 URL
     */
    fun getNoticeImageUrl(): String = observableNoticeDetailUiModel.value?.imageUrl ?: ""
}
