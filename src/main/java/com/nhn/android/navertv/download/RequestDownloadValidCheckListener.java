package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.play.ContentUsageCheckHelper;
import com.nhn.android.navertv.base.play.exception.ContentUsageInvalidException;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;

/**
 * Narrows the validity callbacks to downloads: valid-download and invalid results are forwarded,
 * play results are ignored.
 */
public abstract class RequestDownloadValidCheckListener implements ContentUsageCheckHelper.OnValidCheckListener {
    /**
     * 다운로드 요청 시 valid 체크가 되었을때 후청을 받는다.
     */
    public abstract void onRequestDownload(@NonNull MyPlayableContentModel model);

    /**
     * valid 에러 시
     */
    public abstract void onError(ContentUsageInvalidException e);

    /**
     * Play results do not concern a download request.
     */
    @Override
    public void onValidStreamingPlay(@NonNull MyPlayableContentModel model) {
        // do nothing
    }

    @Override
    public void onValidDownloadedFilePlay(@NonNull MyPlayableContentModel model) {
        // do nothing
    }

    @Override
    public void onValidDownload(@NonNull MyPlayableContentModel model) {
        onRequestDownload(model);
    }

    @Override
    public void onInvalidException(@NonNull ContentUsageInvalidException e) {
        onError(e);
    }

}
