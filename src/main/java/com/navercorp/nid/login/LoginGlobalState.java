/*
 * Holds process-wide static login state: the app Context, an Executor, the account manager, two
 * preference objects and public UI and event handlers. initialize stores the Context, clears
 * session cookies once per process and builds any shared object still missing. init runs
 * initialize with the SDK's context only while no Context is set. The lazy getters build from the
 * stored Context, so initialize or init must run before them.
 */
package com.navercorp.nid.login;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;

import appcontext.ContextInitializer;

import com.navercorp.nid.NidAppContext;

import com.navercorp.nid.legacy.handler.AutoLoginHandler;
import com.navercorp.nid.legacy.handler.GlobalLoginUiHandler;
import com.navercorp.nid.legacy.handler.LoginEventHandler;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.PreferenceStore;

import java.util.concurrent.Executor;

public class LoginGlobalState {
	private static AccountManager accountManager;

	private static Context context;
	private static Executor executor;

	private static LoginPreferenceManager loginPreferenceManager;

	private static PreferenceStore preferenceStore;
	/**
	 * Static, so the session cookie is removed only on the first initialize of the process and not
	 * on later calls.
	 */
	private static boolean sessionCookieCleared;
	public static GlobalLoginUiHandler loginUiHandler;
	public static LoginEventHandler loginUiCallbackHandler;
	public static AutoLoginHandler startHandler;
	public static AutoLoginHandler loginSuccessHandler;

	public static AccountManager getAccountManager() {
		if (accountManager == null) {
			accountManager = AccountManager.get(context);
		}
		return accountManager;
	}

	public static Context getContext() {
		return context;
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static LoginPreferenceManager getLoginPreferenceManager() {
		if (loginPreferenceManager == null) {
			loginPreferenceManager = new LoginPreferenceManager(context);
		}
		return loginPreferenceManager;
	}

	public static PreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			preferenceStore = new PreferenceStore(context);
		}
		return preferenceStore;
	}

	public static void initialize(Context context) {
		// The Context is reassigned on every call, but the objects below are built only while
		// still null, so they keep the Context they were first built with.
		LoginGlobalState.context = context;
		ContextInitializer.initialize(context);
		if (!sessionCookieCleared) {
			NidCookieManager.getInstance().removeSessionCookie();
			sessionCookieCleared = true;
		}

		if (loginPreferenceManager == null) {
			android.os.Process.myPid();
			loginPreferenceManager = new LoginPreferenceManager(context);
		}

		if (preferenceStore == null) {
			preferenceStore = new PreferenceStore(context);
		}

		if (accountManager == null) {
			accountManager = AccountManager.get(context);
		}

		try {
			// Set on every call, so an executor given to setExecutor before initialize is
			// replaced; call setExecutor afterwards to keep it.
			executor = AsyncTask.THREAD_POOL_EXECUTOR;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/** Starts the login state on the SDK's context when nothing has started it yet. */
	public static void init() {
		if (context == null) {
			initialize(NidAppContext.getContext());
		}
	}

	public static void setExecutor(Executor executor) {
		LoginGlobalState.executor = executor;
	}
}
