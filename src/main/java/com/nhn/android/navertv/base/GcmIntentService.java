/*
 * Receives push-service callbacks and routes them. Registration stores the new token and asks
 * PushManager to save device info, unregistration clears the token, and errors also trigger a
 * device-info save. Incoming messages reach PushManager only when a user is logged in and the
 * payload is not blank. Every callback writes an INFO-level push log event.
 */
package com.nhn.android.navertv.base;

import android.content.Context;
import android.content.Intent;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.npush.GcmBaseIntentService;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.push.PushManager;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.utils.StringUtils;

public class GcmIntentService extends GcmBaseIntentService {
    private static final String TAG = "GcmIntentService";

    @Override
    protected void onError(Context context, String cause) {

        // The device-info save request goes out even when register or unregister failed, before
        // the cause is logged.
        PushManager.INSTANCE.requestSaveMobileDeviceInfo();

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("Failed to GCM register/unregister. cause : " + cause).build());
    }

    @Override
    protected void onMessage(Context context, Intent intent, String payload) {

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onReceive push payload : " + payload)
                .addBaseInfo("intent : " + intent)
                .build());

        //  로그아웃 상태일때는 Push Noti 를 처리하지 않고 PushManager 를 해제한다.
        if(!NidLoginManager.INSTANCE.isLoggedIn()){
            // The message is dropped here rather than kept for later, and the login check runs
            // before the blank check, so the release happens even for an empty payload.
            PushManager.INSTANCE.release();
            return;
        }

        if(StringUtils.isBlank(payload)){
            return;
        }

        // payload를 처리한다.
        PushManager.INSTANCE.handlePayload(payload);
    }

    @Override
    protected void onRegistered(Context context, String regId) {

        // The token is stored before the device-info request is issued.
        DefaultPreference.INSTANCE.setPushToken(regId);

        // 단말 정보 저장 요청
        PushManager.INSTANCE.requestSaveMobileDeviceInfo();

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onRegistered : " + regId).build());
    }

    @Override
    protected void onUnregistered(Context context, String regId) {

        // An empty string marks the stored token as cleared; the regId passed in is only logged.
        DefaultPreference.INSTANCE.setPushToken("");

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("onUnregistered : " + regId).build());
    }
}
