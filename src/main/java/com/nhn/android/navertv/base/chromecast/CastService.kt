/*
 * Keeps a local proxy server for cast playback, follows the current Cast session's media client,
 * and keeps the service in the foreground while URLs are reserved after the main activity is gone.
 * onCreate starts the proxy, attaches the session listener and registers activity callbacks, and
 * onDestroy undoes each of these. Session events swap the RemoteMediaClient through
 * setRemoteMediaClient, which moves the media callback and refreshes lastReportedPurchaseId, the
 * purchase id shown in every log line. When MainActivity is destroyed while URLs exist, the
 * service enters the foreground; when MainActivity is created again, it leaves the foreground.
 */
package com.nhn.android.navertv.base.chromecast

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.service.notification.StatusBarNotification
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.nhn.android.navertv.base.chromecast.player.ComposeCastListener
import com.nhn.android.navertv.base.listener.ActivityLifecycleCallbacksAdapter
import com.nhn.android.navertv.base.notification.NotificationInfo
import com.nhn.android.navertv.base.notification.NotificationType
import com.nhn.android.navertv.base.notification.VODNotificationManager
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.MainActivity

class CastService : Service() {
    companion object {
        val TAG: String = CastService::class.java.simpleName

        /**
         * The two ids are different on purpose: startForegroundService first looks for a showing
         * notification with the control id, and builds a new one under the player id only if none
         * is found.
         */
        private const val CAST_PLAYER_NOTIFICATION_ID = 11
        private const val CAST_CONTROL_NOTIFICATION_ID = 1

    }

    private val binder = ServiceBinder()

    private var sessionManager: SessionManager? = null
    private var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Set only from the result of startForegroundService and cleared when MainActivity is created,
     * so the service never enters the foreground twice.
     */
    private var isForeground = false
    /**
     * Port for the next proxy server, post-incremented on each start attempt, so a restart after a
     * failure or a dead server uses a new port: 9999, then 10000.
     */
    private var currentPort = 9999

    private var castProxyServer: ProxyCastServer? = null

    /**
     * Copied into each new proxy server when it starts, so changing it later does not affect a
     * server that is already running.
     */
    var bufferSize = 32768L

    /**
     * Stays -1 when there is no media client, no metadata or no "pid" entry.
     */
    private var lastReportedPurchaseId = -1

    override fun onCreate() {
        startProxyServer()
        initRemoteClient()
        registerActivityLifecycleCallback()
    }

    override fun onDestroy() {
        releaseRemoteClient()
        unregisterActivityLifecycleCallback()
        stopProxyServer()
    }

    inner class ServiceBinder : Binder() {
        fun getService(): CastService {
            return this@CastService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Restarts the proxy first if it is missing or not alive, so the URL is served by a running
     * server; returns an empty string only when no server object exists.
     */
    fun reserveUrl(key: Int, videoPath: String): String {
        startProxyServer()

        return castProxyServer?.reserveUrl(key, videoPath) ?: ""
    }

    fun existUrls(): Boolean {
        return castProxyServer?.existUrls() ?: false
    }

    fun clearUrls() {
        castProxyServer?.clearUrls()
    }

    /**
     * On API 23 and above, reuses an active notification with the control id; otherwise builds a
     * cast player notification, then goes foreground and updates it if one was produced. Returns
     * whether startForeground was called.
     */
    private fun startForegroundService(): Boolean {
        var statusBarNotification: StatusBarNotification? = null

        // Reuse the cast control notification if it is already showing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (it in notificationManager.activeNotifications) {
                if (it.id == CAST_CONTROL_NOTIFICATION_ID) {
                    statusBarNotification = it
                    break
                }
            }
        }

        return when {
            statusBarNotification != null -> {
                statusBarNotification?.run {
                    startForeground(this.id, this.notification)
                    true
                } ?: false
            }
            else -> {
                val notificationInfo: NotificationInfo = NotificationInfo { CAST_PLAYER_NOTIFICATION_ID }
                val result = VODNotificationManager.INSTANCE.getVODNotification(this, NotificationType.CAST_PLAYER, notificationInfo)
                result.get()?.let {
                    startForeground(notificationInfo.key, it)
                    VODNotificationManager.INSTANCE.updateNotification(this, NotificationType.CAST_PLAYER, notificationInfo)
                    true
                } ?: false
            }
        }
    }

    /**
     * Picks up the client of a session that is already running, so callbacks work even if casting
     * began before this service was created.
     */
    private fun initRemoteClient() {
        sessionManager = CastContextUtils.getSharedInstance(this)?.sessionManager
        sessionManager?.addSessionManagerListener(composeCastListener, CastSession::class.java)
        setRemoteMediaClient(sessionManager?.currentCastSession?.remoteMediaClient)
    }

    private fun releaseRemoteClient() {
        remoteMediaClient?.unregisterCallback(composeCastListener)
        sessionManager?.removeSessionManagerListener(composeCastListener, CastSession::class.java)
    }

