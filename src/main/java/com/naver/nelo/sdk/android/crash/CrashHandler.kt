/*
 * Installs a process-wide uncaught exception handler that chains to whatever default handler was
 * set before it. On a crash it first runs the optional user callback, then, once the logger is
 * built, picks a path from the configured report mode. SILENT sends the crash from a background
 * task, waits up to three seconds, then chains to the previous handler. DIALOG starts a report
 * activity that carries the crash details, and NONE chains straight away. An exception that
 * escapes the mode handling falls back to the previous handler, so the crash is still passed on.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Application
import android.content.Intent
import android.os.AsyncTask
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.utils.KeyValidator
import com.naver.nelo.sdk.android.utils.LogUtils
import com.naver.nelo.sdk.android.config.ReportConfig
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Crash Handler Class
 * this class handles crash callback and default UncaughtExceptionHandler
 * SILENT : callback -> NeloSDK Send Crash -> previous UncaughtExceptionHandler
 * DIALOG : callback -> Send Broken Info to CrashReport Dialog
 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Default handler that was installed before this one, captured once in init; when it is null,
     * chaining does nothing.
     */
    var previousHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Optional hook run before any reporting; its exceptions are logged and do not stop the
     * report.
     */
    var crashCallback: CrashCallback? = null

    /**
     * Runs on first access to the object. The SDK context must be an Application or the cast
     * throws. The old default handler must be read before this object replaces it, or
     * previousHandler would point back to this object and chaining would recurse.
     */
    init {
        NeloLogger.debug(LogUtils.tag(), "CrashHandler created")
        val context = AppLogger.context
        (context as Application).registerActivityLifecycleCallbacks(ForegroundTracker)
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Has no body; calling it only forces the object to initialize, which installs the handler.
     */
    fun clear() {}

    /**
     * Holds the handler weakly and returns null without sending when that reference has been
     * cleared.
     */
    private class SilentCrashTask(ref: CrashHandler, // silent crash Task inner class
                                  private val exception: Throwable) : AsyncTask<Void, Void, Void>() {
        private val handlerRef: WeakReference<CrashHandler?> = WeakReference(ref)

        /**
         * Builds the log body from the exception's string form and hands it, with the exception,
         * to the logger. Any exception thrown here is logged and swallowed, so the waiting crash
         * thread still gets a result.
         */
        override fun doInBackground(vararg voids: Void): Void? {
            try {
                val handler = handlerRef.get()
                if (handler == null) {
                    NeloLogger.error(LogUtils.tag(), "[CrashSilentTransport] CrashHandler obj is null")
                    return null
                }
                val body = KeyValidator.buildLogString(exception.toString(), "Nelo Crash Log")
                val logger = AppLogger.requireLogger()
                logger.handleCrash(body, exception)
            } catch (e: Exception) {
                NeloLogger.error(LogUtils.tag(), "CrashSilentTransport doInBackground error", e)
            }

            return null
        }
    }

    /**
     * Order is fixed: user callback, then the logger-built check, then the report-mode dispatch.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            NeloLogger.debug(LogUtils.tag(), "[uncaughtException] error occur : " + android.util.Log.getStackTraceString(ex) + " / message : " + ex.message)

            //neloCrashCallback null 체크 처리
            if (crashCallback != null) {
                NeloLogger.debug(LogUtils.tag(), "[uncaughtException] neloCrashCallback not null, handling callback")
                try {
                    crashCallback!!.onCrash(ex)
                } catch (e: Exception) {
                    NeloLogger.error(LogUtils.tag(), "neloCrashCallback error", e)
                }
            }

            //AppLogger 초기 빌드 여부 체크
            if (AppLogger.built.get() == false) {
                // Before the logger is built nothing can be sent, so the crash goes straight to
                // the previous handler.
                NeloLogger.error(LogUtils.tag(), "[uncaughtException] AppLogger not built yet, handing crash back")
                callPreviousHandler(thread, ex)
                return
            }

            val reportMode = ReportConfig.crashReportMode()
            when (reportMode) {
                CrashReportMode.SILENT -> {
                    // get blocks this crashing thread until the task ends. If that takes more than
                    // three seconds, the TimeoutException reaches the outer catch, which calls the
                    // previous handler, so chaining still happens once.
                    NeloLogger.debug(LogUtils.tag(), "[uncaughtException] CrashReportMode is SILENT.")
                    //Silent Task 수행 .get 으로 해줘야 전송 확인 (timeout 3초)
                    SilentCrashTask(this, ex).execute().get(3, TimeUnit.SECONDS)
                    //기존 set된 에러 Handler 있으면 수행
                    callPreviousHandler(thread, ex)
                }

                CrashReportMode.DIALOG -> {
                    // When the dialog starts, this path does not call the previous handler; it
                    // chains only from the fallbacks in handleDialogMode and showCrashDialog.
                    NeloLogger.debug(LogUtils.tag(), "[uncaughtException] CrashReportMode is DIALOG.")
                    //Dialog Show
                    handleDialogMode(thread, ex)
                }

                CrashReportMode.NONE -> {
                    NeloLogger.debug(LogUtils.tag(), "[uncaughtException] CrashReportMode is NONE.")
                    //SDK CrashReport NONE
                    callPreviousHandler(thread, ex)
                }
            }

        } catch (e: Exception) {
            // Any exception from the steps above, such as a send timeout or a dialog setup error,
            // still passes the crash on.
            NeloLogger.debug(LogUtils.tag(), "uncaughtException error", e)
            callPreviousHandler(thread, ex)
        }
    }

    /*
     * Flow
     * 1. Already Crashed Recently Check (prevent reboot loop)
     * 2. Check whether the Application class or the error activity crashed
     * 3. Handle Report Dialog
    */
    private fun handleDialogMode(thread: Thread, ex: Throwable) {
        // When LogUtils reports a recent crash, the dialog is skipped to avoid a crash-restart
        // loop. Otherwise the crash time is saved before the error-activity check, so even a crash
        // that is handed back counts as recent next time. The saved time is cleared only after the
        // dialog activity has been started.
        NeloLogger.debug(LogUtils.tag(), "handleDialogMode start")
        val appLogger = AppLogger

        //1
        if (LogUtils.isRecentCrash(appLogger.context)) {
            NeloLogger.error(LogUtils.tag(), "App already crashed recently, not starting dialog because we may enter a restart loop.")
            callPreviousHandler(thread, ex)
            return
        }

        //Write the time of this crash
        LogUtils.saveLastCrashTime(appLogger.context, Date().time)

        //2
        if (LogUtils.isCrashInErrorActivity(ex)) {
            //Let the previous handler handle this
            NeloLogger.error(LogUtils.tag(), "Application class or the error activity have crashed, the dialog will not be launched!")
            callPreviousHandler(thread, ex)
            return
        } else {
            //3
            NeloLogger.debug(LogUtils.tag(), "Launching dialog!")
            showCrashDialog(ex)
            LogUtils.clearCrashTime()
        }
    }

    //Dialog handle Method
    private fun showCrashDialog(ex: Throwable) {
        // Packs the exception, the generated log, the standard alert icon and the configured title
        // and message into a BrokenInfo extra under "BROKEN_INFO" for CrashReportDialog.
        val appLogger = AppLogger
        //create the intent to show the report
        val crashReportDialog = Intent(appLogger.context, CrashReportDialog::class.java)

        try {
            val body = KeyValidator.buildLogString(ex.toString(), "Nelo Crash Log")
            val requireLogger = AppLogger.requireLogger()
            val log = requireLogger.handleGenerateCrashLog(body, ex)

            val info = BrokenInfo()
            info.exception = ex
            info.log = log
            info.icon = android.R.drawable.ic_dialog_alert
            val reportConfig = ReportConfig
            info.title = reportConfig.title()
            info.message = reportConfig.message()

            crashReportDialog.putExtra("BROKEN_INFO", info)
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // clears any existing task the dialog would join before it starts.
            crashReportDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val context = appLogger.context as Application

            context.startActivity(crashReportDialog)
        } catch (e: Exception) {
            // A failure here is logged, the crash time is cleared and the previous handler is
            // called on the crashed thread.
            NeloLogger.warn(LogUtils.tag(), "[notifyDialog] : $e / message : " + e.message)
            LogUtils.clearCrashTime()
            callPreviousHandler(Thread.currentThread(), ex)
        }
    }

    //기존 있던 Interface에 붙은 errorHandler 호출
    private fun callPreviousHandler(thread: Thread, e: Throwable) {
        // Exceptions from the previous handler are logged and swallowed, so they cannot escape
        // back into uncaughtException's fallback.
        try {
            if (previousHandler != null) {
                previousHandler!!.uncaughtException(thread, e)
            }
        } catch (ex: Exception) {
            NeloLogger.debug(LogUtils.tag(), "[handCrashBack] inner error occur : " + android.util.Log.getStackTraceString(ex) + " / message : " + ex.message)
        }
    }
}
