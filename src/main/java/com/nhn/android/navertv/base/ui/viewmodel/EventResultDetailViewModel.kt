/*
 * Fetches a single notice by board number through a Retrofit callback and exposes its UI model as
 * LiveData. Null means the request failed or returned no result. Each call enqueues a separate
 * request, and whichever response arrives last sets the value.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.NoticeApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailApiModel
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailUiModel

class EventResultDetailViewModel: ViewModel() {
    private val _observableNoticeDetailUiModel = MutableLiveData<NoticeDetailUiModel?>()
    val observableNoticeDetailUiModel: LiveData<NoticeDetailUiModel?> = _observableNoticeDetailUiModel

    fun fetchNoticeDetail(boardNo: Int) {
        NoticeApiClient.api.getNoticeDetail(boardNo)
            .enqueue(object: OnRetrofitCallback<BaseModel<NoticeDetailApiModel>>(){
                override fun onFailure(t: Throwable) {
                    // Failure publishes null, so observers clear any earlier notice.
                    _observableNoticeDetailUiModel.value = null
                }

                override fun onResponse(baseModel: BaseModel<NoticeDetailApiModel>) {
                    // A missing result also publishes null, so observers cannot tell an empty
                    // result from a failure.
                    _observableNoticeDetailUiModel.value = baseModel.result?.toUiModel()
                }
            })
    }
}
