package com.navercorp.nid.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.NidAppContext;
import com.navercorp.nid.account.AccountTypeConstants;
import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.broadcast.NidBroadcastReceiver;
import com.navercorp.nid.login.broadcast.NidStateCallback;
import com.navercorp.nid.login.cookie.CustomCookieManager;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.navercorp.nid.utils.NetworkUtil;

import keyhash.KeyDigest;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * 네이버 로그인 SDK 의 설정을 담당하는 클래스입니다. <BR>
 * <BR>
 * 
 * {@link #setConfiguration(Context, String, String, Boolean, Boolean)}를 사용해 SDK의 서비스 코드, <BR>
 * CKey, 그리고 NNB 쿠키 관리 여부를 설정 할 수 있습니다. <BR>
 */

@Deprecated
@Keep
public final class NLoginConfigurator {
    private static final String TAG = "LoginConfigurator";

    private static NidBroadcastReceiver nidBroadcastReceiver;

    /**
     * 어플리케이션에서 로그인 SDK 를 사용 하기 위해 초기화 해야 하는 함수
     * 
     * @param context
     *            로그인 SDK init을 위해 필요한 context
     * @param svcCode
     *            서비스 코드
     * @param locale
     *            CKey 값
     * @param shareClient
     *            true 이면 NNB 쿠키를 관리한다
     * @param myUrl
     *            사용하지 않음
     */
    public static void setConfiguration(Context context, String svcCode, String locale, Boolean shareClient,
            @Deprecated Boolean myUrl) {
        // The returned pid is not used.
        android.os.Process.myPid();
        // An empty or null svcCode or locale keeps the current value in LoginDefine.
        if (svcCode != null && svcCode.length() > 0) {
            LoginDefine.SVC = svcCode;
        }

        if (locale != null && locale.length() > 0) {
            LoginDefine.LINK_URL_CKEY = locale;
        }

        // Only the application context is kept, so the caller's Activity is not retained.
        NidAppContext.init(context.getApplicationContext());
        NidCookieManager.getInstance().init();

        loggingVersionInfo(context);

        // This must run before doBackgroundProcess, which reads LoginGlobalState.getContext().
        LoginGlobalState.initialize(context);

        NidAccountManager.init();

        NetworkUtil.setContext(context);

        // shareClient must not be null, because unboxing it throws NullPointerException. A false
        // value never resets MANAGING_NNB to false.
        if (shareClient) {
            LoginDefine.MANAGING_NNB = true;
        }

        // if there is no nnb cookie.
        if (shareClient && (!NidCookieManager.getInstance().isExistNNBCookie())) {
            // Passes the raw svcCode argument, which may be null or empty, not LoginDefine.SVC.
            NidCookieManager.getInstance().setNNBCookie(context, svcCode); // NNB
                                                                           // 재발급
        }

        doBackgroundProcess();

        CustomCookieManager.setDefaultCookieManager();
    }

    /**
     * developerVersion must not be null, because it is unboxed into LoginDefine.DEVELOPER_VERSION.
     */
    public static void setConfiguration(Context context, String svcCode, String locale, Boolean shareClient,
            Boolean myUrl, Boolean developerVersion) {
        LoginDefine.DEVELOPER_VERSION = developerVersion;
        if (developerVersion) {
            myUrl = true;
        }

        setConfiguration(context, svcCode, locale, shareClient, myUrl);
    }

    /**
     * (Deprecated) SSO 로그인을 사용하지 않도록 설정 한다
     * 
     * <BR>
     */
    @Deprecated
    public static void disableSSOLogin() {
        LoginDefine.USE_SSO_LOGIN = false;
    }

    /**
     * Runs on a worker thread. It stores the key digest only when the digest is non-empty and
     * differs from the stored value, so an unchanged digest causes no write.
     */
    private static void doBackgroundProcess() {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                NidLoginPreferenceManager pref;

                LoginGlobalState.getLoginPreferenceManager();
                pref = NidLoginPreferenceManager.INSTANCE;
                String keySendingNow = pref.getKeySendingNow();
                String hashkey = KeyDigest.digest(LoginGlobalState.getContext());
                if (!TextUtils.isEmpty(hashkey) && (!hashkey.equals(keySendingNow))) {
                    pref.setKeySendingNow(hashkey);
                }
                return null;
            }

        };
        asyncTask.execute();
    }

    /**
     * Any reflection failure leaves version "0.0.0", and then neither intent check runs. Example
     * result: "Version:0.0.0, enabled: (1st:false, 2nd:false)".
     */
    private static String getOAuthLoginModStat(Context context) {
        String version = "0.0.0";
        Boolean oauth1 = false;
        Boolean oauth2 = false;

        try {
            Class<?> oauthClazz = Class.forName("com.nhn.android.naverlogin.OAuthLogin");

            Method m = oauthClazz.getMethod("getVersion");
            if (m != null) {
                // getVersion must be static because it is invoked with a null receiver. Otherwise
                // the exception is caught and "0.0.0" remains.
                version = (String) m.invoke(null);
            }
        } catch (Exception e) {
            // do nothing
        }

        if (!"0.0.0".equalsIgnoreCase(version)) {
            try {
                oauth1 = DeviceUtil.isOAuthIntentEnabled(context);
                // the 2nd check is only made when the 1st one succeeded
                try {
                    oauth2 = DeviceUtil.isOAuth2ndIntentEnabled(context);
                } catch (Exception e) {
                    // do nothing
                }
            } catch (Exception e) {
                // do nothing
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Version:");
        sb.append(version);
        sb.append(", enabled: (1st:");
        sb.append(oauth1);
        sb.append(", 2nd:");
        sb.append(oauth2);
        sb.append(")");

        return sb.toString();
    }

    /**
     * 화면 상단에 보이는 로고 이미지 높이의 resource id 를 반환.
     * 
     * @return resource id
     */
    public static int getTitleImgHeightResId() {
        return LoginDefine.TITLE_IMAGE_HEIGHT_RESID;
    }

    /**
     * 화면 상단에 보이는 로고 이미지의 resource id 를 반환.
     * 
     * @return resource id
     */
    public static int getTitleImgResId() {
        return LoginDefine.TITLE_IMAGE_RESOURCE_ID;
    }

    /**
     * 화면 상단에 보이는 로고 이미지 너비의 resource id 를 반환.
     * 
     * @return resource id
     */
    public static int getTitleImgWidthResId() {
        return LoginDefine.TITLE_IMAGE_WIDTH_RESID;
    }

    public static boolean isOtherSigningApp() {
        return LoginDefine.isOtherSigningApp;
    }

    private static boolean isXIDVariant() {

        // Always false.
        return false;
    }

    /**
     * 로그인 화면의 방향을 고정 값으로 표시하도록 한다.
     * 
     * @param direction
     *            고정 방향
     */
    public static void lockOrientation(int direction) {
        LoginDefine.ORIENTATION_LOCK = true;
        LoginDefine.ORIENTATION_LOCK_DIRECTION = direction;
    }

    /**
     * Looks up the main app package and this app's own package. A package that is not installed is
     * skipped.
     */
    private static void loggingVersionInfo(Context context) {
        String installedPkg;
        String[] pkgList = new String[] { "com.nhn.android.search", context.getPackageName() };

        for (int i = 0; i < pkgList.length; i++) {
            installedPkg = pkgList[i];

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;

            try {
                packageInfo = packageManager.getPackageInfo(installedPkg, PackageManager.GET_GIDS
                        | PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }

            if (packageInfo == null) {
                continue;
            }

            if (packageInfo.gids != null) {
                Arrays.toString(packageInfo.gids);
            }

            android.os.Process.myPid();
            int sharedUserID = packageInfo.applicationInfo.uid;
        }

        getOAuthLoginModStat(context);
    }

    /**
     * Only the latest receiver is kept, so unregister before registering again. An earlier
     * receiver can't be reached through this class afterwards.
     */
    public static void registerLoginBroadcastReceiver(Context context, NidStateCallback stateCallback) {
        nidBroadcastReceiver = new NidBroadcastReceiver();
        nidBroadcastReceiver.register(context.getApplicationContext(), stateCallback);
    }

    /**
     * 로그인 화면의 방향 고정을 해제합니다.
     */
    public static void releaseOrientation() {
        // The lock direction is left as is, and a later lockOrientation overwrites it.
        LoginDefine.ORIENTATION_LOCK = false;
    }

    /**
     * 로그인 관련 activity 들을 교체합니다: 웹로그인, 간편로그인, 간편로그인 추가, 로그인 정보, 도움말 OTN, OTN 표시
     */
    public static void replaceLoginActivities(Class<?> normalLoginClass, Class<?> simpleLoginClass,
            Class<?> addLoginClass, Class<?> loginInfoClass, Class<?> helpOtnClass, Class<?> showOtnClass) {
        LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN = normalLoginClass;

        LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN = simpleLoginClass;

        LoginDefine.REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN = addLoginClass;

        LoginDefine.REPLACE_ACTIVITY_LOGIN_INFO = loginInfoClass;

        LoginDefine.REPLACE_ACTIVITY_HELP_OTN = helpOtnClass;

        LoginDefine.REPLACE_ACTIVITY_SHOW_OTN = showOtnClass;
    }

    /**
     * Null or empty names are ignored. The primary and secondary type names always get the same
     * value.
     */
    public static void setAccountTypeName(String accountTypeName) {
        if ((accountTypeName != null) && (accountTypeName.length() > 0)) {
            AccountTypeConstants.typeName = accountTypeName;
            AccountTypeConstants.typeNameSecondary = accountTypeName;
        }
    }

    /**
     * 내부에서 동작하는 AsyncTask 의 Executor 세팅
     * 
     * @param executor
     *            newExecutor
     */
    public static void setAsyncTaskExecutor(Executor executor) {
        LoginGlobalState.setExecutor(executor);
    }

    public static void setOtherSigningApp(boolean isOtherSigningApp) {
        LoginDefine.isOtherSigningApp = isOtherSigningApp;
    }

    /**
     * 로그인시에 타임아웃 설정
     * 
     * @param timeout 타임아웃 값
     */
    public static void setTimeout(int timeout) {
        // Value is in milliseconds, as noted in LoginDefine. No range check is made.
        LoginDefine.TIMEOUT = timeout;
    }

    /**
     * width and height are resource ids, not pixel sizes.
     */
    public static void setTitleImgResId(int resId, int width, int height) {
        LoginDefine.TITLE_IMAGE_RESOURCE_ID = resId;
        LoginDefine.TITLE_IMAGE_WIDTH_RESID = width;
        LoginDefine.TITLE_IMAGE_HEIGHT_RESID = height;
    }

    /**
     * groupId 사용 여부를 설정하는 메소드
     * 
     * @param useOrNo
     *            : groupId를 사용할지를 결정합니다.
     */
    @Deprecated
    public static void setUseGroupId(boolean useOrNo) {
        LoginDefine.USE_GROUP_ID = useOrNo;
    }

    /**
     * Activity 전환시 애니메이션을 사용.
     * 
     * @param forwardEnterResId
     *            다음 activity 로 진입시
     * @param forwardExitResId
     *            다음 activity 에서 나갈때
     * @param backEnterResId
     *            다음 activity 에서 돌아올때
     * @param backExitResId
     *            돌아와서 종료할때
     * @param applyWebView
     *            웹뷰에 이동시에도 적용할지의 여부
     */
    public static void setUseTransitionAnimation(int forwardEnterResId, int forwardExitResId, int backEnterResId,
            int backExitResId, boolean applyWebView) {
        // No method here turns the transition off again.
        LoginDefine.TURN_ON_TRANSITION = true;
        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID = forwardEnterResId;
        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID = forwardExitResId;
        LoginDefine.BACK_ENTER_ANIMATION_RES_ID = backEnterResId;
        LoginDefine.BACK_EXIT_ANIMATION_RES_ID = backExitResId;
        LoginDefine.IS_TRANSITION_WEBVIEW = applyWebView;
    }

    /**
     * Does nothing if no receiver was ever registered. The field is not cleared after
     * unregistering.
     */
    public static void unregisterLoginBroadcastReceiver(Context context) {
        if (nidBroadcastReceiver != null) {
            nidBroadcastReceiver.unregister(context.getApplicationContext());
        }
    }
}
