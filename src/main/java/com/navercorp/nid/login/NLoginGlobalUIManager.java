/*
 * Static helpers that open the login screens and an in-app browser, show or hide the soft
 * keyboard, show the simple-login logout dialog and check running tasks for a login screen. Each
 * start...Activity method builds an Intent and launches it from the given Context cast to
 * Activity. It then applies the forward transition animation when the matching LoginDefine flag is
 * on, so callers must pass an Activity. Most of these methods use a replacement class from
 * LoginDefine when one is set, and otherwise the built-in activity. isLoginActivity holds the list
 * of class names that count as login screens.
 */
package com.navercorp.nid.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.activity.NidActivityRequestCode;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.legacy.util.NLoginGlobalString;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.browser.NLoginInAppBrowserActivity;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;
import com.navercorp.nid.login.otn.ui.NLoginGlobalOneTimeLoginNumViewActivity;
import com.navercorp.nid.login.popup.LogoutDialogManager;
import com.navercorp.nid.login.simple.NLoginGlobalSimpleIdAddActivity;
import com.navercorp.nid.login.simple.NLoginGlobalSimpleSignInActivity;

import java.util.List;

@Keep
public class NLoginGlobalUIManager {

	private static final String TAG = "LoginUIManager";

	public static void startWebviewActivity(Context context, String link, boolean containDefaultParam) {
		startWebviewActivity(context, link, containDefaultParam, false, null, null);
	}

	public static void startWebviewActivity(Context context, String link, boolean containDefaultParam, String idType) {
		startWebviewActivity(context, link, containDefaultParam, false, null, null, idType);
	}

	public static void startWebviewActivity(Context context, String link, boolean containDefaultParam, boolean isForLogin, String name, LoginType loginType) {
		startWebviewActivity(context, link, containDefaultParam, isForLogin, name, loginType, null);
	}

