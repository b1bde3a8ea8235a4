/*
 * Copies a MyContentDetailModel's title, subtitle and purchase id into the builder's own fields.
 * Its ids, DASH availability, service dates and caption files go into a "[MyContentDetailModel]"
 * section.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

import java.util.Objects;

public class MyContentDetailModelParser extends McmsLogParser<MyContentDetailModel> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, MyContentDetailModel model) {
        if (model == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // These setters run without the blank checks that MediaQueueItemParser applies, so empty
        // or null values are passed to the builder as they are.
        builder.setContentTitle(model.getTitle());
        builder.setContentSubtitle(model.getSubTitle());
        builder.setPurchaseId(model.getPurchaseId());
        appendFormattedLogMessage(sb, "contentsId", Objects.toString(model.getContentsId()));
        appendFormattedLogMessage(sb, "isDashAvailable", model.isDashAvailable());
        appendFormattedLogMessage(sb, "title", model.getTitle());
        appendFormattedLogMessage(sb, "subtitle", model.getSubTitle());
        // Service dates are logged as the model returns them, unlike MyContentUiModelParser, which
        // converts them first.
        appendFormattedLogMessage(sb, "serviceStartDate", model.getServiceStartDate());
        appendFormattedLogMessage(sb, "serviceEndDate", model.getServiceEndDate());
        appendFormattedLogMessage(sb, "captionFiles", model.getCaptionFiles());
        builder.addMessage("<br>[MyContentDetailModel]", sb.toString() + "<br>");
    }
}
