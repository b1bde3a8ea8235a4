package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.log.SystemAttributes
import com.naver.nelo.sdk.android.logger.debug
import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.utils.LogUtils
import com.naver.nelo.sdk.android.config.LoggerRegistry
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

/**
 * Counts started activities, excluding CrashReportDialog. Lifecycle callbacks arrive on the main
 * thread, so startedCount is not locked.
 */
object ForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    // Timestamp of last activity (start/stop cycle).
    // Used to decide whether SDK should start a new "active session" window.
    private val lastActiveTime = AtomicLong(0)

    // Most recently created activity (best-effort).
    // WeakReference prevents memory leak if Activity is destroyed or recreated.
    var activityRef: WeakReference<Activity>? = null

    // Called only when we are sure the scope transitioned
    // from background (count == 0) to foreground (count == 1).
    private fun onForegroundStart() {
        val now = System.currentTimeMillis()
        // last is 0 until the first foreground or background, so the first foreground never opens
        // a new session. With last = 1000, timeout = 500 and now = 1500, a new session starts.
        val last = lastActiveTime.get()

        // If user was inactive longer than session timeout window,
        // treat this as a new session boundary.
        if (last != 0L && last + LoggerRegistry.sessionTimeout <= now) {
            // Refresh system attributes
            SystemAttributes.refresh()
            // now is captured here, so the session start is the foreground moment, not when the
            // queue runs the task.
            TrackEventQueue.addTrackEventTask(object : Runnable {
                override fun run() {
                    try {
                        val loggers = LoggerRegistry.loggers
                        for (nr in loggers) {
                            val logger = nr.get()
                            logger?.let {
                                it.startSession(false, now)
                            }
                            // Loggers are held weakly; entries whose logger was collected are
                            // dropped.
                            if (logger == null) {
                                LoggerRegistry.loggers.remove(nr)
                            }
                        }
                    } catch (t: Throwable) {
                        LogUtils.logger.error("foregroundStart, in addTrackEventTask error", t)
                    }
                }
            })

        }

        // Update last active timestamp
        lastActiveTime.set(now)
    }

    // Called only when last started Activity in scope—app is going to background.
    private fun markBackgrounded() {
        // Buffered logs are flushed as soon as the app leaves the foreground.
        AppLogger.flush()

        // Update last active timestamp
        // so timeout window is measured from background moment.
        val now = System.currentTimeMillis()
        lastActiveTime.set(now)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // The dialog is skipped so activityRef keeps pointing at an app activity.
        if (activity is CrashReportDialog) {
            // Never track the internal crash dialog
            return
        }
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        try {


            if (activity is CrashReportDialog) {
                LogUtils.logger.debug("onActivityStarted, ignoring CrashReportDialog")
                return
            }
            LogUtils.logger.debug("onActivityStarted")
            // First started activity means we entered foreground.
            startedCount += 1
            if (startedCount == 1) {
                LogUtils.logger.debug("Background -> Foreground")
                onForegroundStart()
            }
        } catch (e: Exception) {
            LogUtils.logger.error("onActivityStarted error", e)
        }
    }

    override fun onActivityStopped(activity: Activity) {

        try {
            if (activity is CrashReportDialog) {
                LogUtils.logger.debug("onActivityStopped, ignoring CrashReportDialog")
                return
            }
            LogUtils.logger.debug("onActivityStopped")

            // Last stopped activity means we are leaving foreground.
            startedCount -= 1

            // Using <= 0 means a stop without a matching counted start still takes the background
            // path.
            if (startedCount <= 0) {
                LogUtils.logger.debug("Foreground -> Background")
                markBackgrounded()
            }
        } catch (e: Exception) {
            LogUtils.logger.error("onActivityStopped error", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }


    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
