/*
 * Hosts an in-app WebView that loads the URL from the launch intent and routes each navigation
 * through plug-in checks that can end the activity, hand the URL to another app, or start a second
 * authentication request. onCreate reads the intent extras, builds the login callback, configures
 * the WebView and installs InAppWebViewClient, InAppChromeClient and the download listener before
 * the first loadUrl, so the first navigation already passes through them. The clients and the
 * activity share several fields. needsLoginRefresh, set when a URL is classified as login-related,
 * decides in onActivityResult whether to reload. registrationSucceeded, set on page finish,
 * changes what the close button does. linkUrl tracks the last started page, and pending
 * file-chooser callbacks are answered once in onActivityResult.
 */
package com.navercorp.nid.login.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.navercorp.nid.activity.NidActivityResultCode;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultActivity;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.NidActivityManager;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.browser.plugin.ExternalUrlHandler;
import com.navercorp.nid.login.browser.plugin.NLoginGlobalWebViewPlugIn;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.utils.AppUtil;
import com.navercorp.nid.utils.ApplicationUtil;

import java.util.Objects;
import java.util.StringTokenizer;

/**
 * 인앱 브라우져(내부 웹뷰를 이용하는) 액티비티.<br>
 */
public class NLoginInAppBrowserActivity extends NLoginGlobalDefaultActivity implements View.OnClickListener {
    public class JsBridge {
        @JavascriptInterface
        public void handleCall() {
            throw null;
        }
    }

    /**
     * 지원 인텐트 스펙
     *
     *
     */
    @Keep
    public class InAppBrowserInIntentData {
        /**
         * 열어야 할 INAPP 브라우져의 URL값.
         */
        public static final String INAPP_URL = "LINK_URL_STRING";
        /**
         * USER AGENT
         */
        public static final String USER_AGENT = "USER_AGENT";
        /**
         * 로그인용 인앱 브라우져인지 여부.
         */
        public static final String IS_FOR_LOGIN = "IS_FOR_LOGIN";
        /**
         * 로그인 타입.
         */
        public static final String LOGIN_TYPE = "LOGIN_TYPE";
        /**
         * 로긴 아이디.
         */
        public static final String LOGIN_ID = "LOGIN_ID";
    }

    /**
     * 인앱 브라우져에서 리턴하는 인텐트 INFO<br>
     *
     */
    @Keep
    public class InAppBrowserOutIntentData {
        /**
         * 인앱 브라우져에서 실패했을때 보여지는 에러 타이틀이다.
         */
        public static final String RESULT_TITLE = "RESULT_TITLE";
        /**
         * 인앱 브라우져에서 실패했을때의 에러 코드이다.<br>
         * <br>
         * .
         */
        public static final String RESULT_CODE = "RESULT_CODE";
        /**
         * 인앱 브라우져에서 실패했을때의 에러 메세지이다.<br>
         * <br>
         * .
         */
        public static final String RESULT_TEXT = "RESULT_TEXT";
    }

    /**
     * 연결된 웹뷰.
     */
    private WebView webView;

    /**
     * 웹뷰 progress.
     */
    private ProgressBar progressBar;
    /**
     * 뒤로가기 버튼
     */
    private ImageView backButton;

    /**
     * 앞으로가기 버튼
     */
    private ImageView forwardButton;

    /**
     * 브라우져에서 열기 버튼.
     */
    private ImageView openInBrowserButton;

    /**
     * 닫기 버튼.
     */
    private ImageView closeButton;

    /**
     * 인앱 브라우져를 통하여 실행시켜줄 링크URL
     */
    private String linkUrl;

    /**
     * 웹뷰의 컨테이너.
     */
    private LinearLayout containerLayout;

    LinearLayout toolbarLayout;

    /**
     * Set to true when isLoginURL returns 1 or 2 and cleared for any other positive code, in both
     * onPageStarted and shouldOverrideUrlLoading; onActivityResult consumes it, resetting it to
     * false, so one login-related URL affects only the next activity result.
     */
    private boolean needsLoginRefresh = false;

    /**
     * 유저에디젼트.
     */
    private String userAgent;

