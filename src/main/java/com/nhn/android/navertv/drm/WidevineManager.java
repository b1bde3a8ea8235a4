/*
 * Wraps one shared PallyCon Widevine SDK agent so playback code can create DRM session managers,
 * download, inspect and remove licenses, and set cookies through it. init() must succeed first:
 * each SDK-facing method checks isNotInitialized() and then either throws NOT_INITIALIZED or
 * returns without doing anything. Any exception from the SDK is rethrown as a WidevineException
 * that carries an error code and the call's arguments. SDK log lines pass through an internal
 * logging listener to the registered WidevineLogListeners, and go to a generic MCMS log when no
 * listener reports handling them. It also keeps a set of content IDs marked unavailable and turns
 * license maps and exceptions into readable strings.
 */
package com.nhn.android.navertv.drm;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.util.MimeTypes;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.player.player.jetplayer.WidevineErrorCode;
import com.nhn.android.navertv.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.pallycon.widevinelibrary.DatabaseDecryptException;
import com.pallycon.widevinelibrary.DetectedDeviceTimeModifiedException;
import com.pallycon.widevinelibrary.NetworkConnectedException;
import com.pallycon.widevinelibrary.PallyconEventListener;
import com.pallycon.widevinelibrary.PallyconLoggingListener;
import com.pallycon.widevinelibrary.PallyconServerResponseException;
import com.pallycon.widevinelibrary.PallyconTokenInfo;
import com.pallycon.widevinelibrary.PallyconWVMSDK;
import com.pallycon.widevinelibrary.PallyconWVMSDKFactory;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single-element enum, so INSTANCE is the one process-wide holder of the agent, the L1 flag, the
 * blocked IDs and the log listeners.
 */
public enum WidevineManager {

    INSTANCE;

    private static final String TAG = WidevineManager.class.getSimpleName();

    /**
     * Assigned by init() from the SDK factory; while it is null, isInitialized() reports false.
     */
    private PallyconWVMSDK              pallyconAgent;
    /**
     * Holds the result of the H.264 L1 check made in init(); stays false until that check runs.
     */
    private boolean                     l1Available;

    // 이용할 수 없는 컨텐츠 ID 목록
    private final Set<Integer>                                      unavailableContentsIds = new TreeSet<>();
    /**
     * Iteration works on a snapshot, so dispatching a log line is not disturbed by listeners being
     * added or removed at the same moment.
     */
    private final CopyOnWriteArrayList<WidevineLogListener>         logListeners           = new CopyOnWriteArrayList<>();


    /**
     * 등록된 모든 Listener에게 log를 전달하고, 하나라도 log를 처리했는지 반환
     */
    private boolean dispatchWidevineLog(final String message, final String stackTrace) {
        // Uses |= rather than a short-circuit, so every listener still receives the line after one
        // has returned true.
        boolean handled = false;
        for (WidevineLogListener listener : logListeners) {
            handled |= listener.onLog(message, stackTrace);
        }
        return handled;
    }

    /**
     * Fallback used when no listener handled an SDK log line; it logs at INFO as WIDEVINE_INFO
     * with no purchase ID attached.
     */
    private void sendPallyconLogWithoutContentInfo(final String message, final String stackTrace) {
        final McmsLogEvent2 logEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "sendPallyconLogWithoutContentInfo()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("message: "+ message)
                .addBaseInfo("stackTrace: " + stackTrace)
                .build();
        NLogger.print(logEvent);
    }

    /**
     * 이용할 수 없는 컨텐츠 ID 등록 (0 이하의 ID는 무시)
     */
    public void addUnavailableContents(final int contentsId) {
        if (contentsId <= 0) {
            return;
        }
        unavailableContentsIds.add(contentsId);
    }

    /**
     * pallycon log를 받을 Listener 추가
     */
    public void addWidevineLogListener(@Nullable WidevineLogListener listener) {
        if (listener == null) {
            return;
        }
        // addIfAbsent keeps duplicates out, so registering the same listener twice still delivers
        // each line to it once.
        logListeners.addIfAbsent(listener);
    }

