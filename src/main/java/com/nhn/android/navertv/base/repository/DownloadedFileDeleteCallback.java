/*
 * Completion callback for file deletion that also receives each deletion log builder, leaving it
 * to the caller how those logs are printed.
 */
package com.nhn.android.navertv.base.repository;

import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;

import androidx.annotation.NonNull;

public abstract class DownloadedFileDeleteCallback implements CompletableCallback {
    public abstract void printMcmsLog(@NonNull McmsLogEvent2.Builder builder);
}
