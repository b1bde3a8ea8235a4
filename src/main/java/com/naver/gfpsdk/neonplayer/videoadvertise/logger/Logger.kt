/*
 * Process-wide logging front that forwards to a replaceable AdLog, a BaseLogImpl by default.
 * Debug, info and verbose calls are dropped unless debugMode is true, while error and warning
 * calls are always forwarded.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.logger

import com.naver.gfpsdk.neonplayer.videoadvertise.internal.BaseLogImpl

/**
 * Logger
 * Log 에 대한 지원을 하는 Logger.
 * 커스터모하여 AdLog 를 등록하면 해당 로그로 기록됨.
 */
object Logger {
    @Volatile
    var adLog: AdLog = BaseLogImpl()
    @Volatile
    var debugMode = false

    fun d(tag: String, msg: String, throwable: Throwable? = null) {
        if (!debugMode) {
            return
        }

        adLog.d(tag, msg, throwable)
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        adLog.e(tag, msg, throwable)
    }

    fun i(tag: String, msg: String, throwable: Throwable? = null) {
        if (!debugMode) {
            return
        }

        adLog.i(tag, msg, throwable)
    }

    fun v(tag: String, msg: String, throwable: Throwable? = null) {
        if (!debugMode) {
            return
        }

        adLog.v(tag, msg, throwable)
    }

    fun w(tag: String, msg: String, throwable: Throwable? = null) {
        adLog.w(tag, msg, throwable)
    }
}
