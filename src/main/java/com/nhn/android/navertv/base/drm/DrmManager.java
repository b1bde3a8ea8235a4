/*
 * Singleton that owns the DRM agent and runs every use of it through one reentrant lock. init
 * creates and configures the agent, its local web server and the HTTP callback. After that,
 * callers check license state, read protected files, register files to get local playback URLs,
 * and acquire or remove licenses. The agent's license HTTP traffic goes through
 * httpRequestCallback, which appends the file id stored by acquireLicenseWithoutChecking. release
 * drops the agent, after which isInitialized reports false.
 */
package com.nhn.android.navertv.base.drm;

import android.content.Context;
import android.text.TextUtils;

import com.inka.ncg2.Ncg2Agent;
import com.inka.ncg2.Ncg2Agent.LicenseValidation;
import com.inka.ncg2.Ncg2Exception;
import com.inka.ncg2.Ncg2LocalWebServer;
import com.inka.ncg2.Ncg2SdkFactory;
import com.inka.ncg2.Ncg2ServerResponseErrorException;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.CookieHelper;
import com.nhn.android.navertv.base.network.NOkHttpClient;
import com.nhn.android.navertv.base.network.environment.Apis;
import com.nhn.android.navertv.base.network.requestor.HttpRequestor;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.DeviceManager;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StreamUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import annotation.Nullable;
import annotation.ResourceId;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

public enum DrmManager {
    INSTANCE;

    /**
     * Chunk size for getFileContent: 4096 bytes per read call.
     */
    private final static int DRM_FILE_BUFFER_SIZE = 1024 * 4;

    private final static String TAG = DrmManager.class.getSimpleName();

    /**
     * Guards reads and writes of agent and mFileId. Because it is reentrant, a thread that holds
     * it can call another locked method here without deadlocking.
     */
    private final ReentrantLock agentLock = new ReentrantLock();

    /**
     * Null until init, acquireLicenseWithoutChecking or removeAllLicenseCID fetches it from the
     * factory, and null again after release.
     */
    private @Nullable
    Ncg2Agent agent;

    private final OkHttpClient okHttpClient = NOkHttpClient.create();

    /**
     * File id appended as fileSeq to every license request URL; it is written only in
     * acquireLicenseWithoutChecking, while the lock is held.
     */
    private int mFileId;

    /**
     * Sends the agent's HTTP requests through the app's OkHttp client as GETs whose query carries
     * the file id and any post data.
     */
    private final Ncg2Agent.HttpRequestCallback httpRequestCallback = new Ncg2Agent.HttpRequestCallback() {
        // Reused by getUrl, which clears it at the start of each call.
        private final StringBuilder builder = new StringBuilder();

        private String getUrl(String url, String requestPostData)
        {
            builder.setLength(0);
            builder.append(url);

            builder.append(url.contains("?") ? "&" : "?");

            builder.append("fileSeq");
            builder.append("=");
            builder.append(mFileId);

            // Null or empty post data adds nothing, so the URL never ends in a stray "&".
            if (!TextUtils.isEmpty(requestPostData)) {
                builder.append("&");
                builder.append(requestPostData);
            }

            return builder.toString();
        }

        @Override
        public String sendRequest(String url, String requestPostData) throws Ncg2Agent.NcgHttpRequestException {
            return new HttpRequestor(okHttpClient).stringGet(getUrl(url, requestPostData));
        }

        @Override
        public byte[] sendRequestResponseBytes(String url, String requestPostData) throws Ncg2Agent.NcgHttpRequestException {
            // HTTPS URLs use the default requestor; any other scheme uses the constructor that
            // takes true.
            if (url.startsWith("https")) {
                return new HttpRequestor(okHttpClient).byteGet(getUrl(url, requestPostData));
            }

            return new HttpRequestor(true, okHttpClient).byteGet(getUrl(url, requestPostData));
        }

        @Override
        public byte[] sendRequest(String url, String requestPostData, int startByte, int endByte) throws Ncg2Agent.NcgHttpRequestException {
            // Byte-range variant: the start and end offsets go straight to HttpRequestor for a
            // partial fetch.
            return new HttpRequestor(okHttpClient).byteGet(getUrl(url, requestPostData), startByte, endByte);
        }
    };

    /**
     * True only when an agent exists and reports itself initialised. Holding the lock keeps
     * release from clearing agent between the two checks.
     */
    public boolean isInitialized() {
        try {
            agentLock.lock();

            return agent != null && agent.isInitialized();
        } finally {
            agentLock.unlock();
        }
    }

    public boolean isNotInitialized() {
        return !isInitialized();
    }

