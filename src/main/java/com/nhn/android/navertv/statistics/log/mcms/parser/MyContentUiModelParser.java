/*
 * Logs a MyContentUiModel or one of its subclasses. Purchase id, title and subtitle are set on the
 * builder, and the model's DownloadEntity is handed back to the builder so it is parsed as well.
 * Service dates, server download and play states, runtime, delivery, product and expiry are
 * written into a "[ContentUiModel]" section.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.utils.DateTimeUtils;

import java.util.Objects;

public class MyContentUiModelParser<T extends MyContentUiModel> extends McmsLogParser<T> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, T model) {
        // A null model adds nothing and skips the download entity as well.
        if (model == null) {
            return;
        }

        // The setters return the builder, so the chain ends by passing the model's DownloadEntity
        // to parseModel.
        builder.setPurchaseId(model.getPurchaseId()).setContentTitle(model.getTitle()).setContentSubtitle(model.getSubTitle())
                .parseModel(model.getDownloadEntity());

        StringBuilder sb = new StringBuilder();
        appendFormattedLogMessage(sb, "title", model.getTitle());
        appendFormattedLogMessage(sb, "subtitle", model.getSubTitle());
        // Service dates are converted from the MCMS date-time form into readable strings before
        // logging.
        appendFormattedLogMessage(sb, "serviceStartDate", DateTimeUtils.convertMcmsDateTimeToString(model.getServiceStartDate()));
        appendFormattedLogMessage(sb, "serviceEndDate", DateTimeUtils.convertMcmsDateTimeToString(model.getServiceEndDate()));
        appendFormattedLogMessage(sb, "serverDownloadState", Objects.toString(model.getServerDownloadState()));
        appendFormattedLogMessage(sb, "playState", Objects.toString(model.getPlayState()));
        // The runtime in seconds is formatted as play time rather than logged as a raw number.
        appendFormattedLogMessage(sb, "runtimeInSeconds", PlayerUtils.formatPlayingTime(model.getRuntimeInSeconds()));
        appendFormattedLogMessage(sb, "delivery", Objects.toString(model.getDelivery()));
        appendFormattedLogMessage(sb, "product", Objects.toString(model.getProduct()));
        // Expiry is checked against the DownloadState derived from this model at logging time.
        appendFormattedLogMessage(sb, "isExpired", Objects.toString(model.isExpired(DownloadState.of(model))));
        builder.addMessage("<br>[ContentUiModel]", sb.toString() + "<br>");
    }
}
