/*
 * Each setting sits in a volatile field, so a value set on one thread is seen by whichever thread
 * reads it later. Until set, the mode is SILENT and the dialog title and text are empty.
 * throttleInterval() is what FlushManager.flushThrottled compares against.
 */
package com.naver.nelo.sdk.android.config

import com.naver.nelo.sdk.android.CrashReportMode

/**
 * How crashes are reported (mode, dialog title and text), set when AppLogger is built, and how
 * often a throttled flush may run.
 */
object ReportConfig {
    /**
     * A throttled flush runs at most once in this many milliseconds.
     */
    private const val THROTTLE_INTERVAL = 1000L

    @Volatile
    private var mode = CrashReportMode.SILENT

    @Volatile
    private var dialogTitle = ""

    @Volatile
    private var dialogText = ""

    fun crashReportMode(): CrashReportMode = mode

    fun title(): String = dialogTitle

    fun message(): String = dialogText

    fun throttleInterval(): Long = THROTTLE_INTERVAL

    fun setCrashReportMode(mode: CrashReportMode) {
        this.mode = mode
    }

    fun setCrashDialogTitle(title: String) {
        dialogTitle = title
    }

    fun setCrashDialogText(text: String) {
        dialogText = text
    }
}