    /**
     * 로그인용 인앱 브라우져인지 여부.
     */
    private boolean isForLogin;
    /**
     * 로그인 타입.
     */
    private LoginType loginType;
    /**
     * 로긴 아이디.
     */
    private String loginId;

    /**
     * Built once by createLoginCallback in onCreate, before the WebView client exists, because
     * shouldOverrideUrlLoading passes it to request2ndAuth; its onResult sets the activity result
     * and decides whether to load more content or finish.
     */
    private NaverLoginConnectionDefaultCallBack loginCallback;

    ////////////////////
    // FILE 업로드 용도
    ////////////////////

    public class FileChooserRequestCodes {
        /**
         * Request code for the single-Uri path started by launchChooser; onActivityResult matches
         * it to answer uploadMessage.
         */
        public static final int REQUEST_FILE_CHOOSER = 1100;
        /**
         * Request code for onShowFileChooser; its result is converted with
         * FileChooserParams.parseResult into a Uri array for uploadMessageLollipop.
         */
        public static final int REQUEST_FILE_CHOOSER_LOLLIPOP = 1101;
    }

    /**
     * 파일 콜백 메세지.<br>
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * 롤리팝 이상 대응 콜백..<br>
     */
    private ValueCallback<Uri[]> uploadMessageLollipop;

    /**
     * Becomes true once onPageFinished sees a URL the plug-in reports as a successful registration
     * and is never reset, so from then on the close button finishes through
     * finishActivityIDPJoinSuccess instead of a plain finish().
     */
    private boolean registrationSucceeded = false;

    /**
     * Passed to processURL only when isLoginURL returns 3; the progress dialog is shown at the
     * start, then hidden and the current page reloaded whether isSuccess is true or false.
     */
    private LogoutEventCallback logoutCallback = new LogoutEventCallback() {
        @Override
        public void onLogoutResult(boolean isSuccess) {
            hideProgressDlg();
            webView.reload();
        }

        @Override
        public void onLogoutStart() {
            showProgressDlg(mContext, LoginResourceIds.Messages.logoutProgressMessage, null);
        }
    };

    /**
     * 뒤로가기 앞으로 가기 버튼 상태를 변경한다.
     */
    private void updateNavigationButtons() {
        // Null-checked because onResume also calls this; onPageFinished calls it after every
        // completed page so the drawables follow the WebView history.
        if (webView != null) {
            // Only the drawable changes and the buttons stay clickable, which is why onClick
            // rechecks canGoBack and canGoForward before navigating.
            backButton.setImageResource(webView.canGoBack() ? LoginResourceIds.DrawableRes.backButtonEnabled : LoginResourceIds.DrawableRes.backButtonDisabled);
            forwardButton.setImageResource(webView.canGoForward() ? LoginResourceIds.DrawableRes.forwardButtonEnabled : LoginResourceIds.DrawableRes.forwardButtonDisabled);
        }

    }

    /**
     * 파일 업로드를 처리하는 WebChromeClient.<br>
     *
     */
    public class InAppChromeClient extends WebChromeClient {

        /**
         * Both single-Uri entry points delegate to launchChooser with null type and capture, so
         * the picker filter comes only from launchChooser.
         */
        public void launchFileChooser(ValueCallback<Uri> uploadMessage) {
            launchChooser(uploadMessage, null, null);
        }

        public void launchFileChooserWithType(ValueCallback<Uri> uploadMessage, String acceptType) {
            launchChooser(uploadMessage, null, null);
        }

