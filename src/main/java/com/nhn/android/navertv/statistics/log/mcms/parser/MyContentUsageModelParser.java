/*
 * Writes a user's content-usage record into an MCMS log event as one labelled HTML block: content
 * id, last play time, result code and registrable mobile total count.
 */
package com.nhn.android.navertv.statistics.log.mcms.parser;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogParser;

import java.util.Objects;

public class MyContentUsageModelParser extends McmsLogParser<MyContentUsageModel> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder builder, MyContentUsageModel model) {
        // A null model adds nothing to the builder, so the event carries no MyContentUsageModel
        // block.
        if (model == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Objects.toString turns a null getter result into the text "null" instead of throwing, so
        // every key is still written.
        appendFormattedLogMessage(stringBuilder, "contentId", Objects.toString(model.getContentsId()));
        appendFormattedLogMessage(stringBuilder, "lastPlayTime", PlayerUtils.formatPlayingTime(model.getLastPlayedTimeInSeconds()));
        appendFormattedLogMessage(stringBuilder, "resultCode", Objects.toString(model.getResult()));
        appendFormattedLogMessage(stringBuilder, "mblTotCnt", Objects.toString(model.getRegistrableMobileTotalCount()));

        // The "<br>" before the header and after the body keep this block on its own lines when
        // the event's messages are rendered as HTML.
        builder.addMessage("<br>[MyContentUsageModel]", stringBuilder.toString() + "<br>");
    }
}
