/*
 * Owns the single NCG DRM agent of the process and mediates every use of it: initialising it,
 * acquiring and checking licences, reading protected files, and registering content with the
 * agent's local web server to get playback URLs. Every direct access to the agent field happens
 * while agentLock is held, so agent operations run one at a time. init,
 * acquireLicenseWithoutChecking and removeAllLicenseCID store the factory instance, and release
 * clears it. Methods that use the agent without a null check rely on one of those having run. The
 * callback registered in init sends the agent's HTTP requests through the app's OkHttp client,
 * adding the file id from the latest licence acquisition.
 */
package com.nhn.android.navertv.drm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.inka.ncg2.Ncg2Agent;
import com.inka.ncg2.Ncg2Exception;
import com.inka.ncg2.Ncg2LocalWebServer;
import com.inka.ncg2.Ncg2SdkFactory;
import com.inka.ncg2.Ncg2ServerResponseErrorException;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.CookieHelper;
import com.nhn.android.navertv.network.NOkHttpClient;
import com.nhn.android.navertv.network.client.constants.Apis;
import com.nhn.android.navertv.network.requestor.HttpRequestor;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.DeviceManager;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StreamUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

public enum DrmManager {

    INSTANCE;

    /**
     * Maps the agent's licence validation results to app states, each paired with a user-facing
     * string resource. States whose validation is null are never matched by a non-null value in
     * of(), so only app code produces them.
     */
    public enum LicenseState {
        DRM_NOT_INIT(R.string.fail_unknown_error, null),
        ACQUIRED(R.string.drm_license_acquired, Ncg2Agent.LicenseValidation.ValidLicense),
        NOT_ACQUIRED(R.string.drm_license_not_acquired, Ncg2Agent.LicenseValidation.NotExistLicense),
        PLAY_COUNT_EXCEEDED(R.string.drm_license_play_count_exceeded, Ncg2Agent.LicenseValidation.ExceededPlayCount),
        EXPIRED(R.string.drm_license_expired_content, Ncg2Agent.LicenseValidation.ExpiredLicense),
        EXTERNAL_DISPLAY_CONNECTED(R.string.drm_license_external_display_connected, Ncg2Agent.LicenseValidation.ExternalDeviceDisallowed),
        ROOTED_DEVICE(R.string.drm_license_rooted_device, Ncg2Agent.LicenseValidation.RootedDeviceDisallowed),
        DEVICE_TIME_MODIFY(R.string.drm_license_device_time_modify, Ncg2Agent.LicenseValidation.DeviceTimeModified),
        OFFLINE_NOT_SUPPORT(R.string.drm_license_offline_not_support, Ncg2Agent.LicenseValidation.OfflineNotSupported),
        OFFLINE_STATUS_TOO_LONG(R.string.drm_license_offline_status_too_long, Ncg2Agent.LicenseValidation.OfflineStatusTooLong),
        NOT_AUTHORIZED_APP_ID(R.string.drm_license_not_authorized_app_id, Ncg2Agent.LicenseValidation.NotAuthorizedAppID),
        BEFORE_START_DATE(R.string.drm_license_before_start_date, Ncg2Agent.LicenseValidation.BeforeStartDate),
        SCREEN_RECORDER_DETECT(R.string.drm_license_screen_recorder_detect, Ncg2Agent.LicenseValidation.ScreenRecorderDetected),

        LOGIN_EXPIRED(R.string.drm_license_login_expired, null),
        DIFFERENT_DEVICE_KEY(R.string.drm_license_different_device_key, null),
        UNKNOWN_ERROR(R.string.drm_license_unknown_error, null);


        @StringRes
        private final int res;
        private final Ncg2Agent.LicenseValidation licenseValidation;

        LicenseState(@StringRes int res, Ncg2Agent.LicenseValidation licenseValidation) {
            this.res = res;
            this.licenseValidation = licenseValidation;
        }


        /**
         * Linear scan in declaration order where the first match wins. A null argument therefore
         * returns DRM_NOT_INIT, the first constant with a null validation, not LOGIN_EXPIRED or
         * UNKNOWN_ERROR. A validation value listed by no constant falls through to UNKNOWN_ERROR.
         */
        public static LicenseState of(Ncg2Agent.LicenseValidation licenseValidation) {
            for (LicenseState state : values()) {
                if (state.licenseValidation == licenseValidation) {
                    return state;
                }
            }
            return UNKNOWN_ERROR;
        }