	public static void startWebviewActivity(Context context, String link, boolean containDefaultParam, boolean isForLogin, String name, LoginType loginType, String userAgent) {
		Intent intent = new Intent(context, NLoginInAppBrowserActivity.class);

			if (containDefaultParam) {
				String connectorChar = "?";
				if (link.contains(connectorChar)) {
					connectorChar = "&";
				}

				// ckey check
				if (!link.contains("&ckey=") && !link.contains("?ckey=")) {
					link += connectorChar + "ckey=" + LoginDefine.LINK_URL_CKEY;
					// Once one parameter is added the link has a query, so every later parameter
					// joins with '&'.
					connectorChar = "&";
				}

				// rurl check
				if (!link.contains("&rurl=") && !link.contains("?rurl=")) {
					link += connectorChar + "rurl=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
					connectorChar = "&";
				}

				// url check
				if (!link.contains("&url=") && !link.contains("?url=")) {
					link += connectorChar + "url=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
					connectorChar = "&";
				}

				// locale 설정 추가
				link += connectorChar + "locale=" + DeviceUtil.getLocale(context);

			}

		intent.putExtra("LINK_URL_STRING", link);

		if (!TextUtils.isEmpty(userAgent)) {
			intent.putExtra("USER_AGENT", userAgent);
		}

		// When isForLogin is true, loginType must be non-null because its value is read here; when
		// it is false, none of the three login extras are sent.
		if (isForLogin) {
			intent.putExtra("IS_FOR_LOGIN", isForLogin);
			intent.putExtra("LOGIN_ID", name);
			intent.putExtra("LOGIN_TYPE", loginType.getValue());
		}

		((Activity) context).startActivityForResult(intent, 2);

		// The animation is overridden right after the start call so it applies to this launch;
		// this method checks IS_TRANSITION_WEBVIEW, while the sign-in launchers check
		// TURN_ON_TRANSITION.
		if (LoginDefine.IS_TRANSITION_WEBVIEW) {
			((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
		}
	}


	/**
	 * Hides the keyboard for the window that view is attached to, with no extra hide flags.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Check whether login activity is currently running.
	 * 
	 * @return Indicates whether login activity is currently running?
	 */
	public static boolean isAlreadyRunLoginActivity(Context mContext) {
		// Returns true as soon as one task's top activity is a login screen; any exception on the
		// way is swallowed and the result is false.
		ActivityManager am = null;
		try {
			am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

			// Below Android M only the single most recent task is checked, through
			// getRunningTasks(1); from M on, the top activity of each task owned by this app is
			// checked.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				List<ActivityManager.RunningTaskInfo> taskInfolist = am.getRunningTasks(1);

				for (int i = 0; i < taskInfolist.size(); i++) {
					String className = taskInfolist.get(i).topActivity.getClassName();

					if (isLoginActivity(className)) {
						return true;
					}
				}
			} else {
				List<ActivityManager.AppTask> appTasks = am.getAppTasks();
				for (ActivityManager.AppTask appTask : appTasks) {
					ActivityManager.RecentTaskInfo recentTask = appTask.getTaskInfo();

					// A task with no info is skipped.
					if (null != recentTask) {
						String className = recentTask.topActivity.getClassName();
						if (isLoginActivity(className)) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * Check whether the flow started from selecting ID activities.
	 * 
	 * @return Indicates whether the flow started from selecting ID activities.
	 */
	public static boolean isCalledFromSelectingIdActivities(Context context) {
		// Matches by suffix of the caller's full class name, so the package does not matter;
		// context must be an Activity that was started for a result, because getCallingActivity is
		// used.
		final String mCallingActivity = ((Activity) context).getCallingActivity().getClassName();
		return mCallingActivity.endsWith(".OAuthLoginAddSimpleIdActivity") || mCallingActivity.endsWith(".OAuthLoginSelectSimpleIdActivity") || mCallingActivity.endsWith(".RegisterOTPAddSimpleIdActivity")
				|| mCallingActivity.endsWith(".RegisterOTPSelectSimpleIdActivity") || mCallingActivity.endsWith(".NLoginGlobalDefaultSelectSimpleIdActivity") || mCallingActivity.endsWith(".NLoginGlobalDefaultAddIdActivity")
				|| mCallingActivity.endsWith(".NLoginGlobalNormalSignInActivity");
	}

	/**
	 * Built-in names are matched as substrings of className, then the normal and simple
	 * replacement classes are checked, then the OTP variant. For the replacements the test runs
	 * the other way: the replacement's full name must contain className. Empty or null input
	 * returns false.
	 */
	private static boolean isLoginActivity(String className) {
		if (TextUtils.isEmpty(className)) {
			return false;
		}

		if (className.contains("NLoginGlobalSimpleSignInActivity") || className.contains("NLoginGlobalNormalSignInActivity") || className.contains("NLoginGlobalSignInInfoActivity")
				|| className.contains("NLoginInAppBrowserActivity")) {
			return true;
		}
		if (LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN != null
				&&  LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN.getName().contains(className)){
			return true;
		}
		if (LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN != null
				&&  LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN.getName().contains(className)){
			return true;
		}
		if (className.contains("NLoginGlobalNormalSignInAndRegisterOTPActivity")) {
			return true;
		}
		return false;
	}

	/**
	 * Both the build flag and the verified simple-login state must hold; if either is false,
	 * simple login is hidden.
	 */
	public static boolean isShowSimpleLogin(Context context) {
		// CAN_USE_SIMPLELOGIN 설정에 따라 간편로그인 메뉴 보여줌
		return LoginDefine.CAN_USE_SIMPLELOGIN && NidAccountManager.isSimpleLoginVerified(context);
	}

	public static void showKeyboard(Context context, View view) {
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, 1);
	}

	/**
	 * Returns true only when the simple-login logout dialog is shown or scheduled. A finishing
	 * Activity, an unverified simple login, a non-simple loginType or an exception returns false.
	 */
	public static boolean startLogoutDialog(final Context context, final String id, final String simpleLoginServiceCode, final LoginType loginType,
			final LogoutEventCallback callback) {

		// activity가 활성화되어 있는 경우만 호출
		try {
			// A failure in the finishing check is ignored and the method carries on.
			if (context instanceof Activity && ((Activity) context).isFinishing()) return false;
		} catch (Exception e) {

		}

		// loginType is read only after simple login is verified, so it must be non-null in that
		// case.
		if (NidAccountManager.isSimpleLoginVerified(context) && loginType.isSimpleLogin()) {
			// 정상적인 간편로그인 상태일때만 간편로그인 다이얼로그 보여줌
			try {

				// From an Activity the dialog is built on the UI thread. If this runs on another
				// thread, the work is posted and true is returned before it runs, so errors while
				// building the dialog are not caught by this try. A plain Context builds the
				// dialog on the calling thread.
				if (context instanceof Activity) {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LogoutDialogManager logoutDialogManager = new LogoutDialogManager(context, id, simpleLoginServiceCode, callback);
							logoutDialogManager.showLogoutDialog(simpleLoginServiceCode);
						}
					});
				} else {
					LogoutDialogManager logoutDialogManager = new LogoutDialogManager(context, id, simpleLoginServiceCode, callback);
					logoutDialogManager.showLogoutDialog(simpleLoginServiceCode);
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * isFromChangeNeed is sent as is_id_field_enable and finishLoginServicesActivity as
	 * is_auth_only; the result comes back under NidActivityRequestCode.SIGN_IN.
	 */
	public static void startNormalSignInActivity(Context context, boolean isFromChangeNeed, String id, String errTitle, String errMsg, boolean isTokenNeedToBeUpdated, boolean finishLoginServicesActivity) {
		Class<?> cls = LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN != null ? LoginDefine.REPLACE_ACTIVITY_NORMAL_LOGIN : NLoginGlobalNormalSignInActivity.class;

		Intent intent = new Intent(context, cls);
		intent.putExtra("is_id_field_enable", isFromChangeNeed);
		intent.putExtra("id", id);
		intent.putExtra("error_msg_title", errTitle);
		intent.putExtra("error_msg_text", errMsg);
		intent.putExtra("is_token_update", isTokenNeedToBeUpdated);
		intent.putExtra("is_auth_only", finishLoginServicesActivity);
		((Activity) context).startActivityForResult(intent, NidActivityRequestCode.SIGN_IN);

		if (LoginDefine.TURN_ON_TRANSITION) {
			((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
		}
	}

	/**
	 * Sends the same extras as startNormalSignInActivity plus the modal marker, the current login
	 * state and isSimpleLoginAllowed as show_toast. It always opens the built-in activity and does
	 * not use REPLACE_ACTIVITY_NORMAL_LOGIN.
	 */
	public static void startNormalSignInActivityFromModalView(Context context, boolean isFromChangeNeed, String id, String errTitle, String errMsg, boolean isTokenNeedToBeUpdated,
			boolean finishLoginServicesActivity, boolean isSimpleLoginAllowed) {
		Intent intent = new Intent(context, NLoginGlobalNormalSignInActivity.class);
		intent.putExtra("is_id_field_enable", isFromChangeNeed);
		intent.putExtra("id", id);
		intent.putExtra("error_msg_title", errTitle);
		intent.putExtra("error_msg_text", errMsg);
		intent.putExtra("is_token_update", isTokenNeedToBeUpdated);
		intent.putExtra("is_auth_only", finishLoginServicesActivity);
		intent.putExtra("is_called_modal_view", true);
		// The login state is read when the Intent is built, through the deprecated NLoginManager
		// facade.
		intent.putExtra("already_logged_in", NLoginManager.isLoggedIn());
		intent.putExtra("show_toast", isSimpleLoginAllowed);

		((Activity) context).startActivityForResult(intent, NidActivityRequestCode.SIGN_IN);

		if (LoginDefine.TURN_ON_TRANSITION) {
			((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
		}
	}


	/**
	 * A null context returns at once. Without a session, a confirm dialog is shown and the method
	 * returns without opening the OTN screen. Confirming starts the full login flow with request
	 * code 200 and reason -1.
	 */
	public static void startOtnViewActivity(Context context) {
		if (context == null) return;

		if (!NLoginManager.isLoggedIn()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);

			builder.setPositiveButton(NLoginGlobalString.CONFIRM.getValue(context), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					NLoginManager.startLoginActivityFullSpec((Activity) context, 200, -1, false, true, true, false);
				}
			});
			builder.setMessage(NLoginGlobalString.OTN_NEED_SESSION.getValue(context));
			builder.show();
			return;
		}

		// Opened without a result, unlike the sign-in screens.
		Class<?> cls = LoginDefine.REPLACE_ACTIVITY_SHOW_OTN != null ? LoginDefine.REPLACE_ACTIVITY_SHOW_OTN : NLoginGlobalOneTimeLoginNumViewActivity.class;
		Intent intent = new Intent(context, cls);
		((Activity) context).startActivity(intent);
		if (LoginDefine.TURN_ON_TRANSITION) ((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
	}

	/**
	 * Uses REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN when it is set and starts the screen without a
	 * result.
	 */
	public static void startSimpleIdAddActivity(Context context) {
		Class<?> cls = LoginDefine.REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN != null ? LoginDefine.REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN : NLoginGlobalSimpleIdAddActivity.class;

		Intent intent = new Intent(context, cls);
		((Activity) context).startActivity(intent);
		if (LoginDefine.TURN_ON_TRANSITION) ((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
	}

	/**
	 * Uses the same NidActivityRequestCode.SIGN_IN as both normal sign-in launchers.
	 */
	public static void startSimpleSignInActivity(Context context) {
		Class<?> cls = LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN != null ? LoginDefine.REPLACE_ACTIVITY_SIMPLE_LOGIN : NLoginGlobalSimpleSignInActivity.class;

		Intent intent = new Intent(context, cls);
		((Activity) context).startActivityForResult(intent, NidActivityRequestCode.SIGN_IN);

		if (LoginDefine.TURN_ON_TRANSITION) {
			((Activity) context).overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID);
		}
	}
}
