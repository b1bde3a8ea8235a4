/*
 * Exposes login state and login entry points as a singleton. Account ids and the last LoginResult
 * are read from NidLoginPreferenceManager, and cookie presence comes from NidCookieManager.
 * ssoLogin and ssoLoginAtOnce use the stored last-try type, id and fail type to choose a token
 * login, ID login, token-issuing login or logout. Each request is bracketed by LoginEventNotifier
 * start and result calls. Logout and SSO have blocking forms plus non-blocking wrappers that run
 * them as LoginApiHelper.CallableTask, on LoginGlobalState's executor when one is set. The
 * remaining methods build Intents for the normal, simple or info sign-in screens, and pick the
 * simple screen when stored accounts exist.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountBackupService
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.handler.GlobalLoginUiHandler
import com.navercorp.nid.legacy.handler.LoginEventHandler
import com.navercorp.nid.login.api.LoginApiHelper
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.info.NLoginGlobalSignInInfoActivity
import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity
import com.navercorp.nid.login.simple.NLoginGlobalSimpleSignInActivity
import com.navercorp.nid.preference.LoginPreferenceManager
import com.navercorp.nid.preference.NidLoginPreferenceManager
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * NLogin 로그인 처리와 결과를 관리하는 클래스.
 */
@Keep
object NidLoginManager {
    const val TAG = "NidLoginManager"
    /**
     * Optional hook read only by backup(); while it is null, backup() does nothing.
     */
    var accountBackupService: AccountBackupService? = null