    /**
     * Builds an ExoPlayer DRM session manager through the SDK proxy for one content; any SDK
     * exception becomes CREATE_DRM_SESSION_MANAGER_BY_PROXY_FAILED, with the UUID, URI, cid and
     * offline flag in its message.
     */
    public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManagerByProxy(UUID drmSchemeUuid, String drmUserId, Uri drmServerUri, String cid, boolean offlineMode) throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        // With the developer Widevine-error option on, the SDK gets a null server URI instead of
        // the given one, and a failure message then shows "uri : null".
        if (DeveloperOptions.isOnWidevineError()) {
            drmServerUri = null;
        }
        // The wrapped exception is created in the catch block and thrown after it; every wrapper
        // below follows the same pattern.
        WidevineException exception = null;
        DrmSessionManager<FrameworkMediaCrypto> manager = null;
        try {
            boolean offline = offlineMode;
            manager = pallyconAgent.createDrmSessionManagerByProxy(drmSchemeUuid, drmUserId, drmServerUri, cid, offline);
        } catch (Exception e) {
            exception = new WidevineException(WidevineErrorCode.CREATE_DRM_SESSION_MANAGER_BY_PROXY_FAILED, "drmSchemeUuid : "+drmSchemeUuid+", uri : "+ drmServerUri +", cid : "+ cid +", multiSession : "+ offlineMode, e);
        }
        if (exception != null) {
            throw exception;
        }
        return manager;
    }

    public void downloadLicenseByProxy(UUID drmSchemeUuid, String drmUserId, Uri drmServerUri, String cid) throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        WidevineException exception = null;
        try {
            // The lambda is a completion callback that only writes an info log, so the caller
            // learns of success only by the method returning normally.
            pallyconAgent.downloadLicenseByProxy(drmSchemeUuid, drmUserId, drmServerUri, cid, () -> NLogger.i(TAG, "downloadLicenseByProxy", "Download License Complete. drmSchemeUuid : "+drmSchemeUuid+", uri : "+ drmServerUri +", cid : "+ cid));
        } catch (Exception e) {
            exception = new WidevineException(WidevineErrorCode.DOWNLOAD_LICENSE_BY_PROXY_FAILED, "drmSchemeUuid : "+ drmSchemeUuid +", uri : "+ drmServerUri +", cid : "+ cid, e);
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * token 정보 반환
     */
    public PallyconTokenInfo getTokenInformation(String token) throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        WidevineException exception = null;
        PallyconTokenInfo info = null;
        try {
            info = pallyconAgent.getTokenInformation(token);
        } catch (Exception e) {
            // The raw token is copied into the failure message.
            exception = new WidevineException(WidevineErrorCode.GET_TOKEN_INFORMATION_FAILED, "token : " + token, e);
        }
        if (exception != null) {
            throw exception;
        }
        return info;
    }

    /**
     * pallycon initializing if not already initialized.
     *
     */
    public void init() throws WidevineException {
        final Context context = NGlobalApplication.getContext();
        WidevineException exception = null;
        try {
            // The agent is fetched from the factory on every call; if it already reports itself
            // initialized, the method returns early and skips the listener setup and the L1 check.
            pallyconAgent = PallyconWVMSDKFactory.getInstance(context);
            if (pallyconAgent.isInitialized()) {
                return;
            }
            pallyconAgent.init(context, new Handler(), "", "");
            // Listener and L1 check come after init, so they run only on the call that actually
            // initializes the agent.
            pallyconAgent.setPallyconLoggingListener(new InternalPallyconLoggingListener());
            l1Available = pallyconAgent.isL1WidevineAvailable(MimeTypes.VIDEO_H264);
        } catch (Exception e) {
            exception = new WidevineException(WidevineErrorCode.INITIALIZE_FAILED, e);
        } finally {
            // The finally block also runs on the early return and on failure, so the logged L1
            // value may be one left from an earlier call, or false.
            NLogger.i(TAG, "init()", "widevine L1 available: " + l1Available);
        }
        if (exception != null) {
            throw exception;
        }
        // Even without an exception, the agent must report itself initialized afterwards;
        // otherwise NOT_INITIALIZED is thrown.
        if (isInitialized()) {
            NLogger.d(TAG, "init()", "PallyconWVMSDK.init() succeed.");
        } else {
            NLogger.e(TAG, "init()", "PallyconWVMSDK.init() failed.");
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED, "WidevineManager::init() failed");
        }
    }

    /**
     * 이용할 수 있는 컨텐츠 인지 검증
     */
    public boolean isAvailableContents(int contentsId) {
        // Example: after addUnavailableContents(42) this returns false for 42; 0 and negative IDs
        // are never stored, so for them it returns true.
        return (unavailableContentsIds.contains(contentsId) == false);
    }

    /**
     * pallycon Initialized or not
     */
    public boolean isInitialized() {
        return (pallyconAgent != null && pallyconAgent.isInitialized());
    }

    /**
     * L1 HW Security Level을 지원하는 단말인지 여부 반환
     */
    public boolean isL1WidevineAvailable() {
        // The device result and the developer activation option must both be true; if either is
        // false, L1 counts as unsupported.
        return (l1Available && DeveloperOptions.isOnWidevineActivation());
    }

    /**
     * pallycon NOT Initialized
     */
    public boolean isNotInitialized() {
        return (isInitialized() == false);
    }

    /**
     * pallycon licenseInfo를 string 형태로 변환
     */
    public String parseMessageOf(Map<String, String> licenseInfo) {
        StringBuilder message = new StringBuilder("");
        // A null or empty map, as judged by CollectionUtils, gives a fixed message in place of
        // entries.
        if (CollectionUtils.isEmpty(licenseInfo)) {
            message = new StringBuilder("widevine licenseInfo is empty");
        } else {
            // Each entry becomes "{ key : value }, " in the map's own iteration order; for
            // example, {a=1} gives "{ a : 1 }, ", trailing separator included.
            for (Map.Entry<String, String> entry : licenseInfo.entrySet()) {
                message.append("{ ");
                message.append(entry.getKey());
                message.append(" : ");
                message.append(entry.getValue());
                message.append(" }, ");
            }
        }
        return message.toString();
    }

    /**
     * 자원 정리
     */
    public void release() {
        // Does nothing before init, or once the agent no longer reports itself initialized.
        if (isNotInitialized()) {
            return;
        }
        pallyconAgent.release();
    }

    /**
     * remove all cdm license
     */
    public void removeAllLicenseInDataBase() throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        WidevineException exception = null;
        try {
            pallyconAgent.removeAllLicenseInDataBase();
        } catch (Exception e) {
            exception = new WidevineException(WidevineErrorCode.REMOVE_ALL_LICENSE_IN_DB_FAILED, e);
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * remove cdm license
     */
    public void removeLicenseByProxy(UUID drmSchemeUuid, String drmUserId, Uri drmServerUri, String cid) throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        WidevineException exception = null;
        try {
            // Any SDK failure becomes REMOVE_LICENSE_BY_PROXY_FAILED, with the same identifying
            // arguments as the download call.
            pallyconAgent.removeLicenseByProxy(drmSchemeUuid, drmUserId, drmServerUri, cid);
        } catch (Exception e) {
            exception = new WidevineException(WidevineErrorCode.REMOVE_LICENSE_BY_PROXY_FAILED, "drmSchemeUuid : "+ drmSchemeUuid +", uri : "+ drmServerUri +", cid : "+ cid, e);
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * pallycon log 청취를 위한 Listener 제거
     */
    public void removeWidevineLogListener(@Nullable WidevineLogListener listener) {
        if (listener == null) {
            return;
        }
        logListeners.remove(listener);
    }

    /**
     * pallycon agent에 cookie 등록
     */
    public void setCookie(final String cookie) throws WidevineException {
        if (isNotInitialized()) {
            throw new WidevineException(WidevineErrorCode.NOT_INITIALIZED);
        }
        WidevineException exception = null;
        try {
            pallyconAgent.setCookie(cookie);
        } catch (Exception e) {
            // The cookie value is embedded in the failure message.
            exception = new WidevineException(WidevineErrorCode.SET_COOKIE_FAILED, "cookie : " + cookie, e);
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * pallycon로부터 전달받는 이벤트를 청취할 수 있도록 Listener 등록
     */
    public void setPallyconEventListener(PallyconEventListener listener) {
        // Unlike the other SDK calls, this returns silently when not initialized, so a listener
        // set before init() is dropped.
        if (isNotInitialized()) {
            return;
        }
        pallyconAgent.setPallyconEventListener(listener);
    }

    /**
     * Exception을 message 문자열로 변환
     */
    public String parseMessageOf(Exception exception) {
        // Types are checked in order and the first match wins; anything unmatched, null included,
        // falls through to "exception : " followed by its string form.
        if (exception instanceof NetworkConnectedException) {
            return "network exception : " + exception;
        }
        if (exception instanceof PallyconServerResponseException) {
            PallyconServerResponseException exceptionResponse = (PallyconServerResponseException) exception;
            return "errorCode : "+ exceptionResponse.getErrorCode() +", message : "+ exceptionResponse.getMessage();
        }
        if (exception instanceof KeysExpiredException) {
            return "license has been expired. please remove the license first and try again.";
        }
        if (exception instanceof DatabaseDecryptException) {
            return "errorMsg : " + exception.getMessage();
        }
        if (exception instanceof DetectedDeviceTimeModifiedException) {
            return "Device time has been changed. go to [Settings] > [Date & time] and use [Automatic date & time] and Connect Internet";
        }
        return "exception : " + exception;
    }

    /**
     * dispatch pallycon log stuff
     *
     */
    private class InternalPallyconLoggingListener implements PallyconLoggingListener {

        @Override
        public void log(final String message, final String stackTrace) {
            // The generic log is sent only when no registered listener returned true; with no
            // listeners registered, handled stays false.
            boolean handled = dispatchWidevineLog(message, stackTrace);
            if (handled == false) {
                sendPallyconLogWithoutContentInfo(message, stackTrace);
            }
        }
    }

    /**
     * pallycon log 청취를 위한 Listener
     *
     */
    public static abstract class WidevineLogListener implements PallyconLoggingListener {
        /**
         * Package-private, so only classes in this package can implement it; the returned flag
         * tells the dispatcher whether the line was logged.
         */
        abstract boolean onLog(final String message, final String stackTrace);

        @Override
        public void log(final String message, final String stackTrace) {
            // When an instance is handed to the SDK directly as its logging listener, the handled
            // flag is discarded.
            onLog(message, stackTrace);
        }
    }

    public static class DefaultWidevineLogListener extends WidevineLogListener {

        private final String owner;
        private final int    purchaseId;

        public DefaultWidevineLogListener(String owner, int purchaseId) {
            this.owner = owner;
            this.purchaseId = purchaseId;
        }

        @Override
        boolean onLog(final String message, final String stackTrace) {
            // Tags the event with the owner as its tag and with the purchase ID, linking SDK log
            // lines to a purchase.
            final McmsLogEvent2 logEvent = McmsLogEvent2.newBuilder(NLogLevel.INFO, owner, "onLog()", McmsLogType.WIDEVINE_INFO)
                    .addBaseInfo("message: "+ message)
                    .addBaseInfo("stackTrace: " + stackTrace)
                    .setPurchaseId(purchaseId)
                    .build();
            NLogger.print(logEvent);
            // Always returns true, so any registered instance suppresses the fallback log in
            // sendPallyconLogWithoutContentInfo.
            return true;
        }
    }
}
