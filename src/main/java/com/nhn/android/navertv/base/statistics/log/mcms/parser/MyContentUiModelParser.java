/*
 * Sets a content UI model's purchase id, title and subtitle on the builder, passes its download
 * entity to parseModel, and logs its titles, service dates, download and play states, runtime,
 * delivery, product and expiry as one "[ContentUiModel]" message. The generic bound lets any
 * MyContentUiModel subtype use it, and a null model adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.base.utils.DateTimeUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

public class MyContentUiModelParser<T extends MyContentUiModel> extends McmsLogParser<T> {

    @Override
    public void parse(@NonNull final McmsLogEvent2.Builder builder, final T model) {
        if (model == null) {
            return;
        }

        // The download entity goes to parseModel before this parser's own message is built.
        builder.setPurchaseId(model.getPurchaseId())
                .setContentTitle(model.getTitle())
                .setContentSubtitle(model.getSubTitle())
                .parseModel(model.getDownloadEntity());

        final StringBuilder sb = new StringBuilder();
        appendFormattedLogMessage(sb, "title", model.getTitle());
        appendFormattedLogMessage(sb, "subtitle", model.getSubTitle());
        // Service dates are converted with DateTimeUtils.convertMcmsDateTimeToString before
        // logging.
        appendFormattedLogMessage(sb, "serviceStartDate", DateTimeUtils.convertMcmsDateTimeToString(model.getServiceStartDate()));
        appendFormattedLogMessage(sb, "serviceEndDate", DateTimeUtils.convertMcmsDateTimeToString(model.getServiceEndDate()));
        appendFormattedLogMessage(sb, "serverDownloadState", Objects.toString(model.getServerDownloadState()));
        appendFormattedLogMessage(sb, "playState", Objects.toString(model.getPlayState()));
        // Runtime in seconds is formatted as playing time.
        appendFormattedLogMessage(sb, "runtimeInSeconds", PlayerUtils.formatPlayingTime(model.getRuntimeInSeconds()));
        appendFormattedLogMessage(sb, "delivery", Objects.toString(model.getDelivery()));
        appendFormattedLogMessage(sb, "product", Objects.toString(model.getProduct()));
        // Expiry is computed with the DownloadState derived from this same model, then turned into
        // a string.
        appendFormattedLogMessage(sb, "isExpired", Objects.toString(model.isExpired(DownloadState.of(model))));

        builder.addMessage("<br>[ContentUiModel]", sb + "<br>");
    }

}
