/*
 * Holds the login SDK's shared settings as static fields: constants for versions, intent actions,
 * package names and the finish URL, plus mutable values that NLoginConfigurator writes, such as
 * service code, CKey, timeout, title image and animation resource ids, orientation lock and
 * replacement activity classes.
 */
package com.navercorp.nid.login;

import androidx.annotation.Keep;

@Keep
public class LoginDefine {
    // 로그인 클라이언트 버전
    public static final String VERSION = "7.13.4";

    public static final String ACTION_OAUTH_LOGIN = "com.nhn.android.search.action.OAUTH2_LOGIN";
    public static final String ACTION_OAUTH_LOGIN_2NDAPP = "com.naver.android.action.OAUTH2_LOGIN";
    public static final String APP_LOGIN_VERSION = "2.6";
    // Activity 전환 애니메이션 resourceId
    public static int BACK_ENTER_ANIMATION_RES_ID = 0;

    public static int BACK_EXIT_ANIMATION_RES_ID = 0;
    public static long COOKIE_REFRESH_TIME = 86400L;
    /**
     * The six-argument setConfiguration copies its developerVersion flag here before delegating.
     */
    public static boolean DEVELOPER_VERSION = false;
    /**
     * 기능 : 인코딩 방식을 지정한다.
     */

    public static String ENCODE_MODE_URL = "UTF-8";

    public static final String FIDO_SDK_VERSION = "1.1.0";
    public static int FORWARD_ENTER_ANIMATION_RES_ID = 0;

    public static int FORWARD_EXIT_ANIMATION_RES_ID = 0;
    public static boolean IS_TRANSITION_WEBVIEW = false;

    /**
     * setConfiguration replaces this only with a non-empty locale, as it does SVC with a non-empty
     * service code.
     */
    public static String LINK_URL_CKEY = "001";
    public static final String PACKAGE_NAME_NAVERAPP = "com.nhn.android.search";
    /**
     * Null means no replacement; replaceLoginActivities assigns all six of these fields at once.
     */
    public static Class<?> REPLACE_ACTIVITY_LOGIN_INFO = null;
    public static Class<?> REPLACE_ACTIVITY_NORMAL_LOGIN = null;
    public static Class<?> REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN = null;
    public static Class<?> REPLACE_ACTIVITY_SIMPLE_LOGIN = null;
    public static Class<?> REPLACE_ACTIVITY_HELP_OTN=null;
    public static Class<?> REPLACE_ACTIVITY_SHOW_OTN=null;

    /**
     * lockOrientation sets this and the direction, but releaseOrientation clears only this flag,
     * so the last direction stays stored.
     */
    public static boolean ORIENTATION_LOCK = false;

    public static int ORIENTATION_LOCK_DIRECTION = 0;

    public static boolean SHOW_TITLE_BACKBTN = true;
    public static boolean USE_SSO_LOGIN = true;

    /**
     * setUseTransitionAnimation sets this true together with the four animation ids and
     * IS_TRANSITION_WEBVIEW.
     */
    public static boolean TURN_ON_TRANSITION = false;
    // 서버 연결 시간 초과 값 (ms)
    public static int TIMEOUT = 10000;
    // 상단 타이틀 이미지 resId
    public static int TITLE_IMAGE_HEIGHT_RESID = -1;

    /**
     * setTitleImgResId assigns this and both size ids together.
     */
    public static int TITLE_IMAGE_RESOURCE_ID = -1;

    public static int TITLE_IMAGE_WIDTH_RESID = -1;

    public static boolean USE_GROUP_ID = true;
    public static String SVC = "defaultsvc";

    public static String CLIENT_NAME = "client://%s.android";

    /**
     * setConfiguration sets this true when shareClient is true and never sets it back to false.
     */
    public static boolean MANAGING_NNB = false;

    public static boolean isOtherSigningApp = false;

    public static String naverappHash;

    // login easy
    final static public int MAX_NUM_SIMPLE_ID = 3; // 최대 3개;

    public static boolean CAN_USE_SIMPLELOGIN = true;

    /**
     * FINAL_URL percent-encoded, with ':' as %3A and '/' as %2F.
     */
    public static final String ENCODED_FINAL_URL = "http%3A%2F%2Flogin.example%2Flogin_global%2Finweb%2Ffinish";

    public static final String FINAL_URL = "http://login.example/login_global/inweb/finish";

    public static final String SVCTYPE = "131072";

}
