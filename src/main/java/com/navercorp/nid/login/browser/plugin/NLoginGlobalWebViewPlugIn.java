/*
 * Classifies URLs that a login web view loads by comparing them with fixed NID addresses, and acts
 * on some of them. Most methods are plain string or regex tests. processURL maps a URL through
 * isLoginURL to a code, then finishes the hosting activity, opens the login screen through
 * NLoginManager, or starts a logout. The context given to the constructor is cast to Activity
 * there, so it must be one. processExtensionUrl hands mailto and tel links to the system.
 */
package com.navercorp.nid.login.browser.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.callback.LogoutEventCallback;

import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
@Keep
public class NLoginGlobalWebViewPlugIn {

    public static final String FINAL_URL = "http://nid.naver.com/com.nhn.login_global/inweb/finish";
    public static final String FINAL_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/finish";

    private static final String OTN_LOGIN_URL = "://nid.naver.com/nidlogin.remote";
    private static final String LOGIN_URL = "://nid.naver.com/nidlogin.login";
    private static final String LOGOUT_URL = "://nid.naver.com/nidlogin.logout";

    static final String LOGIN_PAGE = "https://nid.naver.com/nidlogin.login?svctype=262144&url=";
    static final String MAIN = "http://www.naver.com";
    static final String MAIN_SECURE = "https://www.naver.com";
    static final String MOBILE_MAIN = "http://m.naver.com";
    static final String MOBILE_MAIN_SECURE = "https://m.naver.com";
    static final String MOBILE_MAIN_ENCODED = "http%3a%2f%2fm.naver.com";
    static final String MOBILE_MAIN_SECURE_ENCODED = "https%3a%2f%2fm.naver.com";
    static final String LOGIN_PAGE_EN = "https://nid.naver.com/nidlogin.login?svctype=262144&locale=en_us";
    public static final String ENCODED_FINAL_URL = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
    public static final String ENCODED_SNSJOIN_SUCCESS = "https%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Fjoin.success";
    public static final String ENCODED_SNSUPDATE_SUCCESS = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Fuser_update.success";
    public static final String LOGIN_COMPLETE_URL = "https://nid.naver.com/user2/IDPJoin?m=viewComplete";
    public static final String SNS_JOIN_SUCCESS_URL = "http://nid.naver.com/com.nhn.login_global/inweb/join.success";
    public static final String SNS_JOIN_SUCCESS_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/join.success";
    public static final String SNS_JOIN_REQUEST_UPDATE_URL = "http://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate";
    public static final String SNS_JOIN_REQUEST_UPDATE_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate";
    public static final String SNS_USER_UPDATE_SUCCESS_URL = "http://nid.naver.com/com.nhn.login_global/inweb/user_update.success";
    public static final String SNS_USER_UPDATE_SUCCESS_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/user_update.success";
    public static final String SNS_USER_UPDATE_FAIL_URL = "http://nid.naver.com/com.nhn.login_global/inweb/user_update.fail";
    public static final String SNS_USER_UPDATE_FAIL_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/user_update.fail";

    private static final String NAVER_LOGIN_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
    private static final String NAVER_LOGOUT_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";
    private static final String NAVER_OAUTH_LOGIN_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/naver.oauth(\\?.*)?";
    /**
     * Used for the toast and cast to Activity for finishing, for login screens and for logout.
     */
    private Context mContext;

    public NLoginGlobalWebViewPlugIn(Context context) {
        mContext = context;
    }

    private boolean isNaverLogin(final String url) {
        return Pattern.matches(NAVER_LOGIN_URL_PATTERN, url);
    }

    private boolean isNaverLogout(final String url) {
        return Pattern.matches(NAVER_LOGOUT_URL_PATTERN, url);
    }

    private boolean isNaverOAuthLogin(final String url) {
        return Pattern.matches(NAVER_OAUTH_LOGIN_URL_PATTERN, url);
    }