        public void launchChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
            NLoginInAppBrowserActivity.this.uploadMessage = uploadMessage;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            // The chooser wrapper lets the user pick among apps handling ACTION_GET_CONTENT with
            // CATEGORY_OPENABLE, so the returned Uri can be opened as a stream.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FileChooserRequestCodes.REQUEST_FILE_CHOOSER);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        /**
         * Forwards the load percentage, 0 to 100, to the bar; visibility is handled by the
         * WebViewClient, shown in onPageStarted and hidden on finish or error.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        /**
         * An earlier still-pending callback is answered with null first so it is not left waiting,
         * then the new one is stored for onActivityResult under REQUEST_FILE_CHOOSER_LOLLIPOP;
         * returning true tells WebView this client owns the request.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (uploadMessageLollipop != null) {
                uploadMessageLollipop.onReceiveValue(null);
                uploadMessageLollipop = null;
            }

            uploadMessageLollipop = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FileChooserRequestCodes.REQUEST_FILE_CHOOSER_LOLLIPOP);

            return true;
        }

    }

    /**
     * 다른 액티비티 및 핸들링하는 이벤트나 연결작업을 해주는 WebViewClient
     *
     */
    public class InAppWebViewClient extends WebViewClient {
        /**
         * Consulted before any webViewPlugIn check in shouldOverrideUrlLoading; when it claims a
         * URL, its handleUrl result is returned directly.
         */
        private ExternalUrlHandler pluginHandler = null;
        /**
         * Classifies URLs (final, login, registration success, join or update, captcha, confirm)
         * for both onPageStarted and shouldOverrideUrlLoading.
         */
        private NLoginGlobalWebViewPlugIn webViewPlugIn = null;

        /**
         * 생성자
         *
         */
        public InAppWebViewClient() {
            super();

            // Both plug-ins take mContext, so this constructor relies on onCreate having already
            // set mContext to the activity, which it does before creating the client.
            this.pluginHandler = new ExternalUrlHandler(mContext);
            this.webViewPlugIn = new NLoginGlobalWebViewPlugIn(mContext);
        }

