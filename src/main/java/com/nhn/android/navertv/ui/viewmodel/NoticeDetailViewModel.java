/*
 * Loads one notice's detail and exposes it through LiveData. fetchNoticeDetail posts the response
 * on success and null on failure. getNoticeImageUrl reads whatever value was last posted, so it
 * gives null before a fetch completes.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.NoticeApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.notice.NoticeDetailResult;

public class NoticeDetailViewModel extends ViewModel {

    private final MutableLiveData<BaseModel<NoticeDetailResult>> observableNoticeDetailResult = new MutableLiveData<>();

    public NoticeDetailViewModel() {
    }

    /**
     * Asynchronous: the value arrives later through the callback, and each call overwrites the
     * previous value.
     */
    public void fetchNoticeDetail(int noticeId) {
        NoticeApiClient.INSTANCE.getApi().getNoticeDetail(noticeId).enqueue(new OnRetrofitCallback<BaseModel<NoticeDetailResult>>() {
            @Override
            public void onResponse(@NonNull BaseModel<NoticeDetailResult> result) {
                observableNoticeDetailResult.setValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                observableNoticeDetailResult.setValue(null);
            }
        });
    }

    /**
     * Null when nothing has been posted, after a failure, or when the response carries no result.
     */
    @Nullable
    public String getNoticeImageUrl() {
        if (observableNoticeDetailResult.getValue() == null) {
            return null;
        }

        NoticeDetailResult noticeDetailResult = observableNoticeDetailResult.getValue().getResult();
        if (noticeDetailResult == null) {
            return null;
        }
        return noticeDetailResult.getImageUrl();
    }

    public MutableLiveData<BaseModel<NoticeDetailResult>> getObservableNoticeDetailResult() {
        return observableNoticeDetailResult;
    }
}
