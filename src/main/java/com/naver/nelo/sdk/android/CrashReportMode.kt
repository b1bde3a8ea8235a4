/*
 * The modes are read through ReportConfig.crashReportMode(), where SILENT is the default.
 */
package com.naver.nelo.sdk.android

/**
 * What the crash handler does with an uncaught exception.
 */
enum class CrashReportMode {
    NONE,
    SILENT,
    DIALOG
}
