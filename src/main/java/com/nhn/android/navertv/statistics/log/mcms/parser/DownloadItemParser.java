/*
 * Splits a DownloadItem into its playable, file, usage and download-entity models and feeds each
 * one back to the builder's parseModel chain. The item's download exception is attached as the
 * event's throwable, and the item writes no section of its own.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

public class DownloadItemParser extends McmsLogParser<DownloadItem> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, DownloadItem model) {
        if (model == null) {
            return;
        }
        builder.parseModel(model.getPlayableModel())
                .parseModel(model.getFileModel())
                .parseModel(model.getUsageModel())
                .parseModel(model.getDownloadEntity())
                .setThrowable(model.getDownloadException());
    }
}
