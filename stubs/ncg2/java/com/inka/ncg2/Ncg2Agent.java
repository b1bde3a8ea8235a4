// Stand-in for the INKA NCG2 DRM SDK (com.inka.ncg2), which no registry serves.
// Its licence server always refuses: no licence is ever acquired, so every check answers NotExistLicense.
package com.inka.ncg2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class Ncg2Agent {
    public enum LicenseValidation {
        ValidLicense, NotExistLicense, ExceededPlayCount, ExpiredLicense, ExternalDeviceDisallowed,
        RootedDeviceDisallowed, DeviceTimeModified, OfflineNotSupported, OfflineStatusTooLong,
        NotAuthorizedAppID, BeforeStartDate, ScreenRecorderDetected
    }

    public enum OfflineSupportPolicy {
        OfflineSupport, OfflineNotSupport;

        private int countOfExecutionLimit;

        public void setCountOfExecutionLimit(int count) {
            countOfExecutionLimit = count;
        }
    }

    public interface HttpRequestCallback {
        String sendRequest(String url, String requestPostData) throws NcgHttpRequestException;

        byte[] sendRequestResponseBytes(String url, String requestPostData) throws NcgHttpRequestException;

        byte[] sendRequest(String url, String requestPostData, int startByte, int endByte) throws NcgHttpRequestException;
    }

    public interface NcgExceptionalEventListener {
        void log(String message);

        void logException(Exception e);
    }

    public static class NcgHttpRequestException extends Exception {
        private final int httpStatusCode;

        public NcgHttpRequestException(int httpStatusCode, String message, String detail) {
            super(message + " (" + httpStatusCode + "): " + detail);
            this.httpStatusCode = httpStatusCode;
        }

        public int getHttpStatusCode() {
            return httpStatusCode;
        }
    }

    /** NCG files start with this header. */
    private static final byte[] NCG_SIGNATURE = {'N', 'C', 'G'};

    /** Reading an NCG file needs the SDK's native decryptor, which is not here: open always fails. */
    public class NcgFile {
        public void open(String path) throws Ncg2Exception {
            throw new Ncg2Exception("NCG runtime is not available: " + path);
        }

        public long read(byte[] buffer, int size) throws Ncg2Exception {
            throw new Ncg2Exception("NCG file is not open");
        }

        public void close() {
        }
    }

    private boolean initialized;
    private boolean screenRecorderDetecting = true;
    private boolean log = true;
    private NcgExceptionalEventListener exceptionalEventListener;
    private HttpRequestCallback httpRequestCallback;
    private final Ncg2LocalWebServer localWebServer = new Ncg2LocalWebServer();

    Ncg2Agent() {
    }

    /**
     * Every argument is ignored and no Ncg2Exception is ever thrown, so init cannot fail in this
     * stub and no licence database is opened at roDbPath.
     */
    public void init(Context context, OfflineSupportPolicy policy, String roDbPath, String deviceId, boolean bootedFirstUsing) throws Ncg2Exception {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void release() {
        initialized = false;
    }

    public void enableScreenRecorderDetecting(boolean enable) {
        screenRecorderDetecting = enable;
    }

    public void setExceptionalEventListener(NcgExceptionalEventListener listener) {
        exceptionalEventListener = listener;
    }

    public void setHttpRequestCallback(HttpRequestCallback callback) {
        httpRequestCallback = callback;
    }

    public void disableLog() {
        log = false;
    }

    public Ncg2LocalWebServer getLocalWebServer() {
        return localWebServer;
    }

    /**
     * Does nothing in this stub, as no licence database file is ever written here.
     */
    public void removeRODBFile(Context context) {
    }

    /** The secure time is the device clock here, in the ISO 8601 form the SDK gives. */
    public String getCurrentSecureTime() {
        if (!initialized) {
            throw new IllegalStateException("agent is not initialized");
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US).format(new java.util.Date());
    }

    public NcgFile createNcgFile() {
        return new NcgFile();
    }

    public boolean isNcgContent(String path) throws Ncg2Exception {
        byte[] head = new byte[NCG_SIGNATURE.length];
        try (FileInputStream in = new FileInputStream(new File(path))) {
            return in.read(head) == head.length && Arrays.equals(head, NCG_SIGNATURE);
        } catch (IOException e) {
            throw new Ncg2Exception(e.getMessage());
        }
    }

    public LicenseValidation checkLicenseValid(String path) throws Ncg2Exception {
        return LicenseValidation.NotExistLicense;
    }

    public LicenseValidation checkLicenseValidByCID(String cid) throws Ncg2Exception {
        return LicenseValidation.NotExistLicense;
    }

    /** The licence server refuses every request. */
    public void acquireLicenseByCID(String cid, String userId, String orderId, String acquisitionUrl) throws Ncg2Exception {
        // Nothing is sent to acquisitionUrl in this stub. The refusal is thrown at once, so the
        // check methods keep answering NotExistLicense.
        throw new Ncg2ServerResponseErrorException("licence refused for cid " + cid);
    }

    public void removeLicenseAllCID() {
    }
}