        /**
         * Looks the text up through ResourceUtils on every call instead of caching it.
         */
        public String getMessage() {
            return ResourceUtils.getString(res);
        }

        public boolean isAcquiredLicense() {
            return this == ACQUIRED;
        }

        /**
         * True for every state other than ACQUIRED, including DRM_NOT_INIT and UNKNOWN_ERROR.
         */
        public boolean isNotAcquiredLicense() {
            return !isAcquiredLicense();
        }
    }

    private static final String TAG = DrmManager.class.getSimpleName();

    /**
     * Null until init, acquireLicenseWithoutChecking or removeAllLicenseCID stores the factory
     * instance, and null again after release. It is read and written only under agentLock.
     */
    @Nullable
    private Ncg2Agent agent;
    /**
     * Serialises all agent calls. Each method locks inside its try and unlocks in finally, so
     * early returns and exceptions still release the lock.
     */
    private final ReentrantLock agentLock = new ReentrantLock();
    /**
     * One OkHttp client, shared by every request the callback makes.
     */
    private final OkHttpClient okHttpClient = NOkHttpClient.create();

    private final Ncg2Agent.HttpRequestCallback httpRequestCallback = new Ncg2Agent.HttpRequestCallback() {

        private static final String PARAM_FILE_SEQ = "fileSeq";
        // Reused across calls; getUrl clears it with setLength(0) before building each URL.
        private final StringBuilder builder = new StringBuilder();

        private String getUrl(String url, String params) {
            builder.setLength(0);
            builder.append(url);

            builder.append(url.contains("?") ? "&" : "?");
            builder.append(PARAM_FILE_SEQ);
            builder.append("=");
            builder.append(mFileId);

            if (!TextUtils.isEmpty(params)) {
                builder.append("&");
                builder.append(params);
            }

            return builder.toString();
        }

        @Override
        public String sendRequest(String url, String param) throws Ncg2Agent.NcgHttpRequestException {
            return new HttpRequestor(okHttpClient).stringGet(getUrl(url, param));
        }

        @Override
        public byte[] sendRequestResponseBytes(String url, String param) throws Ncg2Agent.NcgHttpRequestException {
            // Only URLs beginning with "https" use the plain constructor; all others go through
            // the constructor that takes the extra true flag.
            if (url.startsWith("https")) {
                return new HttpRequestor(okHttpClient).byteGet(getUrl(url, param));
            }
            return new HttpRequestor(true, okHttpClient).byteGet(getUrl(url, param));
        }

        @Override
        public byte[] sendRequest(String url, String param, int conTimeOut, int readTimeOut) throws Ncg2Agent.NcgHttpRequestException {
            // Passes the agent's connect and read timeouts through to the request.
            return new HttpRequestor(okHttpClient).byteGet(getUrl(url, param), conTimeOut, readTimeOut);
        }
    };

    /**
     * File id last set by acquireLicenseWithoutChecking, sent as fileSeq in every callback URL
     * built after that.
     */
    private int mFileId;

    /**
     * Fetches a licence for the video from the DRM licence host using the raw device id and the
     * purchase id, then asks the agent whether the licence is valid. Every outcome comes back as a
     * state rather than an exception. A server error whose message contains "[8100]" gives
     * LOGIN_EXPIRED, and any other failure gives NOT_ACQUIRED. A completed request returns
     * whatever the check reports, even when that is not ACQUIRED.
     */
    public LicenseState acquireLicenseWithoutChecking(int videoId, int fileId, int purchaseId) {
        final LicenseState licenseState;
        final String strVideoId = String.valueOf(videoId);
        final String strPurchaseId = String.valueOf(purchaseId);
        final String strDeviceId = DeviceManager.INSTANCE.getRawDeviceId();

        try {
            agentLock.lock();
            // Set before the request so the callback's fileSeq parameter names this file.
            mFileId = fileId;

            // Stores the factory instance into the shared field before using it, as init does.
            agent = Ncg2SdkFactory.getNcgAgentInstance();
            agent.acquireLicenseByCID(strVideoId, strDeviceId, strPurchaseId, Apis.Host.DRM_LICENSE.get());

            // A result other than ACQUIRED is only logged here and is still returned, so the
            // caller decides what to do with it.
            licenseState = LicenseState.of(agent.checkLicenseValidByCID(strVideoId));

            if (licenseState != LicenseState.ACQUIRED) {
                NLogger.e(TAG, "acquireLicenseWithoutChecking", "license not acquired. contentsId : " + videoId + ", "
                        + " fileId : " + fileId + ", purchaseId : " + purchaseId);
            }

        } catch (Ncg2ServerResponseErrorException se) {
            // The server code is matched as text inside the exception message.
            if (se.getMessage().contains("[8100]")) {
                return LicenseState.LOGIN_EXPIRED;
            } else {
                NLogger.e(TAG, "acquireLicenseWithoutChecking", "license not acquired. contentsId : " + videoId + ", "
                        + " fileId : " + fileId + ", purchaseId : " + purchaseId, se);
                return LicenseState.NOT_ACQUIRED;
            }
        } catch (Exception e) {
            NLogger.e(TAG, "acquireLicenseWithoutChecking", "license not acquired. contentsId : " + videoId + ", "
                    + " fileId : " + fileId + ", purchaseId : " + purchaseId, e);
            return LicenseState.NOT_ACQUIRED;
        } finally {
            // Runs on the early returns from the catch blocks as well, so the lock is released on
            // every path.
            agentLock.unlock();
        }

        return licenseState;
    }

