/*
 * Singleton that drives push handling. It registers and unregisters the device with GcmMessaging,
 * turns an incoming payload into notifications, and makes the two server calls tied to push:
 * reporting a confirmed message and saving device info. Registration first checks the manifest;
 * only a zero result registers, while any other code saves device info instead and logs the code
 * with a readable name from getErrorCodeString. Both server calls read the login id and the stored
 * push token at call time, run asynchronously, and only log success or failure.
 */
package com.nhn.android.navertv.push;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.navercorp.npush.GcmMessaging;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.DeviceApiClient;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.api.DeviceApi;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.notification.NotificationType;
import com.nhn.android.navertv.notification.VODNotificationManager;
import com.nhn.android.navertv.notification.push.NPushGroupInfo;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.push.model.PushModel;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.DeviceManager;

public enum PushManager {

    INSTANCE,
    ;

    private static final String TAG = PushManager.class.getName();

    /**
     * Result codes from GcmMessaging.checkManifest; 0 means the manifest check passed.
     */
    private static final int CODE_SUCCESS = 0;

    /**
     * Codes 1 to 5 only choose the log text in getErrorCodeString.
     */
    private static final int CODE_PERMISSION_NOT_FOUND_EXCEPTION = 1;
    private static final int CODE_RECEIVER_NOT_FOUND_EXCEPTION = 2;
    private static final int CODE_INTENT_SERVICE_NOT_FOUND_EXCEPTION = 3;
    private static final int CODE_SERVICE_NOT_FOUND_EXCEPTION = 4;
    private static final int CODE_UNSUPPORTED_OPERATION_EXCEPTION = 5;

    /**
     * handlePayload calls this before showNotification, and only when the model has a valid group
     * key.
     */
    private void showGroupNotification(@NonNull PushModel model) {
        VODNotificationManager.INSTANCE.updateGroupNotification(
                NGlobalApplication.getContext(),
                NotificationType.PUSH_GROUP,
                new NPushGroupInfo(model));
    }

    private void showNotification(@NonNull PushModel model) {
        VODNotificationManager.INSTANCE.updateNotification(
                NGlobalApplication.getContext(),
                NotificationType.PUSH,
                model);
    }

    /**
     * An invalid payload is logged with its full text and dropped. A valid one always gets an
     * individual notification, preceded by a group notification when it has a valid group key; for
     * example, a valid model with no group key produces only showNotification.
     */
    public void handlePayload(final String payload) {
        PushModel pushModel = PushModel.fromPayload(payload);
        if (pushModel.isInvalid()) {
            NLogger.e(TAG, "handlePayload", "Invalid payload:\n" + payload);
            return;
        }

        if (pushModel.hasValidGroupKey()) {
            showGroupNotification(pushModel);
        }

        showNotification(pushModel);
    }

    public void register() {
        final int code = GcmMessaging.checkManifest(NGlobalApplication.getContext());
        if (code == CODE_SUCCESS) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                    .addBaseInfo("register gcm GcmMessaging")
                    .build());

            GcmMessaging.register(NGlobalApplication.getContext(), PushConstants.GCM_PROJECT_ID);
        } else {
            // When the manifest check fails, no GCM registration happens, but device info is still
            // sent with whatever push token is currently stored.
            requestSaveMobileDeviceInfo();
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                    .addBaseInfo("invalid AndroidManifest.xml for GcmMessaging. errorCode : " + code + "("
                            + getErrorCodeString(code) + ")")
                    .build());
        }
    }

    /**
     * Logs and then unregisters from GcmMessaging; no device info is sent here.
     */
    public void release() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.PUSH_INFO)
                .addBaseInfo("unregister gcm GcmMessaging")
                .build());

        GcmMessaging.unregister(NGlobalApplication.getContext());
    }

    /**
     * Tells the server that the given message was confirmed, keyed by the login id and the stored
     * push token.
     */
    public void requestSaveMessageConfirm(final int messageId) {
        McmsApiClient.INSTANCE.getApi()
                .saveMessageConfirm(NLoginManager.getNaverFullId(), DefaultPreference.INSTANCE.getPushToken(),
                        messageId)
                .enqueue(new RetrofitCallableCallback<McmsResultResponse>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        NLogger.e(TAG, "requestSaveMessageConfirm", "saveMessageConfirm api call failed. messageId : " +
                                messageId);
                    }

                    @Override
                    public void onResponse(@NonNull McmsResultResponse response) {
                        // A response that arrives but marks failure is routed through onFailure,
                        // so both failure paths log the same message with the message id.
                        if (McmsResultResponse.isFail(response)) {
                            onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR,
                                    "result : " + response.getResult()));
                            return;
                        }

                        NLogger.d(TAG, "requestSaveMessageConfirm", "success. messageId : " + messageId);
                    }
                });
    }

    public void requestSaveMobileDeviceInfo() {
        final String APP_VERSION = "1.8.19";
        DeviceApi api = DeviceApiClient.INSTANCE.getApi();
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        // Sends the device id, model, login id, the fixed provider name "gcm", the stored push
        // token and the fixed APP_VERSION string.
        api.saveMobileDeviceInfo(deviceManager.getDeviceId(), deviceManager.getDeviceModel(),
                NLoginManager.getNaverFullId(), "gcm", DefaultPreference.INSTANCE.getPushToken(), APP_VERSION)
                .enqueue(new RetrofitCallableCallback<BaseModel<Void>>() {

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        NLogger.e(TAG, "requestSaveMobileDeviceInfo", "deviceInfo save failed.", t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<Void> response) {
                        // A failed result code is wrapped in a ResponseException and passed to
                        // onFailure, so it is logged together with the exception just like a
                        // network failure.
                        if (!BaseModel.isResponseCodeSuccess(response)) {
                            onFailure(new ResponseException(ResponseCode.RETROFIT_ERROR,
                                    "result : " + response.getResult()));
                            return;
                        }

                        NLogger.d(TAG, "requestSaveMobileDeviceInfo", "deviceInfo save success");
                    }
                });
    }

    /**
     * Turns a checkManifest code into log text; any code outside 0 to 5 maps to Unspecified, so a
     * code of 7 is logged as "errorCode : 7(Unspecified)".
     */
    private String getErrorCodeString(final int code) {
        switch (code) {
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
