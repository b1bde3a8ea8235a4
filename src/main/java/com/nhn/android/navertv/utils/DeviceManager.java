/*
 * Produces a device identifier, keeps it in files under external storage, and reports model, name
 * and OS version strings. The single enum instance holds the identifier, the model and the file
 * list as mutable fields. loadDeviceIdFromFile reads the files in order and keeps the first valid
 * line. If none is valid, getRawDeviceId builds a new id from the first valid source among phone
 * number, ANDROID_ID, a DRM device id and a random UUID, then writes it to all files. getDeviceId
 * returns that raw id passed through CipherHelper.encrypt.
 */
package com.nhn.android.navertv.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.v0;

import com.google.android.exoplayer2.C;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.utils.apache.ArrayUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;

import support.compat.content.PermissionChecks;

/**
 * This single-element enum serves as the process-wide instance holding the id state.
 */
public enum DeviceManager {

    INSTANCE;

    public static final String TAG = DeviceManager.class.getSimpleName();

    private static final String DEVICE_NAME_ENCODING_TYPE = "UTF-8";
    private static final String SERIES_ON_DEVICE_ID_PATH = "SeriesOn/.deviceId";
    private static final String LEGACY_DEVICE_ID_ANDROID_DATA_PATH = "Android/data/.deviceid";
    private static final String LEGACY_DEVICE_ID_ROOT_PATH = ".deviceid";
    /**
     * isValidDeviceId treats an id that is blank or equal to this value as absent.
     */
    private static final String INVALID_ID = "0";
    /**
     * getAndroidId rejects an ANDROID_ID equal to this constant.
     */
    private static final String KNOWN_FAKE_ANDROID_ID = "9774d56d682e549c";

    /**
     * This is the raw, unencrypted id. It stays null until it is loaded from a file, generated, or
     * set through storeDeviceId(String).
     */
    private String deviceId;
    private String deviceModel;
    /**
     * The list is created lazily. Its order matters because loading stops at the first file
     * holding a valid id.
     */
    private File[] deviceIdFiles;

