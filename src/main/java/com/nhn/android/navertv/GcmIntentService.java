/*
 * Receives push-service callbacks from GcmBaseIntentService and routes them to app state.
 * Registration stores the token and asks PushManager to save device info. Unregistration clears
 * the stored token, and errors also trigger a device-info save. Incoming messages reach
 * PushManager only while a user is logged in. Every callback logs an INFO event of type PUSH_INFO
 * through NLogger under TAG.
 */
package com.nhn.android.navertv;

import android.content.Context;
import android.content.Intent;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.npush.GcmBaseIntentService;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.PushManager;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.StringUtils;

public class GcmIntentService extends GcmBaseIntentService {

    private static final String TAG = "GcmIntentService";

    @Override
    protected void onError(Context context, String errorId) {
        // The device-info save is requested even when registering or unregistering failed, and it
        // is requested before the failure is logged.
        PushManager.INSTANCE.requestSaveMobileDeviceInfo();
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("Failed to GCM register/unregister. cause : " + errorId)
                .build());
    }

    @Override
    protected void onMessage(Context context, Intent intent, String jsonPayload) {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onReceive push payload : " + jsonPayload)
                .addBaseInfo("intent : " + intent)
                .build());

        // When no user is logged in, PushManager is released and the message is dropped, even if
        // the payload is non-blank. The payload is still logged above.
        if (!NLoginManager.isLoggedIn()) {
            PushManager.INSTANCE.release();
            return;
        }

        // Payloads that StringUtils.isBlank rejects stop here after logging, so handlePayload only
        // ever sees non-blank text.
        if (StringUtils.isBlank(jsonPayload)) {
            return;
        }

        PushManager.INSTANCE.handlePayload(jsonPayload);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        // The token is stored before the save request is made. onUnregistered resets this same
        // preference to an empty string.
        DefaultPreference.INSTANCE.setPushToken(registrationId);
        PushManager.INSTANCE.requestSaveMobileDeviceInfo();

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onRegistered : " + registrationId)
                .build());
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        DefaultPreference.INSTANCE.setPushToken("");

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onUnregistered : " + registrationId)
                .build());
    }
}
