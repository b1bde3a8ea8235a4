/*
 * Builds intents for the in-app NBrowser activity, or a plain view intent for an external handler,
 * and starts them. The public launch methods fill in the app ID and the animation choice, then
 * delegate to launchBrowser. launchBrowser checks its input, builds the intent, and chooses
 * between a result-returning start and a plain one.
 */
package com.nhn.android.navertv.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.nhn.android.navertv.base.browser.NBrowser
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import kotlin.jvm.JvmStatic

object BrowserUtils {
    private const val APP_ID = "NVOD"
    private const val EXTRA_APP_ID = "appID"
    private val TAG = BrowserUtils::class.java.simpleName

    private fun buildWebViewIntent(
        context: Context,
        url: String,
        postData: ByteArray?,
        appId: String?
    ): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(context, NBrowser::class.java)
        intent.putExtra("argsPostDataByteArray", postData)
        // The app ID extra is added only when the value is not blank, but the post data extra is
        // always set, even when it is null.
        if (StringUtils.isNotBlank(appId)) intent.putExtra(EXTRA_APP_ID, appId)
        intent.data = Uri.parse(url)
        return intent
    }

    @JvmStatic
    fun createLaunchBrowserIntent(activity: Activity, url: String): Intent {
        // Returns the intent without starting it and without post data.
        return Intent(activity, NBrowser::class.java).apply {
            putExtra(EXTRA_APP_ID, APP_ID)
            data = Uri.parse(url)
        }
    }

    private fun launchBrowser(
        context: Context?,
        url: String,
        postData: ByteArray?,
        appId: String,
        withAnimation: Boolean,
        requestCode: Int? = null
    ) {
        if (context == null) {
            NLogger.w(TAG, "launchBrowser", "Browser launch to failed. Activity is null")
            return
        }
        if (StringUtils.isBlank(url)) {
            NLogger.w(TAG, "launchBrowser", "Browser launch to failed. Url is blank")
            return
        }
        val intent: Intent = buildWebViewIntent(context, url, postData, appId)

        // A request code is used only with an Activity context; otherwise it is dropped and a
        // plain start is done.
        if (requestCode.isNotNull() && context is Activity) {
            context.startActivityForResult(intent, requestCode!!)
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        if (withAnimation.not() && context is Activity) {
            // Zero resources for both transitions turn off the open animation.
            context.overridePendingTransition(0, 0)
        }
    }

    @JvmStatic
    fun launchBrowserWithAppId(context: Context?, url: String) {
        launchBrowser(context, url, null, APP_ID, true)
    }

    @JvmStatic
    fun launchBrowserWithEmptyAppId(context: Context?, url: String, withAnimation: Boolean) {
        launchBrowser(context, url, null, "", withAnimation)
    }

    @JvmStatic
    fun launchExternalBrowser(context: Context?, url: String) {
        if (context == null) {
            NLogger.w(TAG, "launchExternalBrowser", "Browser launch to failed. Activity is null")
            return
        }
        // No target class is set, so the system picks the app that handles the URL; unlike
        // launchBrowser, the URL is not checked for blank.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchBrowserWithAppId(context: Context?, url: String, requestCode: Int?) {
        launchBrowser(context, url, null, APP_ID, true, requestCode)
    }
}
