/*
 * Reports screen views and click events to an ACE statistics client held by a single enum
 * instance, and keeps a short in-memory trail of recent click descriptions. init builds the client
 * and registers it with AceClientHolder, and the send methods depend on that client existing. Each
 * enum-typed sendNClick overload reduces its arguments to three code strings and delegates to the
 * string version. That version sends the event, appends "area.event.sequence" to the trail and
 * copies the joined trail to NeloManager, so later reports there carry the user's latest steps.
 */
package com.nhn.android.navertv.statistics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.constants.Apis;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.nelo.NeloManager;
import com.nhncorp.nstatlog.ace.AceActivityPauseTask;
import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.AceClientHolder;

import stat.log.ace.AceClientBuilder;
import stat.log.ace.GcmHelper;

import java.util.LinkedList;

public enum AceClientManager {
    INSTANCE;

    private static final String ACE_APP_NAME = "navervod.android";

    private static final String TAG = AceClientManager.class.getName();
    private static final String DEFAULT_NCLICK_EVENT_VALUE = "";
    private static final String USER_TRACE_FIELD = "UserTrace";
    private static final int USER_TRACE_MAX = 10;
    private static final String TRACE_START = "[START]";

    /**
     * Recent click descriptions, oldest first, kept to at most USER_TRACE_MAX entries by
     * updateUserTrace.
     */
    private final LinkedList<String> userTraceList = new LinkedList<>();

    private AceClient mAceClient = null;

    private void updateUserTrace(String currentTrace) {
        // Appends, then trims one entry from the front, so the list never exceeds ten entries; on
        // the eleventh click the oldest entry, at first "[START]", is dropped.
        userTraceList.addLast(currentTrace);
        if (userTraceList.size() > USER_TRACE_MAX) {
            userTraceList.removeFirst();
        }
    }

    /**
     * Joins entries from the oldest onward with "->", stopping after traceSize entries; e.g.
     * ["[START]", "a.b.c"] with traceSize 10 gives "[START]->a.b.c". A traceSize of 0 or 1 still
     * returns the first entry, and an empty list returns "".
     */
    public String getUserTrace(int traceSize) {
        if (userTraceList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder(userTraceList.get(0));
        for (int i = 1; i < userTraceList.size(); i++) {
            if (i >= traceSize) {
                break;
            }
            builder.append("->").append(userTraceList.get(i));
        }
        return builder.toString();
    }

    public void init(@NonNull Context context) {
        try {
            // A failure while building the client or reading the token is only logged, and
            // mAceClient stays null if the build itself threw.
            mAceClient = new AceClientBuilder(context, ACE_APP_NAME).build(Apis.Host.ACE.getReal());
            AceClientHolder.setClient(mAceClient);

            GcmHelper gcmHelper = new GcmHelper(ACE_APP_NAME, context);
            NLogger.d(TAG, "init", "GCM token = " + gcmHelper.getToken());
        } catch (Exception e) {
            NLogger.e(TAG, "init", "init error", e);
        }
        // Added outside the try, so the start marker enters the trail even when client setup
        // fails; each call to init adds another one.
        userTraceList.add(TRACE_START);
    }

    /**
     * Activity 가 Pause 될 때 ace 전송 작업을 화면의 DecorView 에 post 함
     */
    public void onPauseActivity(@NonNull Activity activity) {
        try {
            // Skipped when init never produced a client.
            if (mAceClient != null) {
                AceActivityPauseTask aceAction = new AceActivityPauseTask(activity, mAceClient);
                // Posting defers the send to the view's message queue instead of running it inside
                // the pause callback.
                activity.getWindow().getDecorView().post(aceAction);
            }
        } catch (Exception e) {
            NLogger.e(TAG, "onPauseActivity", "activity : " + activity + " exception", e);
        }
    }

    /**
     * ace 로그 수집 스펙에 등록 된 screen, category, action 등록
     */
    public void sendNClick(
            @NonNull NewScreen screen
            , @NonNull NewCategory category
            , @NonNull NewAction action) {
        sendNClick(
                screen.getCode()
                , category.getCode()
                , action.getCode());
    }

    public void sendSite(@NonNull NewScreen screen) {
        sendSite(screen.getCode());
    }

    public void sendNClick(
            @NonNull NewScreen screen
            , @NonNull NewCategory category
            , @NonNull String suffixCode
            , @NonNull NewAction action) {
        // The suffix is appended to the category code, e.g. code "cat" with suffix "_2" is sent as
        // "cat_2".
        sendNClick(
                screen.getCode()
                , category.getCode() + suffixCode
                , action.getCode());
    }

    public void sendSite(@NonNull String screenName) {
        // Calls made before a client exists are ignored without logging.
        if (mAceClient == null) {
            return;
        }

        try {
            mAceClient.sendSite(screenName);
            NLogger.d(TAG, "sendSite", "screenName : " + screenName);
        } catch (Exception e) {
            NLogger.e(TAG, "sendSite", "screenName : " + screenName, e);
        }
    }

    public void sendNClick(
            @NonNull NewScreen screen
            , @NonNull String categoryPrefix
            , @NonNull NewCategory category
            , @NonNull NewAction action) {
        // Here the extra text goes in front of the category code instead of after it.
        sendNClick(
                screen.getCode()
                , categoryPrefix + category.getCode()
                , action.getCode());
    }

    public void sendNClick(
            @NonNull String area
            , @NonNull String event
            , @NonNull String sequence) {
        // Built before the try so both the success and the error log lines can show it.
        String aceDesc = String.format("%s.%s.%s", area, event, sequence);

        try {
            mAceClient.sendNClick(area, event, sequence, DEFAULT_NCLICK_EVENT_VALUE);
            // The trail is updated only after the send returns without throwing, so events whose
            // send threw never appear in it.
            updateUserTrace(aceDesc);

            NeloManager.INSTANCE.putCustomMessage(USER_TRACE_FIELD, getUserTrace(USER_TRACE_MAX));
            NLogger.d(TAG, "sendNClick", "nclick : " + aceDesc);
        } catch (Exception e) {
            NLogger.e(TAG, "sendNClick", "nclick : " + aceDesc, e);
        }
    }

}