    /**
     * The boot flag is read and stored as false before agent.init, so only the first init after
     * the flag was set passes true. The event listener, web server options and HTTP callback are
     * all applied after agent.init succeeds.
     */
    public void init() throws DrmInitializeException {
        final Context context = NGlobalApplication.getContext();

        try {
            agentLock.lock();

            agent = Ncg2SdkFactory.getNcgAgentInstance();

            // 부팅 후 첫 사용 여부는 한 번만 true 로 넘기고 이후에는 false 로 저장한다.
            boolean isBootedFirstUsing = DefaultPreference.INSTANCE.isBootedFirstUsing();
            if (isBootedFirstUsing) {
                DefaultPreference.INSTANCE.setBootedFirstUsing(false);
            }
            
            Ncg2Agent.OfflineSupportPolicy policy = Ncg2Agent.OfflineSupportPolicy.OfflineSupport;
            // 실행 횟수 제한을 해제함.
            policy.setCountOfExecutionLimit(0);
            // 화면 녹화 감지 해제.
            agent.enableScreenRecorderDetecting(false);
            // isBootedFirstUsing 을 마지막 파라메터로 넘겨준다.
            agent.init(context, policy, null, null, isBootedFirstUsing);

            agent.setExceptionalEventListener(new Ncg2Agent.NcgExceptionalEventListener() {
                @Override
                public void log(String message) {
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "log", McmsLogType.NCG_INFO)
                            .addBaseInfo("Ncg2Agent logging")
                            .addBaseInfo(message)
                            .build());
                }

                @Override
                public void logException(Exception e) {
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "logException", McmsLogType.NCG_INFO)
                            .addBaseInfo("Ncg2Agent logging")
                            .setThrowable(e)
                            .build());
                }
            });

            // The local web server hands out the playback URLs returned by getPlaybackUrl. Here
            // its user-agent and multiple-connection checks are turned off and the app cookie is
            // attached.
            Ncg2LocalWebServer localWebServer = agent.getLocalWebServer();

            localWebServer.setEnableUserAgentChecking(false);

            localWebServer.setEnableMultipleConnectDetection(false);
            localWebServer.setCustomCookie(CookieHelper.getNaverCookie());

            agent.setHttpRequestCallback(httpRequestCallback);
            agent.disableLog();

        } catch (Throwable t) {
            DrmInitializeException drmInitializeException = DrmInitializeException.of(t);
            if (drmInitializeException.getErrorCode() == DrmInitializeException.ErrorCode.NCG_MODIFIED_DB_FILE_INO_ERROR) {
                if (agent != null) {
                    agent.removeRODBFile(context);
                }
            }

            throw drmInitializeException;
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * A second call finds agent null and does nothing.
     */
    public void release() {
        try {
            agentLock.lock();

            if (agent != null) {
                agent.release();

                agent = null;
            }
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Returns without effect when the agent is not initialised. That check runs before the lock is
     * taken, so the null checks are repeated once it is held.
     */
    public void setLocalWebServerListener(Ncg2LocalWebServer.WebServerListener webServerListener) {
        if (isNotInitialized()) {
            return;
        }

        try {
            agentLock.lock();

            if (agent != null && agent.getLocalWebServer() != null) {
                agent.getLocalWebServer().setWebServerListener(webServerListener);
            }
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Drops every URL registered through getPlaybackUrl; does nothing if there is no agent or web
     * server.
     */
    public void clearPlaybackUrls() {
        try {
            agentLock.lock();

            if (agent == null || agent.getLocalWebServer() == null) {
                return;
            }

            agent.getLocalWebServer().clearPlaybackUrls();
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Parses the agent's secure clock string as ISO 8601. Returns null when there is no agent or
     * the agent throws IllegalStateException.
     */
    @Nullable
    public DateTime getCurrentSecureTime() {
        try {
            agentLock.lock();

            if (agent == null) {
                return null;
            }

            try {
                return DateTimeUtils.toISO8601DateTime(agent.getCurrentSecureTime());
            } catch (IllegalStateException e) {
                return null;
            }
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * A missing secure time becomes the text "unknown", which is what DrmException.toString
     * embeds.
     */
    @Nullable
    public String getFormattedSecureTime() {
        DateTime dateTime = getCurrentSecureTime();
        return dateTime == null ? "unknown" : DateTimeUtils.convertMcmsDateTimeToString(dateTime);
    }

    /**
     * Reads a protected file fully into memory in 4096-byte chunks and decodes it with the given
     * charset name; SDK or encoding errors are logged and give null. It requires a non-null agent.
     * The stream, the file and the lock are released in finally on every path.
     */
    public String getFileContent(String filePath, String encoding) {
        Ncg2Agent.NcgFile ncgFile = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            agentLock.lock();

            ncgFile = agent.createNcgFile();

            ncgFile.open(filePath);

            byte[] tempBuffer = new byte[DRM_FILE_BUFFER_SIZE];

            long readSize;
            // The loop stops as soon as a read returns zero or a negative count.
            while ((readSize = ncgFile.read(tempBuffer, DRM_FILE_BUFFER_SIZE)) > 0) {
                out.write(tempBuffer, 0, (int) readSize);
            }

            return out.toString(encoding);
        } catch (Ncg2Exception | UnsupportedEncodingException e) {
            NLogger.e(TAG, "getFileContent", "path : " + filePath + ", encoding : " + encoding, e);
            return null;

        } finally {
            StreamUtils.closeQuietly(out);

            if (ncgFile != null) {
                ncgFile.close();
            }

            agentLock.unlock();
        }
    }

    /**
     * Checks the license attached to a file path. Any exception, checked or not, is logged and
     * reported as UNKNOWN_ERROR.
     */
    public LicenseState getLicenseState(String path) {
        try {
            agentLock.lock();

            LicenseValidation validationRetValue = agent.checkLicenseValid(path);

            return LicenseState.of(validationRetValue);
        } catch (Exception e) {
            NLogger.e(TAG, "getLicenseState", "get licenseState failed. path : " + path + " exception : "
                    + e.getClass().getSimpleName(), e);
            return LicenseState.UNKNOWN_ERROR;
        } finally {
            agentLock.unlock();
        }

    }

    /**
     * The same check keyed by content id, sent to the SDK as a decimal string (1234 becomes
     * "1234"). Only Ncg2Exception is turned into UNKNOWN_ERROR; other runtime exceptions propagate
     * after the lock is released.
     */
    public LicenseState getLicenseState(int contentsId) {
        String cid = String.valueOf(contentsId);
        try {
            agentLock.lock();

            return LicenseState.of(agent.checkLicenseValidByCID(cid));

        } catch (Ncg2Exception e) {
            NLogger.e(TAG, "getLicenseState", "get licenseState failed. contentsId : " + contentsId, e);
        } finally {
            agentLock.unlock();
        }

        return LicenseState.UNKNOWN_ERROR;
    }

    /**
     * Returns false both when the path is not DRM content and when the SDK throws.
     */
    public boolean isDrmFile(String path) {
        try {
            agentLock.lock();

            return agent.isNcgContent(path);
        } catch (Ncg2Exception e) {
            NLogger.e(TAG, "isDrmFile", "path : " + path, e);
            return false;
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Registers a file or HLS playlist with the local web server and returns the URL the player
     * should open. Any path containing "m3u8" is treated as a stream and the other arguments are
     * ignored. Otherwise a non-blank downloadPath is passed along with offset, and a blank one is
     * replaced by null with offset 0.
     */
    public String getPlaybackUrl(String filePath, String downloadPath, long offset) throws Ncg2Exception {
        try {
            agentLock.lock();

            if (filePath.contains("m3u8")) {
                return agent.getLocalWebServer().addHttpLiveStreamUrlForPlayback(filePath);
            }

            if (StringUtils.isNotBlank(downloadPath)) {
                return agent.getLocalWebServer().addLocalFilePathForPlayback(filePath, downloadPath, offset);
            }

            return agent.getLocalWebServer().addLocalFilePathForPlayback(filePath, null, 0L);
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Fetches a license from the license host, then checks its validity. mFileId is set first,
     * under the same lock, so the callback's requests carry this file id. agent is fetched again
     * from the factory, so this method does not rely on the field set by init.
     */
    public LicenseState acquireLicenseWithoutChecking(int contentsId, int fileId, int purchaseId) {
        String cid      = String.valueOf(contentsId);
        String mPid     = String.valueOf(purchaseId);
        String deviceId = DeviceManager.INSTANCE.getRawDeviceId();

        try {
            agentLock.lock();

            mFileId = fileId;

            agent = Ncg2SdkFactory.getNcgAgentInstance();
            agent.acquireLicenseByCID(cid, deviceId, mPid, Apis.Host.DRM_LICENSE.get());

            LicenseValidation validationRetValue = agent.checkLicenseValidByCID(cid);
            LicenseState licenseState = LicenseState.of(validationRetValue);
            if (licenseState != LicenseState.ACQUIRED) {
                NLogger.e(TAG, "acquireLicenseWithoutChecking",
                        "license not acquired. contentsId : " + contentsId + ",  fileId : " + fileId
                                + ", purchaseId : " + purchaseId);
            }

            return licenseState;
        } catch (Ncg2ServerResponseErrorException e) {
            // A server error whose message contains "[8100]" maps to LOGIN_EXPIRED without
            // logging. Other server errors, and any other exception, are logged and return
            // NOT_ACQUIRED.
            if (e.getMessage().contains("[8100]")) {
                return LicenseState.LOGIN_EXPIRED;
            }

            NLogger.e(TAG, "acquireLicenseWithoutChecking",
                    "license not acquired. contentsId : " + contentsId + ",  fileId : " + fileId
                            + ", purchaseId : " + purchaseId, e);
            return LicenseState.NOT_ACQUIRED;
        } catch (Exception e) {
            NLogger.e(TAG, "acquireLicenseWithoutChecking",
                    "license not acquired. contentsId : " + contentsId + ",  fileId : " + fileId
                            + ", purchaseId : " + purchaseId, e);
            return LicenseState.NOT_ACQUIRED;
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Removes every license held by content id after fetching agent again from the factory. Any
     * exception propagates to the caller once the lock is released.
     */
    public void removeAllLicenseCID() {
        try {
            agentLock.lock();

            agent = Ncg2SdkFactory.getNcgAgentInstance();
            agent.removeLicenseAllCID();
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Maps SDK validation results to app states and their user-facing message resources. Entries
     * with a null validation are never matched from a real SDK result and are set directly by app
     * code, such as LOGIN_EXPIRED.
     */
    public enum LicenseState {
        DRM_NOT_INIT(R.string.fail_unknown_error, null), ACQUIRED(R.string.drm_license_acquired, LicenseValidation.ValidLicense), NOT_ACQUIRED(
                R.string.drm_license_not_acquired, LicenseValidation.NotExistLicense), PLAY_COUNT_EXCEEDED(
                R.string.drm_license_play_count_exceeded, LicenseValidation.ExceededPlayCount), EXPIRED(
                R.string.drm_license_expired_content, LicenseValidation.ExpiredLicense), EXTERNAL_DISPLAY_CONNECTED(
                R.string.drm_license_external_display_connected, LicenseValidation.ExternalDeviceDisallowed), ROOTED_DEVICE(
                R.string.drm_license_rooted_device, LicenseValidation.RootedDeviceDisallowed), DEVICE_TIME_MODIFY(
                R.string.drm_license_device_time_modify, LicenseValidation.DeviceTimeModified), OFFLINE_NOT_SUPPORT(
                R.string.drm_license_offline_not_support, LicenseValidation.OfflineNotSupported), OFFLINE_STATUS_TOO_LONG(
                R.string.drm_license_offline_status_too_long, LicenseValidation.OfflineStatusTooLong), NOT_AUTHORIZED_APP_ID(
                R.string.drm_license_not_authorized_app_id, LicenseValidation.NotAuthorizedAppID), BEFORE_START_DATE(
                R.string.drm_license_before_start_date, LicenseValidation.BeforeStartDate), SCREEN_RECORDER_DETECT(
                R.string.drm_license_screen_recorder_detect, LicenseValidation.ScreenRecorderDetected),
        LOGIN_EXPIRED(R.string.drm_license_login_expired, null),
        DIFFERENT_DEVICE_KEY(R.string.drm_license_different_device_key, null),
        EXCEEDED_DEVICES(R.string.exceeded_devices, null),
        FILE_PLAY_BUT_EXCEEDED_DEVICES(R.string.file_play_but_exceeded_devices, null),
        UNKNOWN_ERROR(R.string.drm_license_unknown_error, null);

        private final @ResourceId int res;

        private final LicenseValidation licenseValidation;

        LicenseState(@ResourceId int res, LicenseValidation licenseValidation) {
            this.res = res;
            this.licenseValidation = licenseValidation;
        }

        /**
         * Scans the states in declaration order and returns the first match. Because DRM_NOT_INIT
         * is declared first with a null validation, of(null) returns DRM_NOT_INIT. A validation
         * value with no matching entry returns UNKNOWN_ERROR.
         */
        public static LicenseState of(LicenseValidation licenseValidation) {
            for (LicenseState licenseState : values()) {
                if (licenseState.licenseValidation == licenseValidation) {
                    return licenseState;
                }
            }

            return UNKNOWN_ERROR;
        }

        public String getMessage() {
            return ResourceUtils.getString(res);
        }

        /**
         * Only ACQUIRED counts; every other state, including DRM_NOT_INIT and UNKNOWN_ERROR, is
         * treated as not acquired.
         */
        public boolean isAcquiredLicense() {
            return this == ACQUIRED;
        }

        public boolean isNotAcquiredLicense() {
            return !isAcquiredLicense();
        }
    }
}
