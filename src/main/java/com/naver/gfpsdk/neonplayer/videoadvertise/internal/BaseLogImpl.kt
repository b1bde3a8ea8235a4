/*
 * Default AdLog that forwards each of the five levels to the matching android.util.Log method.
 * When a Throwable is supplied, the three-argument overload is used so the error is logged with
 * the message; otherwise the two-argument overload is called.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.util.Log
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog

internal class BaseLogImpl : AdLog {
    override fun d(tag: String, msg: String, throwable: Throwable?) {
        // A null throwable is routed to the two-argument call instead of being passed on, and the
        // same branch repeats in every level below.
        if (throwable != null) {
            Log.d(tag, msg, throwable)
        } else {
            Log.d(tag, msg)
        }
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.e(tag, msg, throwable)
        } else {
            Log.e(tag, msg)
        }
    }

    override fun i(tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.i(tag, msg, throwable)
        } else {
            Log.i(tag, msg)
        }
    }

    override fun v(tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.v(tag, msg, throwable)
        } else {
            Log.v(tag, msg)
        }
    }

    override fun w(tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.w(tag, msg, throwable)
        } else {
            Log.w(tag, msg)
        }
    }
}
