package com.navercorp.nid.legacy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.AppUtil;

import login.StringBuilderUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 디바이스 정보를 가져오기 위한 유틸리티 클래스이다.
 */
@Keep
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    private static final String DEVICE_ID_BY_EMULATOR = "000000000000000";
    private static final String DEVICE_ID_BY_BUG = "9774d56d682e549c";
    private static final int DEVICE_ID_LENGTH = 16;
    private static final String DEVICE_EMPTY_TEXT = "00000000";

    /**
     * 현재 사용자 단말기 언어가 한국어인지 검사하여 결과를 리턴
     *
     * @param context 검사를 위한 context
     * @return 사용자 단말기 언어가 한국어일 경우 true, 그 외는 false
     */
    public static boolean isKorean(Context context) {
        // Only the language is checked, so any "ko" locale matches regardless of country.
        return getLocaleFromDevice(context).getLanguage().startsWith("ko");
    }

    /**
     * 푸쉬 디바이스 아이디를 리턴한다.
     *
     * @return 고정 값 "gcm_device_id"
     */
    public static String getPushDeviceId() {
        // Always this constant, not a value read from the device.
        return "gcm_device_id";
    }

    /**
     * 유니크 디바이스 아이디를 리턴한다.
     * <ul>
     * <li>SDK 버전이 23 미만인 경우 : DeviceUtil.getUniqueDeviceIdUnderSDK23() 메서드를 호출</li>
     * <li>SDK 버전이 23 이상인 경우 : DeviceUtil.getUniqueDeviceIdAceClientUpperSDK23() 메서드를 호출</li>
     * </ul>
     *
     * @param context the context
     * @return 찾아진 디바이스 아이디
     */
    public static String getUniqueDeviceId(Context context) {
        // Below API 23 the result comes from telephony IDs. From API 23 on it is the same MD5 of
        // ANDROID_ID that getUniqueDeviceIdAceClient returns.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? getUniqueDeviceIdUnderSDK23(context)
                : getUniqueDeviceIdAceClientUpperSDK23(context);
    }

    /**
     * 유니크 디바이스 아이디를 리턴한다.
     * <ul>
     * <li>SDK 버전이 23 미만인 경우 : DeviceUtil.getUniqueDeviceIdAceClientUnderSDK23() 메서드를 호출</li>
     * <li>SDK 버전이 23 이상인 경우 : DeviceUtil.getUniqueDeviceIdAceClientUpperSDK23() 메서드를 호출</li>
     * </ul>
     *
     * @param context the context
     * @return 찾아진 디바이스 아이디
     */
    public static String getUniqueDeviceIdAceClient(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? getUniqueDeviceIdAceClientUnderSDK23(context)
                : getUniqueDeviceIdAceClientUpperSDK23(context);
    }

    /**
     * 유니크 디바이스 아이디를 리턴한다.
     *
     * @param context the application context
     * @return 찾아진 디바이스 아이디
     */
    @SuppressLint("MissingPermission")
    private static String getUniqueDeviceIdUnderSDK23(Context context) {
        String uniquedId;

        if (context != null) {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice = StringBuilderUtil.newStringBuilder("")
                    .append(tm.getDeviceId()).toString();
            final String tmSerial = StringBuilderUtil.newStringBuilder("")
                    .append(tm.getSimSerialNumber()).toString();

            // High bits are the device hash; low bits are the device hash shifted up, ORed with
            // the serial hash. With device hash 1 and serial hash 2 the result is
            // "00000000-0000-0001-0000-000100000002".
            uniquedId = new UUID(tmDevice.hashCode(), ((long) tmDevice.hashCode() << 32)
                    | tmSerial.hashCode()).toString();
        } else {
            // With no context, the build fingerprint is used. An empty result becomes
            // DEVICE_EMPTY_TEXT.
            uniquedId = Build.FINGERPRINT;
        }

        if (TextUtils.isEmpty(uniquedId)) {
            uniquedId = DEVICE_EMPTY_TEXT;
        }

        return uniquedId;
    }

    /**
     * ACE Client 에서 사용할 유니크 디바이스 아이디를 만들어 리턴한다.
     * SDK 버전이 23 미만인 경우 이 메서드를 호출
     *
     * @param context the application context
     * @return 찾아진 디바이스 아이디
     */
    @SuppressLint("MissingPermission")
    private static String getUniqueDeviceIdAceClientUnderSDK23(Context context) {
        String deviceId = null;

        // Unlike the method above, context must not be null here.
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Using the TelephonyManager#getDeviceId() device ID.
        // For CDMA devices, the returned device ID is the MEID or ESN.
        // For GSM devices, the returned device ID is the IMEI.
        // Required Permission: READ_PHONE_STATE
        deviceId = mTelephonyManager.getDeviceId();

        // Falls back to ANDROID_ID when the telephony ID is absent. Returns null when neither
        // yields a usable value, so callers must handle null.
        if (deviceId == null) {
            // Using the Secure.ANDROID_ID(android-id).
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // 에뮬레이터 값이나 알려진 고정 값은 유니크하지 않으므로 버린다.
            if (deviceId != null
                    && (DEVICE_ID_BY_EMULATOR.equals(deviceId) || DEVICE_ID_BY_BUG.equals(deviceId))) {
                deviceId = null;
            }
        }

        if (deviceId != null) {
            deviceId = hashDeviceIdWithMD5Algorithm(deviceId);
        }

        return deviceId;
    }

    /**
     * ACE Client 에서 사용할 유니크 디바이스 아이디를 만들어 리턴한다.<br>
     *
     * Settings.Secure.ANDROID_ID 값을 MD5 로 해시하여 사용함</br>
     * ANDROID_ID 값이 없을 경우에는 "00000000" 을 리턴함</br>
     * SDK 버전이 23 이상인 경우 이 메서드를 호출</br>
     *
     * @param context the application context
     * @return 찾아진 디바이스 아이디
     */
    private static String getUniqueDeviceIdAceClientUpperSDK23(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Never returns null. A missing ANDROID_ID gives DEVICE_EMPTY_TEXT unhashed.
        if (androidId == null) {
            androidId = DEVICE_EMPTY_TEXT;

        } else {
            androidId = hashDeviceIdWithMD5Algorithm(androidId);
        }

        return androidId;
    }

    /**
     * If MD5 is unavailable, the input is returned unchanged. Output is lowercase hex from
     * BigInteger, so leading zero digits drop. A digest starting with 0x0f yields 31 characters,
     * not 32.
     */
    private static String hashDeviceIdWithMD5Algorithm(String deviceId) {
        String result = deviceId;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(result.getBytes(), 0, result.length());
            result = new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    private static Locale getLocaleFromDevice(Context context) {
        Locale loc;

        int apiVersion = Build.VERSION.SDK_INT;

        Configuration config = context.getResources().getConfiguration();
        // API 24 and above take the first entry of the locale list; older versions use
        // config.locale.
        if (apiVersion >= Build.VERSION_CODES.N) {
            loc = config.getLocales().get(0);
        } else {
            loc = config.locale;
        }

        return loc;
    }

    /**
     * 사용자가 위치하는 영역에서 사용하는 언어를 설정하기 위한 값을 리턴
     *
     * @param context 사용자 위치 확인을 위해 호출하는 쪽에서 전달하는 context
     * @return 서버가 인식할 수 있는 국가코드와 언어코드를 생성
     */
    public static String getLocale(Context context) {
        Locale loc = getLocaleFromDevice(context);

        // Locale toString, for example "ko_KR". A script locale such as "zh_CN_#Hans" changes
        // under URL encoding ("#" becomes "%23"), so it is rebuilt as "zh_CN".
        String locale = loc.toString();
        if (TextUtils.isEmpty(locale)) {
            // Empty locale strings default to Korean.
            return "ko_KR";
        }

        try {
            String encLocale = URLEncoder.encode(locale, "utf-8");
            if (!locale.equalsIgnoreCase(encLocale)) {
                // 디바이스에서 반환된 국가 코드 값이 이상함 : "――"
                locale = loc.getLanguage() + "_" + loc.getCountry();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return locale;
    }

    /**
     * 안드로이드 버전을 리턴한다.
     *
     * @return 해당 안드로이드 버전을 리턴한다
     */
    public static String getAndroidVersion() {
        return StringBuilderUtil.newStringBuilder("Android ").append(AppUtil.getRelease()).toString();
    }

    /**
     * 기기모델을 리턴한다.
     *
     * @return 기기모델명
     */
    public static String getDeviceModel() {
        // All whitespace is removed, for example "Model A 1" becomes "ModelA1".
        return AppUtil.getModel().replaceAll("\\s", "");
    }

    /**
     * unix time을 초 단위 long 값으로 리턴한다. 밀리초 단위를 초 단위로 변경하기 위해 1000으로 나눈 값을 리턴하며,
     * 오류가 나면 0을 리턴한다.
     *
     * @return unix timestamp (초 단위)
     */
    public static long getTimeStamp() {
        try {
            // Milliseconds to whole seconds, for example 12345 ms gives 12.
            return System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * unix time을 초 단위 string 값으로 리턴한다.
     *
     * @return unix timestamp (초 단위)
     */
    public static String getTimeStampString() {
        return String.valueOf(getTimeStamp());
    }

    /**
     * Estimates server time from the last successful login. Example: stored server 1000, stored
     * device 900, now 960, so the gap is 60 s and the result is 1060. If now is 1100, the gap is
     * 200 s, which is at least 120, so 1100 is returned.
     */
    public static String getCorrectedTimeStamp(final Context context) {
        NidLoginPreferenceManager preferenceManager = NidLoginPreferenceManager.INSTANCE;

        String lastServerTimestamp = preferenceManager.getLoginResultInfoServerTimestamp();
        String lastClientTimestamp = preferenceManager.getLoginResultInfoDeviceTimestamp();
        String currentClientTimestamp = String.valueOf(getTimeStamp());

        /**
         * Server Timestamp:
         * - 이전 로그인 성공시점의 서버시간
         *
         * Client Timestamp:
         * - 이전 로그인 성공시점의 디바이스 시간
         *
         * Device Timestamp:
         * - 현재 로그인 시도시점의 디바이스 시간
         */

        String correctedClientTimestamp = lastServerTimestamp;
        long duration = 0;

        try {
            // The gap is an absolute value, so the device clock moving backward by under 120 s
            // still takes the corrected path.
            duration = Math.abs(Long.parseLong(lastClientTimestamp)
                    - Long.parseLong(currentClientTimestamp));
        } catch (Exception ignore) {
            // just ignore. duration 계산 실패로 로그인 실패가 되지 않게 한다.
        }

        boolean available = false;

        if (!TextUtils.isEmpty(lastServerTimestamp) &&
                !TextUtils.isEmpty(lastClientTimestamp)) {
            available = true;
        }

        if (!available || duration >= 120) { // 저장된 값이 없거나 2분 이상 지났으면 디바이스 현재 시간을 그대로 보낸다.
            correctedClientTimestamp = currentClientTimestamp;
        } else { // 마지막 서버 시간에 그 뒤로 흐른 디바이스 시간을 더한다.
            correctedClientTimestamp = String.valueOf(Long.parseLong(lastServerTimestamp) + (Long.parseLong(currentClientTimestamp) - Long.parseLong(lastClientTimestamp)));
        }

        return correctedClientTimestamp;
    }

    /**
     * OAuth Intent가 지원되는지 체크한다.
     *
     * @param context 인텐트 사용 체크를 위한 컨텍스트
     * @return OAuth Intent를 처리하는 이 앱의 액티비티가 있으면 true, 없으면 false
     */
    public static boolean isOAuthIntentEnabled(Context context) {
        return isIntentEnabled(context, "com.nhn.android.search.action.OAUTH2_LOGIN");
    }

    /**
     * OAuth2nd Intent가 지원되는지 체크한다
     *
     * @param context 인텐트 사용 체크를 위한 컨텍스트
     * @return OAuth2nd Intent를 처리하는 이 앱의 액티비티가 있으면 true, 없으면 false
     */
    public static boolean isOAuth2ndIntentEnabled(Context context) {
        return isIntentEnabled(context, "com.naver.android.action.OAUTH2_LOGIN");
    }

    /**
     * 인텐트가 지원되는지 체크한다.
     *
     * @param context 인텐트 사용 체크를 위한 컨텍스트
     * @return 패키지 이름이 이 앱의 패키지 이름으로 끝나는 액티비티가 인텐트를 처리하면 true, 아니면 false
     */
    private static boolean isIntentEnabled(Context context, String action) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(action);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

            final String appPackageName = context.getPackageName();
            for (ResolveInfo info : list) {
                if (LoginDefine.DEVELOPER_VERSION) {
                    String listedPackageName = info.activityInfo.packageName;
                }

                // Matches any package whose name ends with this app's package name, not only an
                // exact match. Any exception gives false.
                if (info.activityInfo.packageName.endsWith(appPackageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
