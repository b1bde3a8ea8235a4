/*
 * Gathers the exceptions from failed retry attempts under RETRY_EXCEED. The log message lists
 * every attempt with its index. The UI message reuses the last attempt's text when that attempt
 * was a DownloadException; otherwise it falls back to the generic download error string.
 */
package com.nhn.android.navertv.base.download.exception;

import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.LogUtils;

import java.util.List;

public class DownloadRetryExceedException extends DownloadException {
    private final List<Exception> exceptionList;

    public DownloadRetryExceedException(List<Exception> exceptionList) {
        super(DownloadErrorCode.RETRY_EXCEED);
        this.exceptionList = exceptionList;
    }

    @Override
    public String getLogMessage() {
        StringBuilder sb = new StringBuilder("errorCode : " + downloadErrorCode);

        // An empty list yields only the code, e.g. "errorCode : RETRY_EXCEED".
        if (CollectionUtils.isNotEmpty(exceptionList)) {
            for (int i = 0; i < exceptionList.size(); i++) {
                sb.append(", [").append(i).append("] ").append(LogUtils.getFullMessage(exceptionList.get(i)));
            }
        }

        return sb.toString();
    }

    @Override
    public String getUiMessage() {
        if (CollectionUtils.isNotEmpty(exceptionList)) {
            // Only the most recent attempt decides the user message; earlier failures appear only
            // in the log.
            Exception exception = exceptionList.get(exceptionList.size() - 1);

            if (exception instanceof DownloadException) {
                return ((DownloadException)exception).getUiMessage();
            }
        }

        return super.getUiMessage();
    }
}
