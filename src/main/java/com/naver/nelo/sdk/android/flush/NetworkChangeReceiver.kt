/*
 * Watches connectivity broadcasts for the whole app and fans them out to registered listeners.
 * Registration happens in the object's initializer, so calling init() only forces that to run.
 * Every broadcast queues a throttled flush on the track event queue. After the first delivery,
 * each broadcast also reads the active network and notifies every listener of the connected or
 * disconnected state. The listener list is shared state: addListener and removeListener change it,
 * and the notify methods read it.
 */
package com.naver.nelo.sdk.android.flush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.utils.LogUtils

object NetworkChangeReceiver : BroadcastReceiver() {
    private const val TAG = "NetworkChangeReceiver"

    /**
     * A plain list, so a listener added twice is notified twice, and remove drops one occurrence
     * at a time.
     */
    private val listeners = ArrayList<NetworkChangeListener>()
    /**
     * Set to false after the first broadcast; setting it back to true makes the next broadcast
     * skip listener notification again.
     */
    var firstReceive: Boolean = true

    init {
        //registerBroadcastReceiver.
        try {
            val context = AppLogger.context
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(this, intentFilter)
        } catch (e: Exception) {
            NeloLogger.warn(LogUtils.tag(), "NetworkChangeReceiver, init error")
        }
    }

    /**
     * Has no body; calling it forces the initializer above to register the receiver.
     */
    fun init() {}

    // 네트워크가 연결 되었을 때 리스너에 알림
    fun notifyConnected() {
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onNetworkConnected()
            }
        }
    }

    // 네트워크 연결이 끊어졌을 때 리스너에 알림
    fun notifyDisconnected() {
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onNetworkDisconnected()
            }
        }
    }

    fun addListener(onNetworkChangeListener: NetworkChangeListener) {
        listeners.add(onNetworkChangeListener)
    }

    fun removeListener(onNetworkChangeListener: NetworkChangeListener) {
        listeners.remove(onNetworkChangeListener)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            // The flush is queued before the first-delivery check, so even the skipped first
            // broadcast triggers one.
            TrackEventQueue.addTrackEventTask {
                FlushManager.flushThrottled()
            }
            // 등록 직후 최초 수신은 무시
            if (firstReceive) {
                firstReceive = false
                return
            }
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // A null active network counts as disconnected.
            if (networkInfo != null && networkInfo.isConnected) {
                //Connected
                NeloLogger.debug(LogUtils.tag(), "$TAG onReceive: connected")
                notifyConnected()
            } else {
                //Disconnected
                NeloLogger.debug(LogUtils.tag(), "$TAG onReceive: disconnected")
                notifyDisconnected()
            }
        } catch (e: Exception) {
            // Any failure here is logged, and listeners are not notified for this broadcast.
            NeloLogger.warn(LogUtils.tag(), "NetworkChangeReceiver, onReceive error")
        }
    }

    interface NetworkChangeListener {
        fun onNetworkDisconnected()
        fun onNetworkConnected()
    }
}