    /**
     * Any exception thrown while reading the preference becomes null, so a null return can mean
     * either no account or a failed read.
     */
    fun getEffectiveId(): String? {
        return try {
            NidLoginPreferenceManager.accountInfoEffectiveId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same pattern as getEffectiveId: a read error yields null instead of propagating.
     */
    fun getNaverFullId(): String? {
        return try {
            NidLoginPreferenceManager.accountInfoNaverFullId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same pattern as getEffectiveId: a read error yields null instead of propagating.
     */
    fun getIdNo(): String? {
        return try {
            NidLoginPreferenceManager.accountInfoIdNo
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 로그인한 계정이 신단체 아이디인지 확인하기 위한 key
     *
     * idType 정보는 로그인시 서버로부터 함께 받기 때문에 로그인이 성공한 이후 사용할 수 있다.
     *
     *  * 로그인된 계정이 없는 상태때는 null 이 리턴 될 수 있다.
     *  * 값을 읽는 중 오류가 발생하면 null 이 리턴된다.
     *
     * @return null , "A", "P", "global", etc...
     */
    fun getIdType(): String? {
        return try {
            NidLoginPreferenceManager.accountInfoIdType
        } catch (e: Exception) {
            null
        }
    }

    /**
     * @return 단체아이디일 때 true 아닐 때 false
     */
    @Deprecated(
        message = "해당 메서드로 신단체 아이디를 구분할 수 없음 {@link NLoginManager#getIdType}사용"
    )
    fun isGroupId(): Boolean {
        // Decides only from the full id string, and the nullable result of getNaverFullId is
        // passed on unchanged.
        return NaverAccount.isGroupId(NLoginManager.getNaverFullId())
    }

    /**
     * 현재 쿠키존재 및, 로그인을 했는지 유무를 검사함.
     * 마지막 로그인 결과가 성공이고, 네이버 native 로그인 쿠키 있는 상태를 기준으로 {@code true} 판단.
     */
    /*
     * 로그인한 여부를 확인하는 로직.
     * 1. 로그인이 성공 이어가 쿠키가 없을 경우
     * 2. 로그인에 실패 이지만 쿠키가 있을 경우
     * 두 가지 경우 모두 로그인이 되어 있지 않는 상태로 판단한다.
     */
    val isLoggedIn: Boolean
        get() = try {
            // loginResultInfo falls back to a default LoginResult when nothing is stored, so only
            // a stored success combined with an existing cookie reaches true.
            if (loginResultInfo.isLoginSuccess() && NidCookieManager.getInstance().isExistNidCookie) {
                true
            } else {
                if (LoginDefine.DEVELOPER_VERSION) {
                    NLoginManager.getLoginResultInfo().toString()
                    NidCookieManager.getInstance().allNidCookie
                }
                false
            }
        } catch (e: Exception) {
            // Any exception from the preference or cookie reads counts as logged out, so this
            // getter does not throw.
            false
        }

    @Deprecated(
        message = "LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용"
    )
    fun getCookie(): String? {
        val cm = NidCookieManager.getInstance()
        // Returns only the single cookie named by LoginDefine.MANAGING_NNB, not the whole cookie
        // header.
        return cm.getNidCookie(LoginDefine.MANAGING_NNB)
    }


    /**
     * 마지막 로그인 처리 결과 정보.
     */
    val loginResultInfo: LoginResultInfo
        get() {
            val loginResult: LoginResult? = NidLoginPreferenceManager.getLoginResult()
            // With no stored result, a freshly built LoginResult supplies the info, so callers
            // always get a non-null object to query.
            return (loginResult ?: LoginResult()).mLoginResultInfo
        }

    /**
     * 로그인 결과로 넘어온 계정 정보.
     */
    val loginAccountInfo: LoginResult.AccountInfo?
        get() {
            val loginResult: LoginResult? = NidLoginPreferenceManager.getLoginResult()
            // Uses the same default fallback as loginResultInfo, but the account info itself is
            // still nullable.
            return (loginResult ?: LoginResult()).mAccountInfo
        }

    /**
     * 로그인 api 내부 사용 서비스 코드.
     */
    val svc: String
        get() = LoginDefine.SVC

    /**
     * Global NLogin 라이브러리 버전을 리턴한다.
     */
    val version: String
        get() = "7.13.4"

    /**
     * NLogin에서 사용할 UI 핸들러를 전달한다.
     */
    fun setGlobalLoginUIHandler(
        uih: GlobalLoginUiHandler?, ech: LoginEventHandler?
    ) {
        // Both handlers are kept globally in LoginGlobalState and replace any earlier ones;
        // passing null clears that slot.
        LoginGlobalState.loginUiHandler = uih
        LoginGlobalState.loginUiCallbackHandler = ech
    }


    /**
     * 계정 백업 서비스가 설정되어 있으면 백업을 실행한다.
     */
    fun backup() {
        if (accountBackupService != null) {
            accountBackupService!!.backup()
        }
    }

    /**
     * 로그인 API 진행 중단
     */
    fun cancelRequest() {
        LoginApiHelper.cancel()
        LoginApiHelper.cancel()
    }

    /**
     * 현재 처리하고 있는 로그인 작업이 있는지 리턴.
     */
    val isBusy: Boolean
        get() = LoginApiHelper.isBusy()


    /**
     * 로그아웃을 요청한다. callback 이 있으면 시작과 결과를 전달한다.
     */
    fun logout(context: Context?, callback: LogoutEventCallback?) {
        // Without a callback, the logout is sent with the fourth argument false (the callback path
        // passes true), and every exception is swallowed, so the caller gets no signal at all.
        if (callback == null) {
            try {
                val naverFullId = getNaverFullId()
                NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().allNidCookie,
                        naverFullId, false, true, null, null)
            } catch (e: Exception) {
            }
            return
        }
        // isSuccess only means requestLogout returned without throwing; the outcome of the request
        // itself is not inspected.
        val isSuccess = try {
            val naverFullId = getNaverFullId()
            try {
                // Callbacks are posted with runOnUiThread when the context is an Activity;
                // otherwise they run on the calling thread, which under nonBlockingLogout is the
                // background task.
                if (context is Activity) {
                    context.runOnUiThread { callback.onLogoutStart() }
                } else {
                    callback.onLogoutStart()
                }
            } catch (e: Exception) {
            }
            NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().allNidCookie,
                    naverFullId, true, true, null, null)
            true
        } catch (e: Exception) {
            false
        }
        // The result callback fires even when the request threw, with false in that case, and any
        // exception from the callback is ignored.
        try {
            if (context is Activity) {
                context.runOnUiThread { callback.onLogoutResult(isSuccess) }
            } else {
                callback.onLogoutResult(isSuccess)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 간편로그인 상태이면 로그아웃 다이얼로그를 띄우고, 아니면 백그라운드에서 로그아웃한다.
     */
    fun nonBlockingLogout(context: Context?, showLogoutDialog: Boolean, logoutCallback: LogoutEventCallback) {
        val naverFullId = getNaverFullId()
        val effectiveId = getEffectiveId()
        val lastTryLoginType = NidLoginPreferenceManager.lastTryLoginType
        // A non-null context whose simple login is not verified forces the dialog off, while a
        // null context keeps the caller's choice. For example, a present but unverified context
        // with showLogoutDialog true gives false.
        val canShowDialog = if (context != null && !NidAccountManager.isSimpleLoginVerified(context)) false else showLogoutDialog
        val accountList = NidAccountManager.getAccountList()
        val hasAccount = accountList != null && accountList.size != 0
        // The dialog is tried only for a simple-login last try with at least one stored account. A
        // false return from startLogoutDialog falls through to the background logout.
        if (lastTryLoginType.isSimpleLogin() && canShowDialog && hasAccount && NLoginGlobalUIManager.startLogoutDialog(context,
                        naverFullId, effectiveId, lastTryLoginType, logoutCallback)) {
            return
        }
        // The task always yields true; failures reach the caller only through logoutCallback
        // inside logout().
        val callable = Callable<Boolean> {
            try {
                logout(context, logoutCallback)
            } catch (e: Exception) {
                e.message
            }
            true
        }
        val task = LoginApiHelper.CallableTask<Boolean>().setCallable(callable)
        // A configured executor runs the task there; otherwise the task's own execute() path is
        // used.
        val executor: Executor? = LoginGlobalState.getExecutor()
        if (executor != null) {
            task.executeOnExecutor(executor)
        } else {
            task.execute()
        }
    }

    /**
     * 쿠키가 있으면 비동기로 쿠키 갱신을 요청한다.
     */
    fun nonBlockingRefreshCookie(context: Context): Boolean {
        // True means a refresh was started, not that it succeeded. The third argument is false
        // here and true in refreshCookie, and the timeout is fixed at LoginDefine.TIMEOUT.
        if (NidCookieManager.getInstance().isExistNidCookie) {
            NaverNidConnection.refreshCookie(context, null, false, "refresh_cookie", null, LoginDefine.TIMEOUT)
            return true
        }
        return false
    }

    /**
     * 백그라운드에서 ssoLogin 을 실행한다.
     */
    fun nonBlockingSsoLogin(context: Context, ssoLoginCallback: SSOLoginCallback) {
        // The task result is ssoLogin's boolean, or false if ssoLogin throws.
        val callable = Callable<Boolean> {
            try {
                ssoLogin(context, ssoLoginCallback)
            } catch (e: Exception) {
                e.message
                false
            }
        }
        val task = LoginApiHelper.CallableTask<Boolean>().setCallable(callable)
        val executor: Executor? = LoginGlobalState.getExecutor()
        if (executor != null) {
            task.executeOnExecutor(executor)
        } else {
            task.execute()
        }
    }

    /**
     * 쿠키가 있으면 쿠키 갱신을 요청한다.
     */
    fun refreshCookie(context: Context, timeout: Int): Boolean {
        // Same cookie check as nonBlockingRefreshCookie, but it passes true as the third argument
        // and uses the caller's timeout.
        if (NidCookieManager.getInstance().isExistNidCookie) {
            NaverNidConnection.refreshCookie(context, null, true, "refresh_cookie", null, timeout)
            return true
        }
        return false
    }

    /**
     * 마지막 로그인 상태에 따라 SSO/토큰 로그인을 시도하고, 필요하면 쿠키를 갱신한다.
     *
     * @return 로그인 성공 여부
     */
    fun ssoLogin(context: Context, callback: SSOLoginCallback?): Boolean {
        // pref is used only as an argument to ssoLoginAtOnce.
        val pref = LoginGlobalState.getLoginPreferenceManager()
        try {
            // On an Activity the start callback is posted to the UI thread; otherwise it runs
            // directly and its exceptions are ignored.
            if (callback != null) {
                if (context is Activity) {
                    context.runOnUiThread { callback.onSSOLoginStarted() }
                } else {
                    try {
                        callback.onSSOLoginStarted()
                    } catch (e: Exception) {
                    }
                }
            }
            val manager = NidLoginPreferenceManager
            val lastTryLoginType = manager.lastTryLoginType
            // A missing last-try id becomes an empty string, which ssoLoginAtOnce treats as no
            // previous login when the type is NONE.
            val lastTryLoginId = manager.lastTryLoginId ?: ""
            val lastLoginFailed = manager.lastLoginFailed
            var result = LoginResult()
            var isRequested = false
            // With USE_SSO_LOGIN off, no login request is made, and only the cookie refresh below
            // can run.
            if (LoginDefine.USE_SSO_LOGIN) {
                // A null result from ssoLoginAtOnce means nothing was sent, so isRequested stays
                // false and the cookie refresh check still runs.
                if (manager.needSSOLogin) {
                    val atOnceResult = ssoLoginAtOnce(context, pref, lastTryLoginType, lastTryLoginId, lastLoginFailed)
                    if (atOnceResult != null) {
                        result = atOnceResult
                        isRequested = true
                    }
                } else if (!isLoggedIn) {
                    val type = LoginType.TOKEN
                    // 마지막 토큰 로그인이 실패 없이 끝났는데 쿠키가 없는 경우 토큰으로 다시 로그인
                    if ((lastTryLoginType == type || lastTryLoginType == LoginType.GET_TOKEN)
                            && lastLoginFailed == LoginFailType.NONE) {
                        val lastLoginSuccessId = manager.lastLoginSuccessId ?: ""
                        // The request is made only when a valid stored token exists for the last
                        // successful id; otherwise control falls through to the refresh check.
                        if (NidAccountManager.isValidToken(lastLoginSuccessId)) {
                            // Start and result notifications use the same type and id, so
                            // listeners can pair them.
                            LoginEventNotifier.notifyLoginStart(context, type, lastLoginSuccessId)
                            result = NaverLoginConnection.requestLoginByToken(context, lastLoginSuccessId,
                                    NidAccountManager.getToken(lastLoginSuccessId),
                                    NidAccountManager.getTokenSecret(lastLoginSuccessId), true, null,
                                    LoginRequestReasonForStatistics.sso_nocookie)
                            LoginEventNotifier.notifyLoginResult(context, type, lastLoginSuccessId, result)
                            isRequested = true
                        }
                    }
                }
            }
            // 로그인 요청을 하지 않았고 쿠키 갱신 주기가 지났으면 쿠키를 갱신한다.
            if (!isRequested && NidCookieManager.getInstance().hasNidCookie()) {
                // Times are in seconds, since now is epoch millis divided by 1000. Example: with
                // lastReqRefreshTime 1000 and COOKIE_REFRESH_TIME 3600, a refresh happens only
                // once now exceeds 4600. A stored value of 0 or less always refreshes.
                val lastReqRefreshTime = manager.lastReqRefreshTime
                val now = System.currentTimeMillis() / 1000
                if (lastReqRefreshTime <= 0L || now > lastReqRefreshTime + LoginDefine.COOKIE_REFRESH_TIME) {
                    NaverNidConnection.refreshCookie(context, null, true, "sso", null, LoginDefine.TIMEOUT)
                }
            }
            // The finish callback runs whether or not a request was made; when none was made, it
            // receives the default LoginResult created above.
            if (callback != null) {
                if (context is Activity) {
                    val finalResult = result
                    context.runOnUiThread { callback.onSSOLoginFinished(finalResult.isLoginSuccess(), finalResult) }
                } else {
                    try {
                        callback.onSSOLoginFinished(result.isLoginSuccess(), result)
                    } catch (e: Exception) {
                    }
                }
            }
            // The return value reflects only the login result, so a cookie refresh on its own
            // still returns false.
            if (result.isLoginSuccess()) {
                return true
            }
        } catch (e: Exception) {
            // Any exception reports failure to the callback with a null result, and the method
            // returns false.
            if (callback != null) {
                if (context is Activity) {
                    context.runOnUiThread { callback.onSSOLoginFinished(false, null) }
                } else {
                    try {
                        callback.onSSOLoginFinished(false, null)
                    } catch (e1: Exception) {
                    }
                }
            }
        }
        return false
    }

    /**
     * 마지막 로그인 시도 타입에 따라 SSO/토큰/자동 로그인을 한번 시도한다.
     *
     * @return 로그인 요청을 했으면 그 결과, 요청하지 않았으면 null
     */
    fun ssoLoginAtOnce(context: Context,
                       pref: LoginPreferenceManager,
                       type: LoginType,
                       lastLoggedInId: String,
                       lastFailType: LoginFailType): LoginResult? {
        var result = LoginResult()
        val manager = NidLoginPreferenceManager
        var isRequested = false
        // The flag is cleared first and set again only on the paths below that ask for a retry, so
        // each call uses up one pending SSO attempt.
        manager.needSSOLogin = false
        // NONE with an empty id tries the SSO account's token. NONE with a non-empty id sends
        // nothing and returns null.
        if (type == LoginType.NONE) {
            if (lastLoggedInId.isEmpty()) {
                val ssoAccountId = NidAccountManager.getSSOAccountId()
                if (ssoAccountId != null) {
                    LoginEventNotifier.notifyLoginStart(context, LoginType.TOKEN, ssoAccountId)
                    result = NaverLoginConnection.requestLoginByToken(context, ssoAccountId,
                            NidAccountManager.getToken(ssoAccountId), NidAccountManager.getTokenSecret(ssoAccountId),
                            true, null, LoginRequestReasonForStatistics.sso)
                    LoginEventNotifier.notifyLoginResult(context, LoginType.TOKEN, ssoAccountId, result)
                    isRequested = true
                }
                // When there is no SSO account or the token login fails, the retry flag comes back
                // and the last-try type and id are reset, so the next ssoLogin repeats this
                // branch.
                if (ssoAccountId == null || !result.mLoginResultInfo.isLoginSuccess()) {
                    manager.needSSOLogin = true
                    manager.lastTryLoginType = LoginType.NONE
                    manager.lastTryLoginId = ""
                }
            }
        } else if (type == LoginType.AUTO) {
            // Only fail types that allow auto login go on; any other fail type sends nothing and
            // returns null.
            if (lastFailType.isAutoLoginAbled()) {
                // Token login is tried first, and only for non-group ids that have a valid stored
                // token.
                if (!NaverAccount.isGroupId(lastLoggedInId) && NidAccountManager.isValidToken(lastLoggedInId)) {
                    LoginEventNotifier.notifyLoginStart(context, LoginType.TOKEN, lastLoggedInId)
                    result = NaverLoginConnection.requestLoginByToken(context, lastLoggedInId,
                            NidAccountManager.getToken(lastLoggedInId),
                            NidAccountManager.getTokenSecret(lastLoggedInId), true, null,
                            LoginRequestReasonForStatistics.tokenRelogin)
                    LoginEventNotifier.notifyLoginResult(context, LoginType.TOKEN, lastLoggedInId, result)
                    isRequested = true
                }
                // The fallbacks below work on the id with its e-mail part removed by
                // getRidOfNaverEmail.
                val naverFullIdWithoutEmail = NaverAccount.getRidOfNaverEmail(lastLoggedInId)
                // If the token login was skipped or failed, group ids retry an ID login and ids
                // that may be added as simple-login accounts request a token. Any other id is
                // logged out with reason limitedAccount, and after that logout, result keeps
                // whatever the token step left.
                if (!result.isLoginSuccess()) {
                    if (NaverAccount.isGroupId(naverFullIdWithoutEmail)) {
                        LoginEventNotifier.notifyLoginStart(context, type, lastLoggedInId)
                        result = NaverLoginConnection.requestLogin(context, null, lastLoggedInId, true, null)
                        LoginEventNotifier.notifyLoginResult(context, type, lastLoggedInId, result)
                    } else if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, naverFullIdWithoutEmail)) {
                        LoginEventNotifier.notifyLoginStart(context, LoginType.GET_TOKEN, naverFullIdWithoutEmail)
                        result = NaverLoginConnection.requestGetTokenLogin(context, naverFullIdWithoutEmail, "", null, null,
                                false, true, true, null, LoginRequestReasonForStatistics.tokenIssuedLogin)
                        LoginEventNotifier.notifyLoginResult(context, LoginType.GET_TOKEN, naverFullIdWithoutEmail, result)
                    } else {
                        NaverLoginConnection.requestLogout(context,
                                NidCookieManager.getInstance().allNidCookie, naverFullIdWithoutEmail, true, true, null,
                                LoginRequestReasonForStatistics.limitedAccount)
                    }
                    isRequested = true
                }
                // Only an internal error re-arms needSSOLogin with type AUTO so that a later
                // ssoLogin retries; ordinary failures do not.
                if (result.mLoginResultInfo.isInternalErrorOccured()) {
                    manager.needSSOLogin = true
                    manager.lastTryLoginType = LoginType.AUTO
                }
            }
        } else if (type.isSimpleLogin() && lastFailType.isAutoLoginAbled() && !isLoggedIn
                && NidAccountManager.isValidToken(lastLoggedInId)) {
            // Simple-login types re-login by token only when auto login is allowed, nobody is
            // logged in and the token is valid; any other type returns null.
            LoginEventNotifier.notifyLoginStart(context, LoginType.TOKEN, lastLoggedInId)
            result = NaverLoginConnection.requestLoginByToken(context, lastLoggedInId,
                    NidAccountManager.getToken(lastLoggedInId), NidAccountManager.getTokenSecret(lastLoggedInId),
                    true, null, LoginRequestReasonForStatistics.tokenAutoLogin)
            LoginEventNotifier.notifyLoginResult(context, LoginType.TOKEN, lastLoggedInId, result)
            // As in the AUTO branch, only an internal error schedules another SSO attempt.
            if (result.mLoginResultInfo.isInternalErrorOccured()) {
                manager.needSSOLogin = true
            }
            isRequested = true
        }
        return if (isRequested) result else null
    }


    private fun startLoginActivityFullSpec(activity: Context,
                                           requestCode: Int,
                                           flag: Int,
                                           flagIgnoreAlreadyRunning: Boolean,
                                           bRunForResult: Boolean,
                                           bShowBackBtn: Boolean): Boolean {
        // Delegates to the full overload with bCheckUserStatus false.
        return startLoginActivityFullSpec(activity, requestCode, flag, flagIgnoreAlreadyRunning, bRunForResult,
                bShowBackBtn, false)
    }

    /**
     * 실행할 로그인 액티비티를 분기후 실행한다.
     *
     * @param activity                 context
     * @param requestCode              결과코드를 콜백받기 위한 requestCode 를 전달할 때 사용
     * @param flag                     Intent.flags 값 전달시 사용한다. 없을 경우 -1 을 검사하여 Context 유무에 따라 기본적으로 설정한다.
     * @param flagIgnoreAlreadyRunning true 일 경우 로그인 액티비티가 이미 실행중인지 검사하지 않는다.
     * @param bRunForResult            true 일 경우 context 는 Activity 를 기반으로 Activity.startActivityForResult(Intent, requestCode) 를 통해 실행.
     * @param bShowBackBtn             로그인 화면 타이틀의 뒤로가기 버튼 표시 여부
     * @param bCheckUserStatus         로그인 액티비티에 check_userstatus 값을 전달할지 여부
     * @return 로그인 액티비티 실행여부
     */
    fun startLoginActivityFullSpec(activity: Context,
                                   requestCode: Int,
                                   flag: Int,
                                   flagIgnoreAlreadyRunning: Boolean,
                                   bRunForResult: Boolean,
                                   bShowBackBtn: Boolean,
                                   bCheckUserStatus: Boolean): Boolean {
        // The already-running check only shows a developer toast in developer builds; the activity
        // is launched either way.
        if (!flagIgnoreAlreadyRunning) {
            if (NLoginGlobalUIManager.isAlreadyRunLoginActivity(activity) && LoginDefine.DEVELOPER_VERSION) {
                try {
                    (activity as Activity).componentName.toString()
                    NidAppContext.toast("DEV MSG : login activity may already be run. check your code.")
                } catch (e: Exception) {
                }
            }
        }
        var i: Intent? = null
        // Replacement classes configured in LoginDefine take precedence over the built-in sign-in
        // activities.
        val activitySrc = LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN ?: NLoginGlobalNormalSignInActivity::class.java

        i = Intent(activity, activitySrc)
        val simpleActivitySrc = LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN ?: NLoginGlobalSimpleSignInActivity::class.java
        // This is stored in a shared LoginDefine field, so it applies to whichever login screen
        // opens next.
        LoginDefine.SHOW_TITLE_BACKBTN = bShowBackBtn

        // 현재 가지고 있는 아이디가 있으면 SimpleLogin 으로 실행 한다.
        try {
            try {
                // 계정 권한이 없으면 Exception 처리
                val accountCount: Int = NidAccountManager.getAccountCount()
                // The simple screen is chosen only when accounts exist, the UI manager allows it,
                // and the caller is not already an instance of that simple activity.
                if (accountCount > 0) {
                    if (NLoginGlobalUIManager.isShowSimpleLogin(activity)) {
                        if (!simpleActivitySrc.isInstance(activity)) {
                            i = Intent(activity, simpleActivitySrc)
                        }
                    }
                }
            } catch (se: SecurityException) {
                // A SecurityException from the account query keeps the normal-screen intent and
                // shows a toast naming the authenticator app; the outer catch silently drops any
                // other exception.
                NidAppContext.toast(String.format(activity.getString(LoginResourceIds.Messages.id_security_exception),
                        NidAccountManager.getAuthenticatorAppName(activity)))
            }
        } catch (e: Exception) {
        }


        // The check_userstatus extra is added only when requested; otherwise the intent carries no
        // such key.
        if (bCheckUserStatus) {
            i!!.putExtra("check_userstatus", bCheckUserStatus)
        }


// ==============================
// flag 에 따른 로그인 인텐트 설정 및 로그인 실행
// ==============================
        if (flag == -1) {
            // A flag of -1 selects clear-top, single-top and no-user-action. A non-Activity
            // context also needs NEW_TASK, because it has no task to start into. Any other value
            // replaces the flags entirely.
            i!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
            if (activity !is Activity) i!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 로그아웃 처리 등으로 다른곳에서
            // activity 를 띄울때
        } else {
            i!!.flags = flag
        }

        // bRunForResult requires an Activity context, because the cast fails for any other
        // Context.
        if (bRunForResult) {
            (activity as Activity).startActivityForResult(i, requestCode)
        } else {
            activity.startActivity(i)
        }
        // The transition override also casts to Activity, and a failure there is only printed.
        if (LoginDefine.TURN_ON_TRANSITION) try {
            (activity as Activity).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns true whenever the start call returns; a throwing start call propagates instead.
        return true
    }


    //=========================================================
    //
    //				Login  Info  Activity
    //
    //=========================================================
    fun startLoginInfoActivity(activity: Activity) {
        val i = Intent(activity, NLoginGlobalSignInInfoActivity::class.java)
        // Every info-screen launcher sets run_login_activity to true.
        i.putExtra("run_login_activity", true)
        activity.startActivity(i)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
        }
    }

    /**
     * 로그인 정보 안내 화면을 결과 코드와 함께 실행한다.
     */
    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int) {
        val i = Intent(activity, NLoginGlobalSignInInfoActivity::class.java)
        i.putExtra("run_login_activity", true)
        activity.startActivityForResult(i, requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
        }
    }

    fun startLoginInfoActivity(fragment: Fragment) {
        // The Fragment variants build the intent from the global context and apply no transition
        // animation.
        val i = Intent(LoginGlobalState.getContext(), NLoginGlobalSignInInfoActivity::class.java)
        i.putExtra("run_login_activity", true)
        fragment.startActivity(i)
    }

    /**
     * 로그인 정보 안내 화면을 결과 코드와 함께 실행한다.
     * @param fragment
     * @param requestCode
     */
    fun startLoginInfoActivityForResult(fragment: Fragment, requestCode: Int) {
        val i = Intent(LoginGlobalState.getContext(), NLoginGlobalSignInInfoActivity::class.java)
        i.putExtra("run_login_activity", true)
        fragment.startActivityForResult(i, requestCode)
    }


    //=========================================================
    //
    //				Login  Activity
    //
    //=========================================================
    /**
     * 로그인 액티비티를 실행한다.
     */
    fun startLoginActivity(context: Context): Boolean {
        // -1 means the default flags in startLoginActivityFullSpec.
        return startLoginActivity(context, -1)
    }

    fun startLoginActivity(fragment: Fragment) {
        // Request code 0 is passed with isResult false, so plain startActivity is used and the
        // code is unused.
        startLoginActivityForResult(fragment, 0, false)
    }

    /**
     * 로그인 액티비티를 결과 코드와 함께 실행한다.
     */
    fun startLoginActivityForResult(fragment: Fragment, requestCode: Int) {
        startLoginActivityForResult(fragment, requestCode, true)
    }

    fun startLoginActivityForResult(fragment: Fragment, requestCode: Int, isResult: Boolean) {
        // The intent is built from LoginGlobalState's context rather than from the fragment.
        val context = LoginGlobalState.getContext()
        var i: Intent? = null
        val activitySrc = LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN ?: NLoginGlobalNormalSignInActivity::class.java

        i = Intent(context, activitySrc)

        // 현재 가지고 있는 아이디가 있으면 SimpleLogin 으로 실행 한다.
        try {
            // 계정 권한이 없으면 Exception 처리
            val accountCount = NidAccountManager.getAccountList()?.size ?: 0
            // Unlike the Activity path, a null account list counts as zero and there is no check
            // for already being in the simple activity.
            if (accountCount > 0) {
                if (NLoginGlobalUIManager.isShowSimpleLogin(context)) {
                    if (LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN == null) i = Intent(context, NLoginGlobalSimpleSignInActivity::class.java) else i = Intent(context, LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN)
                }
            }
        } catch (se: Exception) {
            // Any exception here, not only a SecurityException, triggers the toast, which is
            // posted to the main looper so it shows on the main thread whatever thread the caller
            // is on.
            Handler(Looper.getMainLooper()).post { NidAppContext.toast(String.format(NidAppContext.getString(LoginResourceIds.Messages.id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(context))) }
        }
        // Default flags are always used here; this path never adds NEW_TASK and never sets
        // check_userstatus.
        i!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
        if (isResult) fragment.startActivityForResult(i, requestCode) else fragment.startActivity(i)
    }

    fun startLoginActivity(context: Context, flag: Int): Boolean {
        // This launches with the given flag (-1 for default flags), no request code, the back
        // button shown and check_userstatus set.
        return startLoginActivityFullSpec(context, -1, flag, false, false, true, true)
    }

    /**
     * 로그인 액티비티를 실행한다.
     *
     * @param activity    Activity
     * @param requestCode request code
     * @return 로그인 액티비티 실행여부
     */
    fun startLoginActivityForResult(activity: Activity, requestCode: Int): Boolean {
        return startLoginActivityForResult(activity, true, requestCode)
    }

    /**
     * 로그인 액티비티 실행, 결과코드 콜백을 사용하여 로그인 처리 결과를 얻는다.
     *
     * @param bShowBackBtn 로그인 화면 타이틀의 뒤로가기 버튼 표시 여부
     * @param requestCode request code
     * @return 로그인 액티비티 실행여부
     */
    fun startLoginActivityForResult(activity: Activity, bShowBackBtn: Boolean, requestCode: Int): Boolean {
        // Passing -1 selects the default flags, and check_userstatus is always requested.
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, bShowBackBtn, true)
    }
}
