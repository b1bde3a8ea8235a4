/*
 * Sends usage statistics through one shared ACE client and keeps a short in-memory trail of recent
 * clicks. `init` builds the client and registers it with `AceClientHolder`. Each `sendNClick`
 * overload reduces its arguments to three strings (screen, area, action) and passes them to the
 * string version. That version sends the event, appends it to the trail, and copies the joined
 * trail to `NeloManager` as a custom message. `sendSite` reports screen views, and
 * `onPauseActivity` forwards the pause to the client.
 */
package com.nhn.android.navertv.base.statistics;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.navertv.base.network.environment.Apis;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloManager;
import com.nhncorp.nstatlog.AceClientBuilder;
import com.nhncorp.nstatlog.StatLogInfo;
import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.AceClientHolder;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public enum AceClientManager {
    INSTANCE;

    private static final String DEFAULT_NCLICK_EVENT_VALUE = "";
    private static final String USER_TRACE_FIELD = "UserTrace";
    private static final String ACE_APP_NAME = "navervod.android";
    private static final String TRACE_START = "[START]";
    /**
     * Caps the trail's length. `sendNClick` also passes it as the count to `getUserTrace`, so the
     * whole trail is joined each time.
     */
    private static final int USER_TRACE_MAX = 30;

    private static final String TAG = AceClientManager.class.getName();

    /**
     * Trail of recent click codes, oldest first. It starts with `TRACE_START` after `init` and has
     * at most `USER_TRACE_MAX` entries.
     */
    private final LinkedList<String> userTraceList = new LinkedList<>();

    /**
     * Stays null until `init` builds the client without an exception.
     */
    private AceClient mAceClient = null;

    /**
     * Appends one entry and drops the oldest if the list grows past the cap. With 30 entries,
     * adding a 31st removes the head, so `[START]` falls off after 30 clicks.
     */
    private void updateUserTrace(String nclickTrace) {
        userTraceList.addLast(nclickTrace);
        if (userTraceList.size() > USER_TRACE_MAX) {
            userTraceList.removeFirst();
        }
    }

    /**
     * Joins entries from the head of the list, not its tail, with "->". The first entry is always
     * included, even when `tailCount` is 0 or less. For example, with entries `[START]` and
     * `a.b.c` and a count of 30, it returns "[START]->a.b.c".
     */
    public String getUserTrace(int tailCount) {
        if (userTraceList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(userTraceList.get(0));
        for (int i = 1; i < userTraceList.size() && i < tailCount; i++) {
            builder.append("->").append(userTraceList.get(i));
        }
        return builder.toString();
    }

    public void init(@NonNull final Context context) {
        try {
            // Builds the client against the real ACE host; any exception leaves `mAceClient` null
            // and is only logged.
            mAceClient = new AceClientBuilder(context, ACE_APP_NAME).build(Apis.Host.ACE.getReal());
            // Registers the same client globally; `onPauseActivity` reads it back from the holder
            // instead of from the field.
            AceClientHolder.setClient(mAceClient);

            StatLogInfo statLogInfo = new StatLogInfo(ACE_APP_NAME, context);

            NLogger.d(TAG, "init", "GCM token = " + statLogInfo.getGcmToken());
        } catch (Exception e) {
            NLogger.e(TAG, "init", "init error", e);
        }

        // Added outside the try block, so the trail starts with the marker even when building the
        // client fails; calling `init` again adds another marker.
        userTraceList.add(TRACE_START);
    }

    public void onPauseActivity(@NonNull final Activity activity) {
        try {
            if (mAceClient != null) {
                // Posts the pause call to the decor view's message queue, so it runs later on the
                // UI thread rather than inside this call.
                activity.getWindow().getDecorView().post(() -> {
                    AceClientHolder.getClient().onPause();
                });
            }
        } catch (Exception e) {
            NLogger.e(TAG, "onPauseActivity", "activity : " + activity + " exception", e);
        }
    }

    public void sendNClick(@NonNull NewScreen newScreen, @NonNull NewCategory newCategory,
                           @NonNull NewAction newAction) {
        sendNClick(newScreen.getCode(), newCategory.getCode(), newAction.getCode());
    }

    public void sendNClick(@NonNull NewScreen newScreen, @NonNull NewCategory newCategory,
                           @NonNull String subCategory,
                           @NonNull NewAction newAction) {
        // Area is the category code with the sub-category appended directly, with no separator.
        sendNClick(newScreen.getCode(), newCategory.getCode() + subCategory, newAction.getCode());
    }

    public void sendNClick(@NonNull NewScreen newScreen, @NonNull String headerCategory,
                           @NonNull NewCategory newCategory,
                           @NonNull NewAction newAction) {
        // The header goes in front of the category code, such as the "rental_" prefixes from
        // `NClickDataParser`.
        sendNClick(newScreen.getCode(), headerCategory + newCategory.getCode(), newAction.getCode());
    }

    public void sendNClick(@NonNull String screenName,
                           @NonNull String nclickArea,
                           @NonNull String nclickAction) {
        // Trail entry in "screen.area.action" form, for example "home.banner.click".
        String nclick = String.format("%s.%s.%s", screenName, nclickArea, nclickAction);
        try {
            // If this call throws, including when `init` never built a client, the catch logs it
            // before the trail or the Nelo message is updated.
            mAceClient.sendNClick(screenName, nclickArea, nclickAction, DEFAULT_NCLICK_EVENT_VALUE);
            updateUserTrace(nclick);
            // Rewrites the Nelo custom field with the full current trail after every successful
            // click.
            NeloManager.INSTANCE.addCustomMessage(USER_TRACE_FIELD, getUserTrace(USER_TRACE_MAX));

            NLogger.d(TAG, "sendNClick", "nclick : " + nclick);
        } catch (Exception e) {
            NLogger.e(TAG, "sendNClick", "nclick : " + nclick, e);
        }
    }

    public void sendSite(@NonNull NewScreen newScreen) {
        sendSite(newScreen.getCode());
    }

    public void sendSite(@NonNull String screenName) {
        // Screen views are silently dropped until `init` has built a client.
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
}
