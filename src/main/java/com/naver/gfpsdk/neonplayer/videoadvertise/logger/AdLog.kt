/*
 * Every method shares one signature: a tag, a message, and a throwable that may be null when there
 * is none to report.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.logger

/**
 * Where the ad player's log lines go; set one on [Logger] (or AdSettings) to take them over.
 */
interface AdLog {
    fun d(tag: String, msg: String, throwable: Throwable?)

    fun e(tag: String, msg: String, throwable: Throwable?)

    fun i(tag: String, msg: String, throwable: Throwable?)

    fun v(tag: String, msg: String, throwable: Throwable?)

    fun w(tag: String, msg: String, throwable: Throwable?)
}
