/*
 * Deprecated static facade that keeps an older login API working: each public method ends in a
 * call on the NidLoginManager singleton. The overloads only fill in default arguments before they
 * reach one full-spec call. Activity and Context launchers end in startLoginActivityFullSpec, and
 * Fragment launchers end in the private startLoginActivityForResult. Login info, session, cookie,
 * logout and SSO calls are passed straight through. No state is kept here, so each result comes
 * from NidLoginManager at the moment of the call.
 */
package com.navercorp.nid.login;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.navercorp.nid.legacy.handler.GlobalLoginUiHandler;
import com.navercorp.nid.legacy.handler.LoginEventHandler;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginFailType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.LoginResultInfo;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.navercorp.nid.preference.LoginPreferenceManager;

/**
 * @deprecated Use NidLoginManager
 */
@Deprecated
@Keep
public class NLoginManager {

	private static final String TAG = "NLoginManager";

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginActivity(Fragment fragment) {
		// This Fragment entry without a request code passes 0 and isNormalLogin false, while the
		// overload below that takes one passes true.
		startLoginActivityForResult(fragment, 0, false);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginActivityForResult(Fragment fragment, int requestCode) {
		startLoginActivityForResult(fragment, requestCode, true);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivityFullSpec(Context context, int requestCode, int reason, boolean finishLoginServicesActivity, boolean showAlertDialog, boolean needToStartLoginActivity) {
		// In this six-argument form isFromModal is fixed to false, whereas the Activity launchers
		// below pass true.
		return startLoginActivityFullSpec(context, requestCode, reason, finishLoginServicesActivity, showAlertDialog, needToStartLoginActivity, false);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginInfoActivity(Activity context) {
		// Opened without a request code; startLoginInfoActivityForResult is the form that takes
		// one.
		NidLoginManager.INSTANCE.startLoginInfoActivity(context);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginInfoActivityForResult(Activity context, int requestCode) {
		NidLoginManager.INSTANCE.startLoginInfoActivityForResult(context, requestCode);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivity(Context context) {
		// Goes through startLoginActivity(Context, int), which calls the full spec with request
		// code -1 and reason -1. The other arguments are finishLoginServicesActivity false,
		// showAlertDialog false, needToStartLoginActivity true and isFromModal true.
		return startLoginActivity(context, -1);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	private static void startLoginActivityForResult(Fragment fragment, int requestCode, boolean isNormalLogin) {
		// Every Fragment launcher ends here; the entry without a request code arrives with
		// requestCode 0.
		NidLoginManager.INSTANCE.startLoginActivityForResult(fragment, requestCode, isNormalLogin);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivityFullSpec(Context context, int requestCode, int reason, boolean finishLoginServicesActivity, boolean showAlertDialog, boolean needToStartLoginActivity, boolean isFromModal) {
		// The seven-argument form that all Context and Activity launchers reach; each argument is
		// passed on unchanged.
		return NidLoginManager.INSTANCE.startLoginActivityFullSpec(context, requestCode, reason, finishLoginServicesActivity, showAlertDialog, needToStartLoginActivity, isFromModal);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginInfoActivity(Fragment fragment) {
		NidLoginManager.INSTANCE.startLoginInfoActivity(fragment);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void startLoginInfoActivityForResult(Fragment fragment, int requestCode) {
		NidLoginManager.INSTANCE.startLoginInfoActivityForResult(fragment, requestCode);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivity(Context context, int loginRequestCode) {
		return startLoginActivityFullSpec(context, -1, -1, false, false, true, true);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivityForResult(Activity context, int requestCode) {
		// Differs from startLoginActivity(Context) in that it shows the alert dialog and carries
		// the caller's request code.
		return startLoginActivityFullSpec(context, requestCode, -1, false, true, true, true);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean startLoginActivityForResult(Activity context, boolean isNormalLogin, int requestCode) {
		// isNormalLogin fills the needToStartLoginActivity position; every other default matches
		// startLoginActivityForResult(Activity, int).
		return startLoginActivityFullSpec(context, requestCode, -1, false, true, isNormalLogin, true);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void cancelRequest() {
		NidLoginManager.INSTANCE.cancelRequest();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getCookie() {
		// This getter and the ones below read NidLoginManager on each call and cache nothing in
		// this class.
		return NidLoginManager.INSTANCE.getCookie();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getEffectiveId() {
		return NidLoginManager.INSTANCE.getEffectiveId();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getIdNo() {
		return NidLoginManager.INSTANCE.getIdNo();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getIdType() {
		return NidLoginManager.INSTANCE.getIdType();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static LoginResult.AccountInfo getLoginAccountInfo() {
		return NidLoginManager.INSTANCE.getLoginAccountInfo();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static LoginResultInfo getLoginResultInfo() {
		return NidLoginManager.INSTANCE.getLoginResultInfo();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getNaverFullId() {
		return NidLoginManager.INSTANCE.getNaverFullId();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getSvc() {
		return NidLoginManager.INSTANCE.getSvc();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static String getVersion() {
		return NidLoginManager.INSTANCE.getVersion();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean isBusy() {
		return NidLoginManager.INSTANCE.isBusy();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean isGroupId() {
		return NidLoginManager.INSTANCE.isGroupId();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean isLoggedIn() {
		// NLoginGlobalUIManager uses this check to decide whether the OTN screen may open and to
		// fill the already_logged_in extra.
		return NidLoginManager.INSTANCE.isLoggedIn();
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void logout(Context context, LogoutEventCallback callback) {
		// At this layer logout and nonBlockingLogout differ only in the needToCallLogoutApi flag
		// that the non-blocking form passes on.
		NidLoginManager.INSTANCE.logout(context, callback);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void nonBlockingLogout(Context context, boolean needToCallLogoutApi, LogoutEventCallback callback) {
		NidLoginManager.INSTANCE.nonBlockingLogout(context, needToCallLogoutApi, callback);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean nonBlockingRefreshCookie(Context context) {
		return NidLoginManager.INSTANCE.nonBlockingRefreshCookie(context);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void nonBlockingSsoLogin(Context context, SSOLoginCallback callback) {
		NidLoginManager.INSTANCE.nonBlockingSsoLogin(context, callback);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean refreshCookie(Context context, int timeout) {
		// The timeout is passed on unchanged; nonBlockingRefreshCookie takes none.
		return NidLoginManager.INSTANCE.refreshCookie(context, timeout);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static void setGlobalLoginUIHandler(GlobalLoginUiHandler inUiCallback, LoginEventHandler outUIListener) {
		// Both handlers go to NidLoginManager; LoginGlobalState has public static fields of the
		// same types, loginUiHandler and loginUiCallbackHandler.
		NidLoginManager.INSTANCE.setGlobalLoginUIHandler(inUiCallback, outUIListener);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	public static boolean ssoLogin(Context context, SSOLoginCallback callback) {
		// ssoLogin returns a boolean here, while nonBlockingSsoLogin reports only through its
		// callback.
		return NidLoginManager.INSTANCE.ssoLogin(context, callback);
	}

	/**
	 * @deprecated Use NidLoginManager
	 */
	@Deprecated
	private static LoginResult ssoLoginAtOnce(Context context, LoginPreferenceManager lpm, LoginType loginType, String idType, LoginFailType loginFailType) {
		// Passes its five arguments on unchanged, including the caller's LoginPreferenceManager.
		return NidLoginManager.INSTANCE.ssoLoginAtOnce(context, lpm, loginType, idType, loginFailType);
	}
}
