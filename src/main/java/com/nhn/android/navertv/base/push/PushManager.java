/*
 * Ties the app to the push library: it registers or unregisters the device for push messages,
 * turns incoming payloads into notifications, and reports device info and message confirmations to
 * the server. register checks the manifest first and, when that check fails, saves device info
 * instead of registering. handlePayload parses a JSON payload into a PushModel and hands it to
 * VODNotificationManager, adding a group notification when the model has a valid group key. The
 * network calls are asynchronous and their failures are only logged.
 */
package com.nhn.android.navertv.base.push;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.npush.GcmMessaging;
import com.navercorp.npush.GcmSettings;
import com.nhn.android.navertv.base.AppGlobal;
import com.nhn.android.navertv.base.GcmIntentService;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.DeviceType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.base.network.client.DeviceApiClient;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.notification.NotificationType;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.notification.push.NPushGroupInfo;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.push.model.PushModel;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.utils.DeviceManager;

import androidx.annotation.NonNull;

public enum PushManager {
    INSTANCE;

    private static final String TAG = PushManager.class.getName();

    /**
     * Result codes of GcmMessaging.checkManifest as this class interprets them; getErrorCodeString
     * turns them into log text.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_PERMISSION_NOT_FOUND_EXCEPTION = 1;
    private static final int CODE_RECEIVER_NOT_FOUND_EXCEPTION = 2;
    private static final int CODE_INTENT_SERVICE_NOT_FOUND_EXCEPTION = 3;
    private static final int CODE_SERVICE_NOT_FOUND_EXCEPTION = 4;
    private static final int CODE_UNSUPPORTED_OPERATION_EXCEPTION = 5;

    /**
     * Static access to TAG, used by the anonymous callbacks below.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Runs once, on first access to INSTANCE, so GcmIntentService's class name is handed to
     * GcmSettings before register or any other method of this enum can run.
     */
    PushManager() {
        NLogger.i("PushManager", "PushManager::initializer","check GcmIntentServiceClassName : "
                + GcmIntentService.class.getCanonicalName());
        GcmSettings.setIntentServiceClassName(NGlobalApplication.getContext(), GcmIntentService.class.getCanonicalName());
    }

    private void showGroupNotification(@NonNull PushModel pushModel) {
        VODNotificationManager.INSTANCE.updateGroupNotification(NGlobalApplication.getContext(),
                NotificationType.PUSH_GROUP, new NPushGroupInfo(pushModel));
    }

    private void showNotification(@NonNull PushModel pushModel) {
        VODNotificationManager.INSTANCE.updateNotification(NGlobalApplication.getContext(), NotificationType.PUSH,
                pushModel);
    }

    public void handlePayload(String jsonString) {
        PushModel pushModel = PushModel.fromPayload(jsonString);
        // A payload that does not parse into a valid model is logged in full and dropped, with no
        // notification shown.
        if (pushModel.isInvalid()) {
            NLogger.e(TAG, "handlePayload", "Invalid payload:\n" + jsonString);
            return;
        }

        // The group notification is updated before the single notification, and a payload with a
        // valid group key produces both.
        if (pushModel.hasValidGroupKey()) {
            showGroupNotification(pushModel);
        }

        showNotification(pushModel);
    }

    public void register() {
        // Zero means the manifest check passed; any other value is logged with its text, for
        // example 3 becomes "IntentService Not Found Exception".
        int errorCode = GcmMessaging.checkManifest(NGlobalApplication.getContext());

        if (errorCode == CODE_SUCCESS) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO).addBaseInfo(
                    "register gcm GcmMessaging").build());

            GcmMessaging.register(NGlobalApplication.getContext(),PushConstants.GCM_PROJECT_ID);

        } else {
            // When the check fails, no push registration happens; only the device info is sent to
            // the server.
            requestSaveMobileDeviceInfo();
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO).addBaseInfo(
                    "invalid AndroidManifest.xml for GcmMessaging. errorCode : " + errorCode + "(" + getErrorCodeString(errorCode) + ")")
                    .build());
        }
    }

    public void release() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO).addBaseInfo(
                "unregister gcm GcmMessaging").build());
        // Unregisters from the push library; the push token stored in DefaultPreference is not
        // touched here.
        GcmMessaging.unregister(NGlobalApplication.getContext());
    }

    public void requestSaveMessageConfirm(final int messageId) {
        // Sends the logged-in user's id, the push token from DefaultPreference and the message id;
        // the request runs asynchronously and nothing is returned to the caller.
        McmsApiClient.INSTANCE.getApi().saveMessageConfirm(
                NidLoginManager.INSTANCE.getNaverFullId(),
                DefaultPreference.INSTANCE.getPushToken(),
                messageId).enqueue(new RetrofitCallableCallback<McmsResultResponse>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                NLogger.e(PushManager.getTag(), "requestSaveMessageConfirm",
                        "saveMessageConfirm api call failed. messageId : " + messageId);
            }

            @Override
            public void onResponse(@NonNull McmsResultResponse mcmsResultResponse) {
                // A response marked as failed is wrapped in a ResponseException and routed to
                // onFailure, so both failure paths end in the same log line with no retry.
                if (McmsResultResponse.isFail(mcmsResultResponse)) {
                    onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR, "result : " + mcmsResultResponse.getResult()));

                } else {
                    NLogger.d(PushManager.getTag(), "requestSaveMessageConfirm",
                            "success. messageId : " + messageId);
                }
            }
        });
    }

    public void requestSaveMobileDeviceInfo() {
        // Registers this device with the server using its id, the fixed platform string "ANDROID",
        // the mobile device type parameter, the model and the app version name.
        DeviceApiClient.INSTANCE
                .getApi()
                .saveMobileDevice(
                        DeviceManager.INSTANCE.getDeviceId(),
                        "ANDROID",
                        DeviceType.MOBILE.getParam(),
                        DeviceManager.INSTANCE.getDeviceModel(),
                        AppGlobal.INSTANCE.getVersionName())
                .enqueue(new OnRetrofitCallback<BaseModel<Object>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        NLogger.e(PushManager.getTag(), "requestSaveMobileDeviceInfo", "deviceInfo save failed.", t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<Object> objectBaseModel) {
                        // Any non-success response code goes through onFailure, which logs it with
                        // the exception.
                        if (BaseModel.isResponseCodeSuccess(objectBaseModel)) {
                            NLogger.d(PushManager.getTag(), "requestSaveMobileDeviceInfo", "deviceInfo save success");
                        } else {
                            onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR, "result : " + objectBaseModel.getResult()));
                        }
                    }
                });
    }

    /**
     * Maps a checkManifest result to readable text for logs; any code outside 0 to 5 gives
     * "Unspecified".
     */
    private String getErrorCodeString(int errorCode) {
        switch (errorCode) {
            case CODE_SUCCESS:
                return "Check Success";
            case CODE_PERMISSION_NOT_FOUND_EXCEPTION:
                return "Permission Not Found Exception";
            case CODE_RECEIVER_NOT_FOUND_EXCEPTION:
                return "Receiver Not FoundException";
            case CODE_INTENT_SERVICE_NOT_FOUND_EXCEPTION:
                return "IntentService Not Found Exception";
            case CODE_SERVICE_NOT_FOUND_EXCEPTION:
                return "Service Not Found Exception";
            case CODE_UNSUPPORTED_OPERATION_EXCEPTION:
                return "Unsupported Operation Exception";

            default:
                return "Unspecified";
        }
    }

}
