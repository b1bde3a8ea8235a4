/*
 * Shows a crash report as an AlertDialog inside a bare Activity. onCreate initializes AppLogger,
 * reads a BrokenInfo from the "BROKEN_INFO" extra, builds the dialog from its icon, title and
 * message, and cancels notification 666. Pressing OK queues the stored log with FlushManager and
 * flushes it. Either button then records the current time as the last crash time and finishes the
 * activity.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.logger.debug
import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.Date

internal class CrashReportDialog : Activity(), DialogInterface.OnClickListener {

    var alertDialog: AlertDialog? = null
    var brokenInfo: BrokenInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            LogUtils.logger.debug("creating CrashReportDialog")
            initSdk()
            val builder = AlertDialog.Builder(this)
            brokenInfo = intent.getParcelableExtra("BROKEN_INFO")
            brokenInfo?.run {
                // Only a positive resource id sets an icon; 0 leaves the dialog without one.
                if (icon > 0) builder.setIcon(icon)
                builder.setTitle(title)
            }
            // createContentView reads brokenInfo, so it must run after the extra is read above.
            builder.setView(createContentView())
            builder.setPositiveButton(android.R.string.ok, this)
            builder.setNegativeButton(android.R.string.cancel, this)
            cancelNotification()
            alertDialog = builder.create()
            // The user must press a button, because touching outside does not close the dialog.
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()
        } catch (e: Exception) {
            // Failures are logged and not rethrown.
            LogUtils.logger.error("creating CrashReportDialog error", e);
        }
    }

    private fun createContentView(): View? {
        val main = LinearLayout(this)
        main.orientation = LinearLayout.VERTICAL
        // Pads each side by 10dp, converted to pixels for this screen.
        main.setPadding(LogUtils.dpToPx(this, 10f), LogUtils.dpToPx(this, 10f), LogUtils.dpToPx(this, 10f), LogUtils.dpToPx(this, 10f))
        main.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        main.isFocusable = true
        main.isFocusableInTouchMode = true
        val scrollView = ScrollView(this)
        // Weight 1 with MATCH_PARENT gives the scroll view the remaining height, so a long message
        // scrolls.
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f).also {
            main.addView(scrollView, it)
        }
        val canvas = LinearLayout(this)
        canvas.orientation = LinearLayout.VERTICAL
        scrollView.addView(
            canvas
        )
        val message = TextView(this)
        if (brokenInfo != null) {
            message.text = brokenInfo?.message
        }
        canvas.addView(message)
        return main
    }

    private fun cancelNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id 666 must match the id used when the crash notification was posted.
        manager.cancel(666)
    }

    private fun initSdk() {

        AppLogger.init(applicationContext)
    }

    private fun flushBrokenInfo() {
        brokenInfo?.run {
            // The log text of the BrokenInfo is queued and flushed at once.
            val message = this.log
            FlushManager.addLog(message)
            FlushManager.flush()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                try {

                    flushBrokenInfo()
                } catch (e: Exception) {
                    // The error is swallowed so the crash time is still recorded and the activity
                    // still finishes.
                    LogUtils.logger.error("CrashReportDialog onClick error")
                }

            }
        }
        // Runs for both buttons, not only for OK.
        LogUtils.setLastCrashTime(AppLogger.context, Date().time)
        finish()
    }
}
