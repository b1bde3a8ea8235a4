/*
 * Turns a MyContentUsageModel into one labelled message on the log builder. Four fields are
 * formatted into a shared StringBuilder, which is then added under a "[MyContentUsageModel]"
 * heading with a trailing <br>. A null model adds nothing.
 */
package com.nhn.android.navertv.base.statistics.log.mcms.parser;

import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogParser;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 단말의 마이앨범 등록 가능성 조회(Mobile) 결과 객체(MyContentUsageModel) 로그 파서
 */
public class MyContentUsageModelParser extends McmsLogParser<MyContentUsageModel> {
    @Override
    public void parse(@NonNull McmsLogEvent2.Builder logBuilder, MyContentUsageModel myContentUsageModel) {
        // Returning early on null means no empty [MyContentUsageModel] section is written.
        if (myContentUsageModel == null) {
            return;
        }

        StringBuilder contentsBuilder = new StringBuilder();

        // Objects.toString turns a null id, result or count into the text "null" instead of
        // throwing, so a partly filled model still logs.
        appendFormattedLogMessage(contentsBuilder, "contentId", Objects.toString(myContentUsageModel.getContentsId()));
        appendFormattedLogMessage(contentsBuilder, "lastPlayTime", PlayerUtils.formatPlayingTime(myContentUsageModel.getLastPlayedTimeInSeconds()));
        appendFormattedLogMessage(contentsBuilder, "resultCode", Objects.toString(myContentUsageModel.getResult()));
        appendFormattedLogMessage(contentsBuilder, "mblTotCnt", Objects.toString(myContentUsageModel.getRegistrableMobileTotalCount()));

        logBuilder.addMessage("<br>[MyContentUsageModel]", contentsBuilder + "<br>");
    }
}
