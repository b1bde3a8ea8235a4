/*
 * Keeps one app-wide binding to CastService and hands out proxy URLs through it. start binds the
 * service, and isBinding blocks repeat binds while one is in flight. The connection callback
 * stores the service, marks it bound and replays the last request that got no URL. reserveUrl
 * returns a URL only while bound; otherwise it returns an empty string and keeps the request as
 * pending. stop unbinds and stops the service, and a disconnect clears both the service and the
 * pending request.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.nhn.android.navertv.base.NGlobalApplication
import java.util.concurrent.atomic.AtomicBoolean

object ProxyCastManager {

    private val TAG = ProxyCastManager::class.java.simpleName

    /**
     * Copied into the service on every reserveUrl call, so a change here takes effect on the next
     * reservation.
     */
    var bufferSize: Long = ProxyCastServer.DEFAULT_FILE_BUFFER_SIZE

    private var castService: CastService? = null
    private var bound: Boolean = false

    private val isBinding = AtomicBoolean(false)
    private var pendingRequest: Pair<Int, String>? = null

    fun clearUrls() {
        castService?.clearUrls()
    }

    fun reserveUrl(key: Int, videoPath: String): String {
        castService?.bufferSize = bufferSize

        val url = when {
            bound -> castService?.reserveUrl(key, videoPath).orEmpty()
            else -> ""
        }

        // Only the most recent unanswered request is remembered, and a later call that gets a URL
        // clears it.
        pendingRequest = when {
            url.isBlank() -> Pair(key, videoPath)
            else -> null
        }
        return url
    }

    fun start() {
        if (isBinding.getAndSet(true)) return

        val context = NGlobalApplication.getContext()
        val proxyCastServiceIntent = Intent(context, CastService::class.java)
        context.bindService(proxyCastServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun stop() {
        if (bound) {
            NGlobalApplication.getContext().unbindService(serviceConnection)
            bound = false
            castService?.run {
                stopForeground(true)
                stopSelf()
            }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as CastService.ServiceBinder
            castService = binder.getService()
            isBinding.set(false)
            bound = true
            if (pendingRequest != null) pendingRequest?.run { castService?.reserveUrl(first, second) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBinding.set(false)
            bound = false
            castService = null
            pendingRequest = null
        }
    }
}
