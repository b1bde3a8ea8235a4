/*
 * Answers device-capability questions for camera, audio, web view and system features. Most
 * answers come from comparing the running device's Build.MODEL against the model-name constants
 * declared below. Most checks go through currentDeviceIsModelOf, a whole-string, case-insensitive
 * comparison, or through currentDeviceIsModelsOf, which applies it to an array. Variants within a
 * family are matched by appending suffix letters to a base constant. Other answers read the SDK
 * level, PackageManager and TelephonyManager, or static fields of WebEngine and ScreenInfo, and
 * many methods return a fixed value whatever the device. Every member is static, and the class
 * holds no state of its own beyond the public DEBUG flag.
 */
package com.nhn.android.system;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhn.android.baseui.ScreenInfo;
import com.nhn.webkit.WebEngine;

public class SystemInfo {
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1 = "LU3000";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2 = "LG-LU3000";

    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370 = "LG-SU370";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700 = "LG-KU3700";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700 = "LG-LU3700";

    /**
     * Same string as DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300, so a check on either constant matches
     * the same device.
     */
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Q = "LU2300";

    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_2X = "LG-SU660";

    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO = "LG-F240";

    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 = "LG-F400";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_A = "LG-F410";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6 = "LG-F460";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT = "LG-F470";

    public static final String DEVICE_MODEL_NAME_NEXUS_4 = "Nexus 4";
    public static final String DEVICE_MODEL_NAME_NEXUS_ONE = "Nexus One";
    public static final String DEVICE_MODEL_NAME_NEXUS_S = "Nexus S";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NEXUS = "Galaxy Nexus";
    /**
     * Used exactly, without a suffix, so only a device reporting this full model string matches,
     * in any letter case.
     */
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S = "SHW-M110S";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2 = "SHW-M250";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_HD_LTE = "SHV-E120";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_LTE_SKT = "SHV-E110S";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 = "SHV-E250";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 = "SM-N900";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K = "SHW-M130K";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE = "SHV-E210";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_3G = "SHW-M440S";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 = "SHV-E300";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA = "SHV-E330";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE = "SHV-E160";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950 = "SU950";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500 = "KU9500";
    public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300 = "LU2300";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1 = "SHW-M380";
    public static final String DEVICE_MODEL_NAME_SKY_VEGA_LTE_A = "IM-A880S";
    public static final String DEVICE_MODEL_NAME_SKY_VEGA_X = "IM-A710K";
    public static final String DEVICE_MODEL_NAME_TAKE = "EV-S100";

    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT = "SHW-M180S";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT = "SHW-M180L";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT = "SHW-M180K";
    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI = "SHW-M180W";


    /**
     * Groups the four tab variants so isSupportedCameraPausedPreview can test them with one
     * currentDeviceIsModelsOf call. isCameraFlashTorchDisabled tests the same four one by one.
     */
    public static final String[] DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB = new String[] {
            DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT,
            DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT,
            DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT,
            DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI
    };

    public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A = "SHW-M100S";

    public static boolean DEBUG = false;

    public static boolean isSupportVoiceRecognition() {
        // Unlike currentDeviceIsModelOf, this comparison is case-sensitive, so a model string
        // differing only in letter case still counts as supporting voice recognition.
        return !Build.MODEL.equals( DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A);
    }

    public static boolean isSlowIOGalaxy() {
        return currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
    }