    @Nullable
    private String getAndroidId(Context context){
        // Any other value is returned as is, possibly null or blank; getUniqueId screens it with
        // isValidDeviceId.
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.equals(androidId, KNOWN_FAKE_ANDROID_ID)) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getAndroidId()", McmsLogType.DEVICE_INFO)
                            .addBaseInfo("AndroidId is null. caused by equal fake id")
                            .build()
            );
            return null;
        } else {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "getAndroidId()", McmsLogType.DEVICE_INFO).addBaseInfo("android id : " + androidId).build());
            return androidId;
        }
    }

    @Nullable
    private String getDeviceIdFrom(File deviceIdFile) {
        // Only the first line is read. An empty file gives null from readLine, which callers treat
        // as invalid.
        BufferedReader bufferedReader = null;
        String deviceIdFromFile = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(deviceIdFile));
            deviceIdFromFile = bufferedReader.readLine();
        } catch (IOException e) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "getDeviceIdFrom()", McmsLogType.DEVICE_INFO)
                            .addBaseInfo("Failed to read device id. file path : " + deviceIdFile.getAbsolutePath())
                            .setThrowable(e)
                            .build()
            );
        } finally {
            StreamUtils.closeQuietly(bufferedReader);
        }
        return deviceIdFromFile;
    }

    private String getRandomId() {
        final String randomId = UUID.randomUUID().toString();
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "getRandomId()", McmsLogType.DEVICE_INFO).addBaseInfo("random id : " + randomId).build());
        return randomId;
    }

    @Nullable
    private String getTelephonyId(Context context) {
        String telephonyId = "";
        // The number is read only on API level 22 or lower; above that, null is returned at once.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tMgr == null) {
                NLogger.print(
                        McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getTelephonyId()", McmsLogType.DEVICE_INFO)
                                .addBaseInfo("telephonyId is null. caused by TelephonyManager is null.").build()
                );
                return null;
            } else {
                // All three permissions must be granted; the first one found denied ends the
                // method with null.
                String[] permissionNeeded = {
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.READ_PHONE_STATE
                };
                for (String permission : permissionNeeded) {
                    if (PermissionChecks.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        NLogger.print(
                                McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getTelephonyId()", McmsLogType.DEVICE_INFO)
                                        .addBaseInfo("telephonyId is null. caused by denied " + permission).build()
                        );
                        return null;
                    }
                }
                // A blank result here is turned into an empty string by the return below. Both
                // null and an empty string fail isValidDeviceId, so getUniqueId moves on to the
                // next source.
                telephonyId = tMgr.getLine1Number();
                NLogger.print(
                        McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "getTelephonyId()", McmsLogType.DEVICE_INFO)
                                .addBaseInfo("telephonyId : " + telephonyId).build()
                );
            }
        } else {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getTelephonyId()", McmsLogType.DEVICE_INFO)
                            .addBaseInfo("telephonyId is null. caused by Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1").build()
            );
            return null;
        }
        return (StringUtils.isBlank(telephonyId) ? "" : telephonyId);
    }

    /**
     * Sources are tried in a fixed priority and the first one passing isValidDeviceId wins.
     * getRandomId always returns a UUID string, so the result is never null.
     */
    private String getUniqueId(Context context) {
        final String telephonyId = getTelephonyId(context);
        if (isValidDeviceId(telephonyId)) {
            return telephonyId;
        }

        final String androidId = getAndroidId(context);
        if (isValidDeviceId(androidId)) {
            return androidId;
        }

        final String widevineId = getWidevineId();
        if (isValidDeviceId(widevineId)) {
            return widevineId;
        }

        return getRandomId();
    }

    @Nullable
    private String getWidevineId(){
        try {
            // Any failure, for example the scheme not being supported on the device, is logged and
            // yields null.
            final MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            // URL-safe Base64 with no padding and no wrapping produces a single line of letters,
            // digits, '-' and '_'.
            final String guidStr = Base64.encodeToString(mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "getWidevineId()", McmsLogType.DEVICE_INFO).addBaseInfo("widevine id : " + guidStr).build());
            return guidStr;
        } catch (Exception e) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.WARN, TAG, "getWidevineId()", McmsLogType.DEVICE_INFO)
                            .addBaseInfo("Failed to get widevine id")
                            .setThrowable(e)
                            .build()
            );
        }
        return null;
    }

    private boolean isNotValidDeviceId(String deviceId) {
        return !isValidDeviceId(deviceId);
    }

    private boolean isValidDeviceId(String id) {
        return StringUtils.isNotBlank(id) && StringUtils.notEquals(INVALID_ID, id);
    }

    private File[] createDeviceIdFiles() {
        // All three paths resolve under the shared external storage root, so reading and writing
        // them depends on access to that storage.
        File externalStorage = Environment.getExternalStorageDirectory();
        return new File[]{
                new File(externalStorage, LEGACY_DEVICE_ID_ROOT_PATH),
                new File(externalStorage, LEGACY_DEVICE_ID_ANDROID_DATA_PATH),
                new File(externalStorage, SERIES_ON_DEVICE_ID_PATH)
        };
    }

    /**
     * The id is written to each file independently. A failure on one file is logged and the loop
     * continues, so some files may end up holding the id while others do not.
     */
    private void storeDeviceId() {
        if(ArrayUtils.isEmpty(deviceIdFiles)) {
            deviceIdFiles = createDeviceIdFiles();
        }

        for(File file : deviceIdFiles) {
            File parentFile = file.getParentFile();
            if(parentFile == null){
                NLogger.print(
                        McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "storeDeviceId()", McmsLogType.DEVICE_INFO)
                                .addBaseInfo("Failed to save device id. file path : " + file.getAbsolutePath() + ", cause : parent file is null")
                                .build()
                );
                continue;
            }else if(!parentFile.exists()){
                boolean isCreated = parentFile.mkdirs();
                if(!isCreated){
                    NLogger.print(
                            McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "storeDeviceId()", McmsLogType.DEVICE_INFO)
                                    .addBaseInfo("Failed to save device id. file path : " + file.getAbsolutePath() + ", cause : failed to make parent dir")
                                    .build()
                    );
                    continue;
                }
            }

            BufferedWriter bufferedWriter = null;
            try {
                // FileWriter truncates the file, so any earlier id in it is replaced.
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                // No newline is written; getDeviceIdFrom's readLine still returns the whole
                // content as its first line.
                bufferedWriter.write(deviceId);
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "storeDeviceId()", McmsLogType.DEVICE_INFO).addBaseInfo("Succeed to save device id. file path : " + file.getAbsolutePath() + ", id : " + deviceId).build());
            } catch (IOException e) {
                NLogger.print(
                        McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "storeDeviceId()", McmsLogType.DEVICE_INFO)
                                .addBaseInfo("Failed to save device id. file path : " + file.getAbsolutePath())
                                .setThrowable(e)
                                .build()
                );
            } finally {
                StreamUtils.closeQuietly(bufferedWriter);
            }
        }
    }

    public String getDeviceId() {
        // If no valid id is cached, loadDeviceIdFromFile fills it from a file or generates one.
        // The value is then encrypted, so this method never hands out the raw id.
        if(isNotValidDeviceId(deviceId)) {
            NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "getDeviceId()", McmsLogType.DEVICE_INFO)
                            .addBaseInfo("getDeviceId() is called, but deviceId has not been loaded.").build());
            loadDeviceIdFromFile();
        }
        return CipherHelper.encrypt(getRawDeviceId());
    }

    public String getDeviceModel() {
        // The value is computed once and cached. URL encoding turns spaces into '+', so
        // manufacturer Acme and model X 1 give Acme_X+1. UTF-8 is always supported in Java, so the
        // unencoded fallback is not reached in practice.
        if(StringUtils.isBlank(deviceModel)) {
            try {
                deviceModel = URLEncoder.encode(Build.MANUFACTURER + "_" + Build.MODEL, DEVICE_NAME_ENCODING_TYPE);
            } catch (UnsupportedEncodingException e) {
                deviceModel = Build.MANUFACTURER + "_" + Build.MODEL;
            }
        }

        return deviceModel;
    }

    public String getDeviceName(String deviceNameEncoded) {
        // This reverses the encoding used by getDeviceModel. A blank input or an
        // unsupported-encoding error gives the localized unknown-device string.
        if (StringUtils.isBlank(deviceNameEncoded)) {
            return ResourceUtils.getString(R.string.unknown_device_name);
        }

        String deviceName;

        try {
            deviceName = URLDecoder.decode(deviceNameEncoded, DEVICE_NAME_ENCODING_TYPE);
        } catch (UnsupportedEncodingException e) {
            deviceName = ResourceUtils.getString(R.string.unknown_device_name);
        }

        return deviceName;
    }

    public String getDeviceVersion() {
        String result = android.os.Build.VERSION.RELEASE;
        if (StringUtils.isBlank(result)) {
            result = "";
        }
        return result;
    }

    public String getRawDeviceId() {
        if(isNotValidDeviceId(deviceId)) {
            // The new id is the fixed prefix, the unique id, an underscore and the absolute model
            // hash. For example, unique id abc and a model hashCode of -42 give the prefix
            // followed by abc_42.
            deviceId = "navertv_" + getUniqueId(NGlobalApplication.getContext()) + "_" + Math.abs(Build.MODEL.hashCode());
            // The id is written only when a new one was generated, so an id that is already valid
            // is not rewritten.
            storeDeviceId();
        }
        return deviceId;
    }

    @v0
    public void initDeviceId() {
        // Clearing the field first makes the next step reread the files instead of returning early
        // on the cached value.
        deviceId = null;
        loadDeviceIdFromFile();
    }

    public void loadDeviceIdFromFile() {
        // The method does nothing when an id is already held.
        if (isValidDeviceId(deviceId)) return;

        if (ArrayUtils.isEmpty(deviceIdFiles)) {
            deviceIdFiles = createDeviceIdFiles();
        }

        for(File file : deviceIdFiles) {
            if (file.exists()) {
                // This local shadows the field; only a valid value is copied into this.deviceId.
                String deviceId = getDeviceIdFrom(file);
                if (isValidDeviceId(deviceId)) {
                    this.deviceId = deviceId;
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "loadDeviceIdFromFile()", McmsLogType.DEVICE_INFO).addBaseInfo("Succeed to read device id from " + file.getAbsolutePath() + ". device id : " + this.deviceId).build());
                    break;
                } else {
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "loadDeviceIdFromFile()", McmsLogType.DEVICE_INFO).addBaseInfo("invalid device id : " + deviceId + ", path : " + file.getAbsolutePath()).build());
                }
            } else {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "loadDeviceIdFromFile()", McmsLogType.DEVICE_INFO).addBaseInfo("device id file not exist. file path : " + file.getAbsolutePath()).build());
            }
        }

        // Here deviceId is the field again. When no file held a valid id, getRawDeviceId generates
        // one, sets the field and writes the id to all files.
        if(isNotValidDeviceId(deviceId)) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "loadDeviceIdFromFile()", McmsLogType.DEVICE_INFO).addBaseInfo("invalid device id : " + deviceId).build());
            this.deviceId = getRawDeviceId();
        }
    }

    @v0
    public void storeDeviceId(String deviceId) {
        this.deviceId = deviceId;
        storeDeviceId();
    }
}
