/*
 * Copies a content detail's title, subtitle and purchase id onto the builder, then logs its
 * contents id, product type, titles, service dates and caption files as one
 * "[MyContentDetailModel]" message; a null model adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.ui.model.my.constants.Product;

import androidx.annotation.NonNull;

import java.util.Objects;

public class MyContentDetailModelParser extends McmsLogParser<MyContentDetailModel> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final MyContentDetailModel model) {
        if (model == null) {
            return;
        }

        final StringBuilder sb = new StringBuilder();

        // These setters are called without a blank check, unlike MediaQueueItemParser, so blank or
        // null values are passed on as they are.
        builder.setContentTitle(model.getTitle());
        builder.setContentSubtitle(model.getSubTitle());
        builder.setPurchaseId(model.getPurchaseId());

        // Objects.toString writes a null contents id as "null".
        appendFormattedLogMessage(sb, "contentsId", Objects.toString(model.getContentsId()));
        // The product value is logged through Product.ofMcms.
        appendFormattedLogMessage(sb, "productType", Product.ofMcms(model.getProduct()));
        appendFormattedLogMessage(sb, "title", model.getTitle());
        appendFormattedLogMessage(sb, "subtitle", model.getSubTitle());
        // Service dates are logged as given, not converted the way MyContentUiModelParser converts
        // them.
        appendFormattedLogMessage(sb, "serviceStartDate", model.getServiceStartDate());
        appendFormattedLogMessage(sb, "serviceEndDate", model.getServiceEndDate());
        appendFormattedLogMessage(sb, "captionFiles", model.getCaptionFiles());

        builder.addMessage("<br>[MyContentDetailModel]", sb + "<br>");
    }

}
