/*
 * Adapts ContentUsageCheckHelper.OnValidCheckListener to a download request: a valid download is
 * forwarded to onRequestDownload and an invalid-usage exception to onError, while both valid-play
 * callbacks do nothing. A subclass implements only the two abstract methods.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.g0;

import com.nhn.android.navertv.play.ContentUsageCheckHelper;
import com.nhn.android.navertv.play.exception.ContentUsageInvalidException;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;

public abstract class RequestDownloadValidCheckListener implements ContentUsageCheckHelper.OnValidCheckListener {
    /**
     * 다운로드 요청 시 valid 체크가 되었을때 후청을 받는다.
     */
    public abstract void onRequestDownload(@g0 MyPlayableContentModel model);

    /**
     * valid 에러 시
     */
    public abstract void onError(ContentUsageInvalidException e);

    /**
     * Valid-play results are dropped here, so a subclass is not notified of them.
     */
    @Override
    public void onValidStreamingPlay(@g0 MyPlayableContentModel model) {
        // do nothing
    }

    @Override
    public void onValidDownloadedFilePlay(@g0 MyPlayableContentModel model) {
        // do nothing
    }

    @Override
    public void onValidDownload(@g0 MyPlayableContentModel model) {
        onRequestDownload(model);
    }

    @Override
    public void onInvalidException(@g0 ContentUsageInvalidException e) {
        onError(e);
    }

}
