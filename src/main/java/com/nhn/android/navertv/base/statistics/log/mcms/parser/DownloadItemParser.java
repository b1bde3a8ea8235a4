/*
 * Splits a download item into its playable, file, usage and entity models, passes each to the
 * builder's parseModel, then attaches the item's download exception as the throwable; a null item
 * adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;

import androidx.annotation.NonNull;

public class DownloadItemParser extends McmsLogParser<DownloadItem> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final DownloadItem item) {
        if (item == null) {
            return;
        }

        builder.parseModel(item.getPlayableModel())
                .parseModel(item.getFileModel())
                .parseModel(item.getUsageModel())
                .parseModel(item.getDownloadEntity())
                .setThrowable(item.getDownloadException());
    }

}
