/*
 * Relays flush requests through an app broadcast. The sender picks an immediate or a throttled
 * flush by an integer extra, and the receiver, registered on first access, calls the matching
 * FlushManager method. Both send methods write lastSentTime, so an immediate flush also delays the
 * next throttled one.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.utils.ContextUtils
import com.naver.nelo.sdk.android.utils.LogUtils
import com.naver.nelo.sdk.android.config.LoggerRegistry

@SuppressLint("StaticFieldLeak")
object FlushBroadcastReceiver : BroadcastReceiver() {
    private const val ACTION_FLUSH = "com.naver.nelo.sdk.android.flush"
    private const val EXTRA_MSG = "MSG"
    private val context = AppLogger.context
    /**
     * Volatile so that a send on one thread is seen by a throttle check on another.
     */
    @Volatile
    private var lastSentTime = 0L

    /**
     * Registers only when the context is available; otherwise this object never receives the flush
     * broadcasts.
     */
    init {
        try {
            if (ContextUtils.isAvailable(context)) {
                val intentFilter = IntentFilter()
                intentFilter.addAction(ACTION_FLUSH)
                context.registerReceiver(this, intentFilter)
            }
        } catch (e: Exception) {
            NeloLogger.error(LogUtils.tag(), "FlushBroadcastReceiver, init error")
        }
    }

    fun init() {}

    fun sendFlushMessage() {
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, 3)
        context.sendBroadcast(intent)
        lastSentTime = System.currentTimeMillis()
    }

    fun sendThrottledFlush() {
        val now = System.currentTimeMillis()
        // Example: with an interval of 5000 ms, a last send at 10000 and now at 12000, 2000 <
        // 5000, so the request is dropped.
        if (now - lastSentTime < LoggerRegistry.config.throttleInterval()) {
            return
        }
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, 5)
        context.sendBroadcast(intent)
        lastSentTime = System.currentTimeMillis()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The extra is read untyped and compared by value with the integers the send methods put
        // in; any other value is ignored.
        if (intent.extras?.get(EXTRA_MSG) == 3) {
            FlushManager.flushNow()
        } else if (intent.extras?.get(EXTRA_MSG) == 5) {
            FlushManager.flushThrottled()
        }
    }
}