        /**
         * Both error overloads hide the progress bar so it does not stay visible after a failed
         * load that never reaches onPageFinished.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (LoginDefine.DEVELOPER_VERSION && Build.VERSION.SDK_INT >= 23) {
                int errorCode = error.getErrorCode();
                String desc = error.toString();
                String urlToLoad = Objects.toString(request.getUrl());
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // Only sets the flag, never clears it, so one visit to a registration success page
            // changes the close button for the rest of this activity.
            if (webViewPlugIn.isRegisteringSuccess(url)) {
                registrationSucceeded = true;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            updateNavigationButtons();

        }

        /**
         * Runs for every page start, including the initial loadUrl from onCreate, before the
         * progress bar is shown.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Checked first: a final URL stops loading and closes the activity with whatever
            // result was already set, for example RESULT_OK from the login callback, otherwise the
            // platform default of RESULT_CANCELED.
            if (webViewPlugIn != null) {
                if (webViewPlugIn.isFinalUrl(url)) {
                    webView.stopLoading();
                    finish();
                    return;
                }
            }

            // Only a non-login browser classifies login URLs here; a login browser handles them in
            // shouldOverrideUrlLoading instead.
            if (!isForLogin) {
                if (webViewPlugIn != null) {
                    // Codes 0 or below mean no login URL; for example a result of 3 clears
                    // needsLoginRefresh and passes logoutCallback to processURL, while 1 or 2 set
                    // the flag and pass null.
                    int result = webViewPlugIn.isLoginURL(url);
                    if (result > 0) {
                        if (result != 1 && result != 2) {
                            needsLoginRefresh = false;
                        } else {
                            needsLoginRefresh = true;
                        }

                        // When processURL reports handled, loading stops and the method returns
                        // early, so the progress bar stays hidden and linkUrl keeps the previous
                        // page.
                        boolean handled = webViewPlugIn.processURL(isForLogin, view, url, result == 3 ? logoutCallback : null);
                        if (handled) {
                            webView.stopLoading();
                            return;
                        }
                    }
                }
            }

            super.onPageStarted(view, url, favicon);

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // The open-in-browser button later hands this most recently started URL to an external
            // app.
            linkUrl = url;

            // resumeTimers acts on every WebView in the process, so JavaScript timers run again on
            // each page start regardless of where they were paused.
            webView.resumeTimers();
        }

        /**
         * Checks run in a fixed order: intent URLs, the external handler, plug-in classifications,
         * then a plain load; every path returns true, so the final load is always an explicit
         * view.loadUrl.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("intent://")) {
                webView.stopLoading();

                Intent data = null;
                if (!TextUtils.isEmpty(url)) {
                    String tempUrl = url.substring(url.indexOf("#Intent") + 7, url.length());
                    data = new Intent();
                    StringTokenizer stk = new StringTokenizer(tempUrl, ";");
                    while (stk.hasMoreElements()) {
                        String key, value;
                        String token = stk.nextToken();
                        int equalsOffset = token.indexOf('=');
                        // Tokens without the "S." prefix or without '=' are skipped; only the
                        // first '=' splits, so "S.a=b=c" gives key a and value "b=c".
                        if (token.startsWith("S.") && equalsOffset != -1) {
                            key = token.substring(2, equalsOffset);
                            value = token.substring(equalsOffset + 1);
                            data.putExtra(key, value);
                        }
                    }
                }

                // The parsed extras go back to the caller as RESULT_OK data and the activity
                // closes; nothing is launched from the intent URL itself.
                setResult(Activity.RESULT_OK, data);
                finish();
                return true;
            }

            if (pluginHandler != null && pluginHandler.canHandleUrl(url)) {
                return pluginHandler.handleUrl(view, url, null);
            }

            if (webViewPlugIn != null) {
                if (webViewPlugIn.isSnsUserUpdateSuccessUrl(url)) {
                    webView.stopLoading();
                    // The cast relies on onCreate having set mContext to this activity.
                    NidActivityManager.finishActivityIDPUpdateSuccess((Activity) mContext);
                    return true;
                }

                if (webViewPlugIn.isSnsUserUpdateFailUrl(url)) {
                    webView.stopLoading();
                    finish();
                    return true;
                }

                if (webViewPlugIn.isSnsJoinSuccessUrl(url)) {
                    webView.stopLoading();
                    NidActivityManager.finishActivityIDPJoinSuccess((Activity) mContext);
                    return true;
                }

                if (webViewPlugIn.isSnsJoinRequestUpdateUrl(url)) {
                    webView.stopLoading();
                    NidActivityManager.finishActivityIDPJoinAndNeedUpdate((Activity) mContext);
                    return true;
                }

                if (webViewPlugIn.isSoundCaptchaUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "audio/*");
                    startActivity(intent);

                    return true;
                }

                // A confirmation URL ends the flow with RESULT_OK and no extras.
                if (webViewPlugIn.isSchemeLoginConfirmUrl(url)) {
                    webView.stopLoading();
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                // Login browser only: a final URL closes, isLoginURL code 2 shows a long toast and
                // blocks the navigation, and an auth-final URL starts request2ndAuth; other codes
                // fall through.
                if (isForLogin) {
                    if (webViewPlugIn.isFinalUrl(url)) {
                        webView.stopLoading();
                        finish();
                        return true;
                    }

                    if (webViewPlugIn.isLoginURL(url) == 2) {
                        Toast.makeText(mContext, LoginResourceIds.Messages.loginUrlNoticeMessage, Toast.LENGTH_LONG).show();
                        return true;
                    }

                    if (webViewPlugIn.isAuthFinalForXML(url)) {
                        if (LoginDefine.DEVELOPER_VERSION) {
                        }
                        final NLoginInAppBrowserActivity activity = NLoginInAppBrowserActivity.this;
                        // The URL is not loaded; request2ndAuth receives it with loginId and
                        // loginType from the intent, and loginCallback shows progress and sets the
                        // result.
                        NaverLoginConnection.request2ndAuth(activity, url, loginId, loginType, false, loginCallback);
                        return true;
                    }

                } else {
                    // Same classification as onPageStarted, but a handled URL only returns true;
                    // nothing needs stopping because this navigation has not started.
                    int result = webViewPlugIn.isLoginURL(url);
                    if (result > 0) {
                        if (result != 1 && result != 2) {
                            needsLoginRefresh = false;
                        } else {
                            needsLoginRefresh = true;
                        }

                        boolean handled = webViewPlugIn.processURL(isForLogin, view, url, result == 3 ? logoutCallback : null);
                        if (handled) {
                            return true;
                        }
                    }

                }

                // Last plug-in check; any URL it does not claim falls through to the plain load
                // below.
                if (webViewPlugIn.processExtensionUrl(NLoginInAppBrowserActivity.this, url)) {
                    // 처리한것 있으므로 noop
                    return true;
                }
            }

            // 위의 경로에서 커버되지 않는다면, INAPP_브라우져 내부를 사용하도록 한다.
            view.loadUrl(url);
            // Returning true cancels the original navigation, which continues only through the
            // explicit loadUrl above.
            return true;
        }
    }

    /**
     * 액티비티 초기화작업.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede createLoginCallback and the client constructors, which all read mContext.
        mContext = this;

        mPassActivityResultCode = false;

        linkUrl = getIntent().getStringExtra(InAppBrowserInIntentData.INAPP_URL);

        // 웹뷰 유져에젼트 설정.
        userAgent = getIntent().getStringExtra(InAppBrowserInIntentData.USER_AGENT);

        // 로그인 인앱 브라우져인지 여부.
        isForLogin = getIntent().getBooleanExtra(InAppBrowserInIntentData.IS_FOR_LOGIN, false);

        // 로긴이라면 타입 결합
        if (isForLogin) {
            // Any exception from fromString, such as one for a missing or unrecognized type
            // string, falls back to LoginType.NONE.
            String loginTypeStr = getIntent().getStringExtra(InAppBrowserInIntentData.LOGIN_TYPE);
            try {
                loginType = LoginType.fromString(loginTypeStr);
            } catch (Exception ex) {
                loginType = LoginType.NONE;
            }

            // Read only for login browsers; it is used only as an argument to request2ndAuth.
            loginId = getIntent().getStringExtra(InAppBrowserInIntentData.LOGIN_ID);
            if (LoginDefine.DEVELOPER_VERSION) {
            }
        }

        // Has to run before setWebViewClient, because shouldOverrideUrlLoading hands loginCallback
        // to request2ndAuth.
        createLoginCallback();

        // The framework requires requestWindowFeature before setContentView adds content;
        // reversing them throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LoginResourceIds.LayoutIds.inAppBrowserActivity);

        // Each toolbar button uses this activity as listener; onClick tells them apart by
        // reference comparison.
        backButton = (ImageView) findViewById(LoginResourceIds.IdRes.inAppBrowserBack);
        backButton.setOnClickListener(this);
        forwardButton = (ImageView) findViewById(LoginResourceIds.IdRes.inAppBrowserForward);
        forwardButton.setOnClickListener(this);
        openInBrowserButton = (ImageView) findViewById(LoginResourceIds.IdRes.inAppBrowserOpenExternal);
        openInBrowserButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(LoginResourceIds.IdRes.inAppBrowserClose);
        closeButton.setOnClickListener(this);

        webView = (WebView) findViewById(LoginResourceIds.IdRes.inAppBrowserWebView);

        // 웹뷰 세팅(자바스크립트 허용)
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // A missing or empty USER_AGENT extra appends the app's agent to the WebView default after
        // a space; a supplied value replaces the default entirely.
        if (TextUtils.isEmpty(userAgent)) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + ApplicationUtil.getUserAgent(mContext));
        } else {
            webView.getSettings().setUserAgentString(userAgent);
        }

        if (LoginDefine.DEVELOPER_VERSION) {
            String str = webView.getSettings().getUserAgentString();
        }


        // 안드로이드 버젼이 아래일 경우 Scroll Bar OverLay
        if (Build.VERSION.SDK_INT < 23) {
            // Only applies below API 23.
            webView.setVerticalScrollbarOverlay(true);
            webView.setHorizontalScrollbarOverlay(true);
        }

        // Both clients are installed before the loadUrl below, so the first navigation is already
        // routed through them.
        webView.setWebViewClient(new InAppWebViewClient());

        webView.setWebChromeClient(new InAppChromeClient());

        // 파일 다운로드등..

        webView.setDownloadListener(downloadListener);

        // Night mode is detected from the UI_MODE_NIGHT_YES bit of uiMode; force-dark and its
        // strategy are each applied only where the installed WebView reports support, preferring
        // the page's own dark theme over automatic darkening.
        boolean forceDark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
        if (forceDark) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING);
            }
        }

        // The clients null-check progressBar, which is assigned only after this load has been
        // started.
        webView.loadUrl(linkUrl);
        progressBar = (ProgressBar) findViewById(LoginResourceIds.IdRes.webViewProgressBar);
        // Starts hidden; onPageStarted makes it visible and finish or error hides it again.
        progressBar.setVisibility(View.GONE);

        // Enable buttons by default
        backButton.setEnabled(true);
        // Only enables the buttons; their drawables are set later by updateNavigationButtons.
        forwardButton.setEnabled(true);
        openInBrowserButton.setEnabled(true);

        toolbarLayout = (LinearLayout) findViewById(LoginResourceIds.IdRes.inAppBrowserToolbar);
        containerLayout = (LinearLayout) findViewById(LoginResourceIds.IdRes.inAppBrowserContainer);
        // The listener is attached to the container's global layout changes and receives this
        // activity and the container.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, containerLayout));
    }

    /**
     * 웹뷰 파일 다운로드 리스너.
     */
    final DownloadListener downloadListener = new DownloadListener() {
        // Downloads are handed to another app through ACTION_VIEW with the reported MIME type, and
        // a login browser ignores them entirely.
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse(url), mimetype);

