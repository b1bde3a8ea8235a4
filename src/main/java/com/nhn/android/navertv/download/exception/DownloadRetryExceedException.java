/*
 * Exception thrown with RETRY_EXCEED that keeps the exceptions gathered across the failed
 * attempts. getLogMessage lists every attempt's failure. The user-facing message comes from the
 * last attempt when that attempt failed with a DownloadException.
 */
package com.nhn.android.navertv.download.exception;

import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.LogUtils;

import java.util.List;

public class DownloadRetryExceedException extends DownloadException {
    private final List<Exception> exceptionList;

    public DownloadRetryExceedException(List<Exception> exceptionList) {
        super(DownloadErrorCode.RETRY_EXCEED);
        this.exceptionList = exceptionList;
    }

    @Override
    public String getLogMessage() {
        // With two collected exceptions the result reads "errorCode : RETRY_EXCEED, [0] <first>,
        // [1] <second>"; an empty list yields only the code part.
        StringBuilder stringBuilder = new StringBuilder("" + "errorCode : " + downloadErrorCode);

        if (CollectionUtils.isNotEmpty(exceptionList)) {
            for (int i = 0; i < exceptionList.size(); i++) {
                stringBuilder.append(", [").append(i).append("] ").append(LogUtils.getFullMessage(exceptionList.get(i)));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getUiMessage() {
        // The last entry decides the text: a final NOT_ENOUGH_STORAGE_SPACE failure shows the
        // storage message, while a plain IOException falls back to RETRY_EXCEED's generic
        // download_error text.
        if (CollectionUtils.isNotEmpty(exceptionList)) {
            Exception lastException = exceptionList.get(exceptionList.size() - 1);
            if (lastException instanceof DownloadException) {
                return ((DownloadException) lastException).getUiMessage();
            }
        }
        return super.getUiMessage();
    }
}