    public boolean hasGetRegistrationView(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() != null && uri.getQuery() != null) {
            final String commandName = uri.getQueryParameter("m");
            return "getRegistrationView".equals(commandName);
        }
        return false;
    }

    /**
     * Login and OAuth login addresses count here; logout addresses do not.
     */
    public boolean isAuthFinalForXML(String url) {
        return isNaverLogin(url) || isNaverOAuthLogin(url);
    }

    /**
     * 로그인이 끝났을때에 주어지는 final url를 포함하는지 검사하는 메쏘드
     */
    public boolean isFinalUrl(String url) {
        if (url == null) {
            return false;
        }
        final String lowerCaseUrl = url.toLowerCase();
        boolean matchNormalFinalUrl = url.equalsIgnoreCase(NLoginGlobalWebViewPlugIn.FINAL_URL) ||
                url.equalsIgnoreCase(NLoginGlobalWebViewPlugIn.FINAL_SECURE_URL);
        boolean matchAsMainUrl = lowerCaseUrl.startsWith(MOBILE_MAIN) ||
                lowerCaseUrl.startsWith(MOBILE_MAIN_SECURE) ||
                lowerCaseUrl.startsWith(MAIN) ||
                lowerCaseUrl.startsWith(MAIN_SECURE);

        boolean matchAsLoginPage = lowerCaseUrl.startsWith(LOGIN_PAGE) ||
                lowerCaseUrl.startsWith(LOGIN_PAGE + MOBILE_MAIN) ||
                lowerCaseUrl.startsWith(LOGIN_PAGE + MOBILE_MAIN_ENCODED) ||
                lowerCaseUrl.startsWith(LOGIN_PAGE_EN + "&url=" + MOBILE_MAIN_SECURE_ENCODED) ||
                lowerCaseUrl.startsWith(LOGIN_PAGE_EN);

        return matchNormalFinalUrl ||
                matchAsMainUrl ||
                matchAsLoginPage;
    }

    /*
     * Classifies the url: 1 for login, 2 for number login, 3 for logout, 0 otherwise.
     */
    public int isLoginURL(String url) {
        // url must be non-null. The login path is tested first, and the number-login prefix inside
        // it is case-sensitive ("en_US"), so that exact URL gives 2 and any other login URL gives
        // 1.
        if (url.contains(LOGIN_URL)) {
            if (url.startsWith("https://nid.naver.com/nidlogin.login?mode=number&svctype=262144&locale=en_US")) {
                return 2;
            }
            return 1;
        } else if (url.contains(OTN_LOGIN_URL)) {
            return 2;
        } else if (url.contains(LOGOUT_URL)) {
            return 3;
        } else {
            return 0;
        }
    }

    public boolean isRegisteringSuccess(String url) {
        // A null url is false, and any URL that begins with the completion page counts, including
        // ones with extra parameters.
        return url != null && url.startsWith(LOGIN_COMPLETE_URL);
    }

    /**
     * Determines whether the uri is of js scheme-call type
     *
     * @param url URI to evaluate
     * @return True if the uri is of type scheme-call,
     * false otherwise
     */
    public boolean isSchemeLoginConfirmUrl(String url) {
        // Only a prefix on either scheme is checked, so anything after "confirm" is accepted; null
        // gives false.
        return (null != url && (url.startsWith("http://nid.naver.com/com.nhn.login_global/inweb/confirm")
                || url.startsWith("https://nid.naver.com/com.nhn.login_global/inweb/confirm")));
    }

    public boolean isSnsJoinRequestUpdateUrl(final String url) {
        // The constant is the receiver, so a null url is simply false; the match is exact apart
        // from case, so an added query string fails.
        return (SNS_JOIN_REQUEST_UPDATE_URL.equalsIgnoreCase(url) || SNS_JOIN_REQUEST_UPDATE_SECURE_URL.equalsIgnoreCase(url));
    }

    public boolean isSnsJoinSuccessUrl(String url) {
        return (SNS_JOIN_SUCCESS_URL.equalsIgnoreCase(url) || SNS_JOIN_SUCCESS_SECURE_URL.equalsIgnoreCase(url));
    }


    public boolean isSnsUserUpdateFailUrl(final String url) {
        return (SNS_USER_UPDATE_FAIL_URL.equalsIgnoreCase(url) || SNS_USER_UPDATE_FAIL_SECURE_URL.equalsIgnoreCase(url));
    }

    public boolean isSnsUserUpdateSuccessUrl(final String url) {
        return (SNS_USER_UPDATE_SUCCESS_URL.equalsIgnoreCase(url) || SNS_USER_UPDATE_SUCCESS_SECURE_URL.equalsIgnoreCase(url));
    }

    public boolean isSoundCaptchaUrl(String url) {
        // The URL needs both the captcha host prefix and a "wav" ending.
        return url != null && ((url.startsWith("http://soundcaptcha.naver.com/") || url.startsWith("https://soundcaptcha.naver.com/")) && url.endsWith("wav"));
    }

    /**
     * context must be an Activity and url non-null. A true result means the link was handed to a
     * mail or dialer app.
     */
    public boolean processExtensionUrl(Context context, String url) {
        if (url.startsWith("mailto:")) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            ((Activity) context).startActivity(emailIntent);
            return true;
        } else if (url.startsWith("tel:")) {
            Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            ((Activity) context).startActivity(telIntent);
            return true;
        }
        return false;
    }

    /**
     * Observes the url loaded on webview, and process the url accordingly.
     */
    public boolean processURL(boolean invertEvadeUrl, View view, String url, Object logoutCallback) {

        // When invertEvadeUrl is true, all handling is skipped and the URL is reported as
        // unhandled.
        if (invertEvadeUrl)
            return false;

        int loginStatus = isLoginURL(url);

        if (loginStatus == 1) {
            String upperActivity = "";

            // getCallingActivity is null when this activity was not started for a result. The
            // resulting exception is swallowed, which leaves the name empty and leads to the login
            // screen branch.
            try {
                upperActivity = ((Activity) mContext).getCallingActivity().getClassName();
            } catch (Exception e) {
            }

            // Matching is by class-name suffix only. When the caller is one of these login
            // screens, finishing returns to it instead of opening another login screen.
            boolean naverLoginActivities = upperActivity.endsWith("OAuthLoginAddSimpleIdActivity")
                    || upperActivity.endsWith("OAuthLoginAddSimpleIdActivity")
                    || upperActivity.endsWith("NLoginGlobalNormalSignInActivity")
                    || upperActivity.endsWith("NLoginGlobalSimpleSignInActivity")
                    || upperActivity.endsWith("NLoginGlobalSimpleIdAddActivity")
                    || upperActivity.endsWith("NLoginGlobalSimpleIdManagingActivity");
            if (naverLoginActivities) {
                ((Activity) mContext).finish();
            } else {
                NLoginManager.startLoginActivityFullSpec((Activity) mContext, 0, -1, true, true, true, false);
            }

            // Every branch of a recognised code returns true, telling the caller the URL has been
            // handled.
            return true;
        } else if (loginStatus == 2) {
            // Number and remote logins show the toast first and then open the login screen with a
            // different first flag from the code 1 branch.
            Toast.makeText(mContext, LoginResourceIds.Messages.toastMessage, Toast.LENGTH_LONG).show();
            NLoginManager.startLoginActivityFullSpec((Activity) mContext, 0, -1, false, true, true, false);
            return true;
        } else if (loginStatus == 3) {
            // logoutCallback must be a LogoutEventCallback or null, otherwise the cast throws
            // ClassCastException.
            NLoginManager.nonBlockingLogout((Activity) mContext, true, (LogoutEventCallback) logoutCallback);
            return true;
        }
        // Code 0 leaves the URL to the caller.
        return false;
    }
}