            if (!isForLogin) {
                try {
                    startActivity(i);
                } catch (Throwable t) {
                    t.printStackTrace();

                    try {
                        // setData clears the type set earlier, so the retry lets apps match on the
                        // URL alone; a failure of the retry is swallowed.
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                    }

                }
            }
        }
    };

    /**
     * onRequestStart shows the login progress dialog and onResult hides it before deciding the
     * result, so each request shows then hides one dialog.
     */
    private void createLoginCallback() {
        loginCallback = new NaverLoginConnectionDefaultCallBack(mContext) {

            @Override
            public void onRequestStart(LoginType type, String url) {
                super.onRequestStart(type, url);

                showProgressDlg(mContext, LoginResourceIds.Messages.loginProgressMessage, null);
            }

            @Override
            public void onResult(LoginType type, String url, LoginResult result) {
                super.onResult(type, url, result);

                hideProgressDlg();

                String inAppViewUrl = result.mLoginResultInfo.mInAppViewUrl;

                // On success the result is RESULT_OK, with a "selected_id" extra holding
                // mEffectiveId when called from id-selecting activities; any exception in that
                // check falls back to a plain RESULT_OK.
                if (result.isLoginSuccess()) {
                    try {
                        if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(mContext)) {
                            setResult(RESULT_OK, new Intent().putExtra("selected_id", result.mAccountInfo.mEffectiveId));
                        } else {
                            setResult(RESULT_OK);
                        }
                    } catch (Exception ex) {
                        setResult(RESULT_OK);
                    }

                    // After success a non-empty in-app view URL keeps the activity open on that
                    // page; otherwise a registered global UI handler that wants to handle takes
                    // over; otherwise the activity finishes.
                    if (!TextUtils.isEmpty(inAppViewUrl) && inAppViewUrl.length() > 0) {
                        webView.loadUrl(inAppViewUrl);
                    } else if (LoginGlobalState.loginUiCallbackHandler != null && LoginGlobalState.loginUiCallbackHandler.shouldHandle()) {
                        LoginGlobalState.loginUiCallbackHandler.handle(mContext);
                    } else {
                        finish();
                    }
                } else {
                    try {
                        // An XML parse failure whose content contains "html" is shown as a page,
                        // using the current URL as base so relative links resolve, and onResult
                        // returns early; an exception here falls through to the steps below.
                        if (LoginResult.LoginResultType.XML_PARSING_FAIL == result.mLoginResultInfo.mResultCode && result.mContent.contains("html")) {
                            String htmlData = result.mContent;
                            webView.loadDataWithBaseURL(webView.getUrl(), htmlData, "text/html", null, null);
                            return;
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    String resultText = result.mLoginResultInfo.mResultText;
                    // Otherwise an in-app view URL loads; failing that, a non-empty result text
                    // sends code, title and text back with NID_WEB_VIEW_AUTH_FAIL and finishes;
                    // with neither, the activity stays on the current page.
                    if (!TextUtils.isEmpty(inAppViewUrl) && inAppViewUrl.length() > 0) {
                        webView.loadUrl(inAppViewUrl);
                    } else if (resultText != null && resultText.length() > 0) {
                        // 에러 정보를 밖으로 되돌려줌.
                        Intent data = new Intent();
                        data.putExtra(InAppBrowserOutIntentData.RESULT_CODE, result.mLoginResultInfo.mResultCode);
                        data.putExtra(InAppBrowserOutIntentData.RESULT_TITLE, result.mLoginResultInfo.mResultTitle);
                        data.putExtra(InAppBrowserOutIntentData.RESULT_TEXT, result.mLoginResultInfo.mResultText);
                        setResult(NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL, data);
                        finish();
                    }
                }
            }

        };
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // With no pending callback the result is ignored; RESULT_OK with data supplies the Uri,
        // anything else answers null, and the field is cleared so a later result cannot answer the
        // same callback twice.
        if (FileChooserRequestCodes.REQUEST_FILE_CHOOSER == requestCode) {
            Uri result = null;

            if (uploadMessage == null) {
                return;
            }

            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }

            uploadMessage.onReceiveValue(result);
            uploadMessage = null;

            return;
        } else if (FileChooserRequestCodes.REQUEST_FILE_CHOOSER_LOLLIPOP == requestCode) {
            if (uploadMessageLollipop == null) {
                return;
            }

            // parseResult yields null for a canceled pick; the field is cleared after the single
            // answer.
            uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessageLollipop = null;

            return;
        }

        // 일반 액티비티 결과, 웹뷰 스키마용도
        super.onActivityResult(requestCode, resultCode, intent);
        // Other results reload the current page after super, except when needsLoginRefresh was set
        // and the user is not logged in: for example flag true and logged out means the flag is
        // cleared and no reload, while flag false always reloads.
        if (LoginDefine.DEVELOPER_VERSION) {
            boolean isLogin = NLoginManager.isLoggedIn();
        }
        if (needsLoginRefresh) {
            boolean isLogin = NLoginManager.isLoggedIn();
            needsLoginRefresh = false;
            if (!isLogin) {
                return;
            }
        }
        webView.reload();
        return;
    }