    /**
     * The equality check avoids registering twice; moving the callback keeps an old client from
     * still calling the listener. Passing null also resets lastReportedPurchaseId to -1 through
     * updateMediaInfo.
     */
    private fun setRemoteMediaClient(remoteMediaClient: RemoteMediaClient?) {
        if (this.remoteMediaClient == remoteMediaClient) {
            return
        }

        this.remoteMediaClient?.unregisterCallback(composeCastListener)
        this.remoteMediaClient = remoteMediaClient
        this.remoteMediaClient?.registerCallback(composeCastListener)
        updateMediaInfo(this.remoteMediaClient)
    }

    /**
     * Serves as both the session manager listener and the media client callback. Session start and
     * resume attach the new client, end and suspend detach it, and start and resume failures are
     * only logged.
     */
    private val composeCastListener = object : ComposeCastListener() {
        override fun onStatusUpdated() {
            NLogger.i(TAG, "onStatusUpdated",
                    "receiverAppStatus: ${CastUtils.getReceiverAppStatus(remoteMediaClient?.playerState)}, purchaseId: $lastReportedPurchaseId")
        }

        override fun onMediaError(mediaError: MediaError) {
            NLogger.i(TAG, "onMediaError",
                    "mediaError: ${CastUtils.getLogString(mediaError)}, purchaseId: $lastReportedPurchaseId")
        }

        // New metadata may carry a different pid, so it is read again before the log line uses it.
        override fun onMetadataUpdated() {
            updateMediaInfo(remoteMediaClient)
            NLogger.i(TAG, "onMetadataUpdated",
                    "purchaseId: $lastReportedPurchaseId")
        }

        override fun onSessionEnded(castSession: CastSession, errorCode: Int) {
            setRemoteMediaClient(null)
            NLogger.i(TAG, "onSessionEnded",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, error: $errorCode - ${CastUtils.getLogString(errorCode)}")
        }

        override fun onSessionResumeFailed(castSession: CastSession, errorCode: Int) {
            NLogger.i(TAG, "onSessionResumeFailed",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, error: $errorCode - ${CastUtils.getLogString(errorCode)}")
        }

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            setRemoteMediaClient(castSession.remoteMediaClient)
            NLogger.i(TAG, "onSessionResumed",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, wasSuspended: $wasSuspended")
        }

        override fun onSessionStartFailed(castSession: CastSession, errorCode: Int) {
            NLogger.i(TAG, "onSessionStartFailed",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, error: $errorCode - ${CastUtils.getLogString(errorCode)}")
        }

        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            setRemoteMediaClient(castSession.remoteMediaClient)
            NLogger.i(TAG, "onSessionStarted",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, sessionId: $sessionId")
        }

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {
            setRemoteMediaClient(null)
            NLogger.i(TAG, "onSessionSuspended",
                    "castDevice: { ${CastUtils.getLogString(castSession)} }, purchaseId: $lastReportedPurchaseId, reason: $reason")
        }
    }

    /**
     * Acts only when there is no server or it is not alive. It stops the old instance and starts a
     * new one on the next port. Start errors are logged, not thrown.
     */
    private fun startProxyServer() {
        if (castProxyServer == null || castProxyServer?.isAlive == false) {
            try {
                castProxyServer?.stop()
                castProxyServer = ProxyCastServer(currentPort++)
                castProxyServer?.bufferSize = bufferSize
                castProxyServer?.start()
            } catch (e: Exception) {
                NLogger.e(TAG, "startProxyServer", "Server failed to start", e)
            }
        }
    }

    /**
     * Reservations are cleared before stopping, so existUrls reports false afterwards.
     */
    private fun stopProxyServer() {
        castProxyServer?.clearUrls()
        castProxyServer?.stop()
    }

    private fun registerActivityLifecycleCallback() {
        this.application.registerActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    private fun unregisterActivityLifecycleCallback() {
        this.application.unregisterActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    /**
     * Ignores every activity except MainActivity, whose lifetime decides whether the service needs
     * the foreground.
     */
    private val activityLifecycleCallback = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (!(activity is MainActivity)) {
                return
            }

            if(isForeground) {
                // Passing true also removes the foreground notification.
                stopForeground(true)
                isForeground = false
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (!(activity is MainActivity)) {
                return
            }

            // With no reserved URLs the proxy has nothing to serve, so the service stays in the
            // background.
            if (!existUrls()) {
                return
            }

            if (!isForeground) {
                isForeground = startForegroundService()
            }
        }
    }

    /**
     * Parses the "pid" string in the metadata, so "1234" gives 1234; a missing link anywhere gives
     * -1, and a non-numeric value makes parseInt throw NumberFormatException.
     */
    private fun updateMediaInfo(remoteMediaClient: RemoteMediaClient?) {
        lastReportedPurchaseId = remoteMediaClient?.mediaInfo?.metadata?.getString("pid")?.let {
            Integer.parseInt(it)
        } ?: -1
    }
}