    /**
     * Does nothing when there is no agent or no local web server; otherwise it clears the server's
     * registered playback URLs.
     */
    public void clearPlaybackUrls() {
        try {
            agentLock.lock();
            if (agent == null) {
                return;
            }

            if (agent.getLocalWebServer() == null) {
                return;
            }

            agent.getLocalWebServer().clearPlaybackUrls();
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Null when no agent exists, or when an IllegalStateException is thrown while reading the
     * agent's time or converting it with toISO8601DateTime.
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
     * Reads a file through the agent in 4096-byte chunks until read returns zero or less, then
     * decodes all the bytes with the given charset name. Returns null after logging if
     * Ncg2Exception or UnsupportedEncodingException is raised. Both the byte stream and the NCG
     * file are closed in finally.
     */
    public String getFileContent(String path, String encoding) {
        String resultContent = null;
        int bufferSize = 4096;
        Ncg2Agent.NcgFile ncgFile = null;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            agentLock.lock();
            ncgFile = agent.createNcgFile();
            ncgFile.open(path);

            byte[] buffer = new byte[bufferSize];

            long bytesRead;

            while ((bytesRead = ncgFile.read(buffer, bufferSize)) > 0) {
                stream.write(buffer, 0, (int) bytesRead);
            }

            resultContent = new String(stream.toByteArray(), encoding);
        } catch (Ncg2Exception | UnsupportedEncodingException e) {
            NLogger.e(TAG, "getFileContent", "path : " + path + ", encoding : " + encoding, e);
        } finally {
            StreamUtils.closeQuietly(stream);
            // Null when createNcgFile itself threw, so there is no file to close.
            if (ncgFile != null) {
                ncgFile.close();
            }
            agentLock.unlock();
        }
        return resultContent;
    }

    /**
     * Returns the literal "unknown" instead of null whenever getCurrentSecureTime has no time.
     */
    @Nullable
    public String getFormattedSecureTime() {
        DateTime currentDateTime = getCurrentSecureTime();

        return currentDateTime == null
                ? "unknown"
                : DateTimeUtils.convertMcmsDateTimeToString(currentDateTime);
    }

    /**
     * Checks a licence by content id. Only Ncg2Exception is caught, and it maps to UNKNOWN_ERROR.
     */
    public LicenseState getLicenseState(int videoId) {
        final String strContentsId = String.valueOf(videoId);

        try {
            agentLock.lock();
            return LicenseState.of(agent.checkLicenseValidByCID(strContentsId));
        } catch (Ncg2Exception e) {
            NLogger.e(TAG, "getLicenseState", "get licenseState failed. contentsId : " + videoId, e);
            return LicenseState.UNKNOWN_ERROR;
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Registers content with the agent's local web server and returns the URL the player should
     * open. A URL containing "m3u8" anywhere is added as an HTTP live stream, and the cache
     * arguments are ignored. Otherwise it is added as a local file path, with the cache path and
     * position only when cachePath is not blank, and with null and 0 otherwise. Ncg2Exception
     * propagates to the caller.
     */
    public String getPlaybackUrl(String urlOfContents, String cachePath, long cachePosition) throws Ncg2Exception {
        try {
            agentLock.lock();
            if (urlOfContents.contains("m3u8")) {
                return agent.getLocalWebServer().addHttpLiveStreamUrlForPlayback(urlOfContents);
            } else {
                if (StringUtils.isNotBlank(cachePath)) {
                    return agent.getLocalWebServer().addLocalFilePathForPlayback(urlOfContents, cachePath, cachePosition);
                } else {
                    return agent.getLocalWebServer().addLocalFilePathForPlayback(urlOfContents, null, 0);
                }
            }
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Creates and initialises the agent, installs a listener that forwards the agent's own log
     * messages to MCMS, configures its local web server, and registers the HTTP callback. Any
     * Throwable is converted with DrmInitializeException.of and rethrown.
     */
    public void init() throws DrmInitializeException {
        Context context = NGlobalApplication.getContext();

        try {
            agentLock.lock();
            agent = Ncg2SdkFactory.getNcgAgentInstance();

            // The flag is cleared before agent.init runs, so only the first init ever passes true,
            // even if that first attempt then fails.
            final boolean firstUsing = DefaultPreference.INSTANCE.isBootedFirstUsing();

            if (firstUsing) {
                DefaultPreference.INSTANCE.setBootedFirstUsing(false);
            }

            // Offline support policy, with its execution count limit set to 0 before it is passed
            // to agent.init.
            Ncg2Agent.OfflineSupportPolicy policy = Ncg2Agent.OfflineSupportPolicy.OfflineSupport;
            policy.setCountOfExecutionLimit(0);
            agent.enableScreenRecorderDetecting(false);
            agent.init(context, policy, null, null, firstUsing);
            agent.setExceptionalEventListener(new Ncg2Agent.NcgExceptionalEventListener() {
                @Override
                public void log(String logMsg) {
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "log", McmsLogType.NCG_INFO)
                            .addBaseInfo("Ncg2Agent logging")
                            .addBaseInfo(logMsg)
                            .build());
                }

                @Override
                public void logException(Exception ex) {
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "logException", McmsLogType.NCG_INFO)
                            .addBaseInfo("Ncg2Agent logging")
                            .setThrowable(ex)
                            .build());
                }
            });

            // After init, the local web server has its user-agent and multiple-connection checks
            // turned off and the app cookie set as its custom cookie.
            final Ncg2LocalWebServer ncgWebServer = agent.getLocalWebServer();
            ncgWebServer.setEnableUserAgentChecking(false);
            ncgWebServer.setEnableMultipleConnectDetection(false);
            ncgWebServer.setCustomCookie(CookieHelper.getNaverCookie());
            agent.setHttpRequestCallback(httpRequestCallback);
            agent.disableLog();

        } catch (Throwable throwable) {
            DrmInitializeException drmInitializeException = DrmInitializeException.of(throwable);

            // For NCG_MODIFIED_DB_FILE_INO_ERROR, the RODB file is removed before rethrowing, but
            // only when an agent was obtained.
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
     * Returns false both for non-DRM files and when the agent throws Ncg2Exception.
     */
    public boolean isDrmFile(String filePath) {
        boolean ret = false;

        try {
            agentLock.lock();
            ret = agent.isNcgContent(filePath);
        } catch (Ncg2Exception e) {
            NLogger.e(TAG, "isDrmFile", "path : " + filePath, e);
        } finally {
            agentLock.unlock();
        }

        return ret;
    }

    /**
     * True only when an agent exists and it reports itself initialised.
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
     * Clearing the field makes isInitialized false and turns the null-checking methods into no-ops
     * until an agent is stored again.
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
     * Takes the agent from the factory and stores it, as init does, and then removes every
     * content-id licence.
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
     * The initialisation check runs before the lock is taken, so the agent and its server are
     * checked again while the lock is held.
     */
    public void setLocalWebServerListener(Ncg2LocalWebServer.WebServerListener listener) {
        if (isNotInitialized()) {
            return;
        }

        try {
            agentLock.lock();
            if (agent == null) {
                return;
            }

            if (agent.getLocalWebServer() == null) {
                return;
            }

            agent.getLocalWebServer().setWebServerListener(listener);
        } finally {
            agentLock.unlock();
        }
    }

    /**
     * Path-based check that, unlike the int overload, catches any Exception and logs that
     * exception's class name.
     */
    public LicenseState getLicenseState(String path) {
        try {
            agentLock.lock();
            return LicenseState.of(agent.checkLicenseValid(path));
        } catch (Exception e) {
            NLogger.e(TAG, "getLicenseState", "get licenseState failed. path : " + path + " exception : " + e.getClass().getSimpleName(), e);
            return LicenseState.UNKNOWN_ERROR;
        } finally {
            agentLock.unlock();
        }
    }

}