    /**
     * 한 페이지 창 BACK 처리 추가.
     */
    @Override
    public void onBackPressed() {
        // Web history is consumed first; the activity only closes on back once the WebView has no
        // page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == forwardButton) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (v == openInBrowserButton) {

            // 브라우저에서 열기.
            Intent intent  = new Intent(Intent.ACTION_VIEW);
            // linkUrl is the last started page, or the intent URL if no page start has run yet.
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);

        } else if (v == closeButton) {
            // After a registration success page, closing reports join success instead of a plain
            // finish.
            if (registrationSucceeded) {
              NidActivityManager.finishActivityIDPJoinSuccess((Activity) this.mContext);
            } else {
              finish();
            }
        }

    }

    /**
     * Loading is stopped and the WebView detached from its container before its cache, including
     * disk files, is cleared and it is destroyed; super runs last.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();

            if (containerLayout != null) {
                containerLayout.removeView(webView);
            }

            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Repeats the WebView cleanup when the activity window detaches.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.webView != null) {
            this.webView.removeAllViews();
            this.webView.clearCache(true);
            this.webView.destroy();
        }
    }

    /**
     * Only this WebView is paused; process-wide JavaScript timers are left running, and onResume
     * and onPageStarted call resumeTimers.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // copyNidCookiesFromXwalkToNative runs before the WebView resumes, so any cookies it
        // copies are in place for later loads.
        if (AppUtil.isNaverApp(mContext)) {
            // XWLK 에서 NATIVE 로 쿠키 복사해 넣기
            NidCookieManager.getInstance().copyNidCookiesFromXwalkToNative();
        }

        if (this.webView != null) {
            this.webView.resumeTimers();
            this.webView.onResume();

            int layerType = this.webView.getLayerType();
        }

        // Resyncs the toolbar drawables after returning from another activity, whose result may
        // have reloaded or moved the page.
        updateNavigationButtons();
    }

}