    public static boolean isCameraRestoreFromCanvas() {
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S)) {
            return false;
        }

        return true;
    }

    public static boolean isUpdatablePreloadedLib() {
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K) ||
                currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_Q)
                ) {
            return false;
        }
        return true;
    }

    public static boolean isNeedResizePreview() {
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_2X))
            return true;
        else
            return false;
    }

    /**
     * Web unloading is not supported on any device; the checks below have no effect on the result.
     */
    public static boolean isSupportedWebUnloading() {
        // The constant gets an "S" suffix because currentDeviceIsModelOf needs the full model
        // string, not a prefix.
        if (currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE + "S"))
            return false;

        if (Build.MANUFACTURER.toUpperCase().indexOf("HTC") == 0)
            return false;

        return false;
    }

    public static boolean isCameraFocusModeMacro() {
        boolean b = false;
        // Picks out exactly the three models for which isCameraPreviewSizeOptimizationRequired
        // returns false, so the two methods always give opposite answers.
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370))
            b = true;

        return b;
    }

    public static boolean isCameraPreviewSizeOptimizationRequired() {
        boolean b = true;
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370))
            b = false;

        return b;
    }

    public static boolean isCameraFlashTorchDisabled() {
        return currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT)
                || currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI);
    }

    public static boolean hasZoomProblemInVideoLandscape() {
        boolean b = false;

        // Each family is written as a base constant plus the suffix letters S, K and L, with LM
        // added for the first family. The match must be exact, so a device reporting "shv-e250s"
        // lowercases to the same string as the base plus "S" and gives true. A device reporting
        // the bare base string matches none of the entries.
        if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 + "L", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 + "LM"})) {
            b = true;
        } else if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "L"})) {
            b = true;
        } else if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_3G)) {
            b = true;
        } else if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE + "L"})) {
            b = true;
        } else if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 + "L"})) {
            b = true;
        } else if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA + "L"})) {
            b = true;
        } else if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO + "S", DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO + "K", DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO + "L"})) {
            b = true;
        }

        return b;
    }

    public static boolean isGalaxyNote3() {
        // Uses the same three-suffix list as the Note3 branch of hasZoomProblemInVideoLandscape.
        // Keep the two lists in step if either changes.
        return currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "S", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "K", DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 + "L"});
    }

    public static boolean isG3Lollipop() {
        return currentDeviceIsModelsOf(new String[]{
                DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 + "S", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 + "K", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 + "L",
                DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT + "S", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT + "K", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT + "L",
                DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_A + "S",
                DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6 + "S", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6 + "K", DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6 + "L"});
    }

    public static boolean hasGuessFileNameProblem() {
        boolean b = false;

        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_LTE_A)) {
            b = true;
        }

        return b;
    }

    public static boolean isCameraSupportRotation() {
        boolean b = true;

        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_X)) {
            b = false;
        }

        return b;
    }

    public static boolean isCameraPreviewYUY2For422I() {
        boolean b = true;

        // Both spellings of the same model are listed, because the comparison is exact apart from
        // letter case.
        if (currentDeviceIsModelsOf(new String[]{DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1, DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2})) {
            b = false;
        }

        return b;
    }


    public static boolean isSupportedAudioFocus() {
        return true;
    }

    public static boolean isSupportedFrequency11KHz() {
        boolean b = true;

        // Each branch sets the same value, so the order of the checks does not affect the result.
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_TAKE)) {
            b = false;
        } else if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950) || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500) || currentDeviceIsModelOf(DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300)) {
            b = false;
        } else if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K)) {
            b = false;
        }

        return b;
    }

    /**
     * Always false; the device check has no effect on the result.
     */
    public static boolean isRequiredOldStylePendingIntent() {
        boolean b = false;

        if (currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S)) {
            b = false;
        }

        return b;
    }

    public static boolean isSupportedCameraPausedPreview() {
        boolean b = true;

        // The first branch covers all four tab variants through the shared array.
        if (currentDeviceIsModelsOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB)) {
            b = false;
        } else if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_X)) {
            b = false;
        }

        return b;
    }

    public static boolean isFixInKK() {
        return true;
    }

    public static boolean canUseRunningTasks() {
        return false;
    }

    public static boolean canUseNaverWebEngine() {
        return true;
    }

    /**
     * Always false; the URL checks have no effect on the result.
     */
    @Deprecated
    public static boolean hasResizeScrollProblem(String folder) {
        if (!isWebToonHome(folder) && !isCarHome(folder)) {
            isShopping(folder);
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean isExternalStorageEmulated() {
        // The annotation only silences lint and adds no runtime version check. Callers running
        // below Honeycomb must not reach this call, because the Environment method does not exist
        // there.
        return Environment.isExternalStorageEmulated();
    }

    public static boolean hasWebViewTitleBar() {
        boolean b = false;

        // Gives the same answer as isNaverWebView.
        if (SystemInfo.isNaverWebView()) {
            b = true;
        }

        return b;
    }

    public static boolean isNaverWebView() {
        // Reads the static engine type held by WebEngine, so the answer reflects whatever engine
        // was selected before the call.
        return WebEngine.mEngineType == WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW;
    }

    public static boolean hasLowResolutionScreen() {
        // Either dimension below 600 is enough. For example, a 540 by 960 screen gives true
        // because 540 < 600, while 600 by 600 gives false.
        return ScreenInfo.mWidth < 600 || ScreenInfo.mHeight < 600;
    }

    public static boolean isExistApp(Context context, String packageName) {
        boolean exists = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed.
            // The catch turns that, and any other exception such as one raised by a null name,
            // into a printed stack trace and a false result.
            exists = packageName.equals(context.getPackageManager().getApplicationInfo(packageName, 0).packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }

    private static boolean isWebToonHome(String folder) {
        // An index of 0 means the folder string starts with the prefix, so deeper pages under that
        // address also match.
        return TextUtils.indexOf(folder, "http://m.comic.naver.com") == 0;
    }

    private static boolean isCarHome(String folder) {
        // Only these two exact forms match, with or without the trailing slash. Any path or query
        // string after the host makes this false.
        return TextUtils.equals(folder, "http://m.auto.naver.com")
                || TextUtils.equals(folder, "http://m.auto.naver.com/");
    }

    /**
     * True for shopping pages other than category pages.
     */
    private static boolean isShopping(String folder) {
        if (TextUtils.indexOf(folder, "http://m.shopping.naver.com") == 0) {
            // Runs only after the prefix test has passed, so a category page under that prefix is
            // excluded.
            if (folder.contains("category.nhn") == true) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean fixTitleBar() {
        return false;
    }

    public static boolean hasProblemDefaultBrowserWithOldCode() {
        return true;
    }


    public static boolean isInstallDateSupported() {
        return true;
    }

    public static boolean isScreenOnWhilePlaying() {
        boolean b = false;

        return b;
    }

    public static boolean isPrintable() {
        return true;
    }

    public static boolean canPinchZoomOnlyInWebView() {
        return true;
    }

    public static boolean isHardwareAccelated() {
        return true;
    }
    
    public static boolean canWebDebugging() {
        return true;
    }

    public static boolean isSupportMultiplePendingIntent() {
        return true;
    }
    
    public static boolean isSupportedAutoWebTimer() {
        boolean b = true;

        // Tested against the same exact model string used by isSlowIOGalaxy and
        // isCameraRestoreFromCanvas.
        if (currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S)) {
            b = false;
        }

        return b;
    }

    public static boolean isSupportWebCache() {
        return true;
    }

    public static boolean isAutoPlayDefault() {
        return false;
    }

    public static boolean isSupportedTextZoom() {
        return true;
    }

    public static boolean isSupportListViewSmoothScrollByIndex() {
        return true;
    }

    public static boolean useCardUIOnOpenPage() {
        return true;
    }

    public static boolean useDragOnEditPanel() {
        return true;
    }

    public static boolean isWebViewCantStopScroller() {
        return true;
    }

    public static boolean isWebViewHasOnPause() {
        return true;
    }

    public static boolean isWebViewTitleBarEmbeddedable() {
        return false;
    }

    public static boolean isPluginSupported() {
        return false;
    }

    public static boolean isAboveICSVersion() {
        return true;
    }

    public static boolean isCompatibleUnmarshallingBundle() {
        return false;
    }

    public static boolean supportsTelephony(Context context) {
        PackageManager pm = context.getPackageManager();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The method returns true if either signal is present: the telephony system feature, or a
        // phone type other than PHONE_TYPE_NONE. A device reporting only one of them still counts
        // as supporting telephony.
        boolean isPackageSupport = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        int phoneType = tm.getPhoneType();
        boolean isPhoneTypeSupport = phoneType != TelephonyManager.PHONE_TYPE_NONE;

        return (isPackageSupport || isPhoneTypeSupport);
    }

    public static boolean useLifeCycleCallbacks() {
        // LOLLIPOP_MR1 is API level 22, so devices on API 21 or lower get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isSupportedAniFinish() {
        return true;
    }

    public static boolean isImageViewSetAlphaMethodNameChanged() {
        return true;
    }

    public static boolean canUseSystemPreferredShortcutIconSize() {
        return true;
    }


    public static boolean isSupportWebViewAdjustPan() {
        return false;
    }

    /**
     * Prefix match, so every variant of the 10.1-inch Galaxy Tab is covered.
     */
    public static boolean canCatchAllClickInShouldOverride() {
        // Unlike currentDeviceIsModelOf, this prefix test is case-sensitive.
        return !Build.MODEL.startsWith(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1);
    }

    public static boolean hasShortcutDuplicateProblem() {
        return false;
    }

    public static boolean currentDeviceIsModelOf(String deviceModelName) {
        // Both sides are lowercased before comparing, so matching ignores letter case but still
        // requires the whole string. The argument must not be null, or the toLowerCase call on it
        // throws.
        return Build.MODEL.toLowerCase().equals(deviceModelName.toLowerCase());
    }

    public static boolean currentDeviceIsModelsOf(String[] deviceModelNames) {
        // Returns on the first match, so the order of the entries does not change the result. An
        // empty array gives false.
        for(String deviceModelName : deviceModelNames) {
            if(currentDeviceIsModelOf(deviceModelName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isNotEqualCameraWithScreen_Nexus4() {
        // Tested against the exact model name with no suffix, so only that one model string
        // matches.
        return currentDeviceIsModelOf(DEVICE_MODEL_NAME_NEXUS_4);
    }
}
