/*
 * Sets up the login SDK and exposes feature flags. initialize stores the service values and starts
 * the shared context and cookie manager. When the cookie manager uses webkit and no WebView is
 * available, it stops early and sets isNotInitialized. registerReceiver checks that flag before it
 * subscribes a receiver to the four login and logout local broadcasts.
 */
package com.navercorp.nid.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.cookie.CustomCookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.exception.NidLoginException
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.NetworkUtil
import log.NidLogger
import webview.WebViewChecker

@Keep
object NaverLoginSdk {
    @JvmStatic
    var isEnableAutofill: Boolean = false
    @JvmStatic
    var isEnableSocialLogin: Boolean = false
    @JvmStatic
    var isEnableSocialLoginTermsPopup: Boolean = false
    /**
     * Starts out false, so it records only an initialize call that stopped early, not the case
     * where initialize was never called.
     */
    @JvmStatic
    var isNotInitialized: Boolean = false

    @JvmStatic
    fun enableAutofill() {
        isEnableAutofill = true
    }

    @JvmStatic
    fun initialize(ctx: Context, svc: String, ckey: String, isEnablePwInput: Boolean) {
        // Cleared first so that a later successful initialize undoes an earlier failed one.
        isNotInitialized = false
        val applicationContext = ctx.applicationContext
        LoginDefine.SVC = svc
        LoginDefine.LINK_URL_CKEY = ckey
        NidAppContext.init(applicationContext)
        // The cookie manager is initialized before its isWebkit check, which decides whether setup
        // can go on.
        NidCookieManager.getInstance().init()
        // A webkit cookie manager needs a usable WebView to continue
        if (!NidCookieManager.getInstance()
                .isWebkit() || WebViewChecker.isWebViewAvailable(applicationContext)
        ) {
            LoginGlobalState.initialize(applicationContext)
            NidAccountManager.init()
            NetworkUtil.setContext(applicationContext)
            LoginDefine.MANAGING_NNB = isEnablePwInput
            // The NNB cookie is created only when password input is enabled and the cookie does
            // not already exist.
            if (isEnablePwInput && !NidCookieManager.getInstance().isExistNNBCookie) {
                NidCookieManager.getInstance().setNNBCookie(applicationContext, svc)
            }
            CustomCookieManager.setDefaultCookieManager()
            NidLoginPreferenceManager.migration()
            NidLogger.init()
            NidLogger.setTag("NID_LOG")
            // The return skips the line below, so isNotInitialized stays false after a full setup.
            return
        }
        isNotInitialized = true
    }

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver) {
        // The login started and finished actions match the broadcasts that LoginProcess sends.
        if (!isNotInitialized) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.nhn.android.nid.login.started")
            intentFilter.addAction("com.nhn.android.nid.login.finished")
            intentFilter.addAction("com.nhn.android.nid.logout.started")
            intentFilter.addAction("com.nhn.android.nid.logout.finished")

            with(NidAppContext.ctx) {
                // Registers on the application context stored by initialize, so the caller is
                // responsible for unregistering the receiver.
                return LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
            }

        }
        // Reached only when isNotInitialized is true, because the branch above always returns.
        throw NidLoginException("Login Sdk is not initialized.")
    }
}
