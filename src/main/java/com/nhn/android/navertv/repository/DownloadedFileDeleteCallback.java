/*
 * Completion callback for download deletion that also receives every log event builder the
 * deletion produces, leaving printing to the implementer.
 */
package com.nhn.android.navertv.repository;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.asynctask.callback.CompletableCallback;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;

public abstract class DownloadedFileDeleteCallback implements CompletableCallback {
    public abstract void printMcmsLog(@NonNull McmsLogEvent2.Builder mcmsLogEvent);
}
