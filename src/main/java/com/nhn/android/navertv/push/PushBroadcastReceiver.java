/*
 * Handles the broadcast fired when a push notification is tapped. It sends a click statistic, logs
 * an app-launch event, reports the message as confirmed to the server and opens the screen the
 * push carries. Every step except the statistic reads its own extra and skips itself when that
 * extra is missing, so an intent that lacks some extras still gets as far as it can.
 */
package com.nhn.android.navertv.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.push.PushConstants;
import com.nhn.android.navertv.base.push.PushManager;

public class PushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = PushBroadcastReceiver.class.getSimpleName();

    /**
     * Default for getIntExtra; a message id of 0 is treated as absent and is never sent to the
     * server.
     */
    private static final int INVALID_MESSAGE_ID = 0;

    public PushBroadcastReceiver() {
        super();
    }

    private void saveMessageConfirm(@NonNull Intent intent) {
        int messageId = intent.getIntExtra(PushConstants.ARGS_PUSH_MESSAGE_ID, INVALID_MESSAGE_ID);
        if (messageId == INVALID_MESSAGE_ID) {
            return;
        }

        PushManager.INSTANCE.requestSaveMessageConfirm(messageId);
    }

    private void sendIntegratedLog(@NonNull Intent intent) {
        String issueId = intent.getStringExtra(PushConstants.ARGS_PUSH_ISSUE_ID);
        // With no issue id there is no integrated-log event; null, empty and blank ids are all
        // skipped.
        if (StringUtils.isBlank(issueId)) {
            return;
        }

        NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .addEvent(Event.create(Event.Group.PUSH, Event.Type.LAUNCH_APP, issueId))
                .build());
    }

    private void sendNClick() {
        AceClientManager.INSTANCE.sendNClick(NewScreen.PUSH, NewCategory.PUSH, NewAction.CLICK);
    }

    private void startActivity(Context context, @NonNull Intent intent) {
        Intent pushIntent = intent.getParcelableExtra(PushConstants.ARGS_PUSH_INTENT);
        if (pushIntent == null) {
            return;
        }

        // NEW_TASK is needed to start an activity from a receiver's context, which is not an
        // activity; CLEAR_TASK clears the existing task so the push target becomes its root.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(pushIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // The NClick is sent for every non-null intent, even when none of the extras read below
        // are present.
        sendNClick();
        sendIntegratedLog(intent);
        saveMessageConfirm(intent);
        startActivity(context, intent);
    }
}
