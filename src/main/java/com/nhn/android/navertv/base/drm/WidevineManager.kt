/*
 * Wraps one process-wide instance of the PallyCon Widevine SDK. init obtains the SDK instance,
 * initializes it once, installs an internal logging listener and records whether L1 Widevine is
 * available for AVC video. Most other operations first check initialization and rethrow any SDK
 * exception as WidevineException, with a specific error code and the call's arguments as context.
 * SDK log messages pass through InternalPallyconLoggingListener to the registered
 * WidevineLogListeners. If none of them claims a message, a generic log without a purchase id is
 * sent instead.
 */
package com.nhn.android.navertv.base.drm

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineErrorCode
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.pallycon.widevinelibrary.DatabaseDecryptException
import com.pallycon.widevinelibrary.DetectedDeviceTimeModifiedException
import com.pallycon.widevinelibrary.NetworkConnectedException
import com.pallycon.widevinelibrary.PallyconDrmException
import com.pallycon.widevinelibrary.PallyconEventListener
import com.pallycon.widevinelibrary.PallyconLoggingListener
import com.pallycon.widevinelibrary.PallyconServerResponseException
import com.pallycon.widevinelibrary.PallyconTokenInfo
import com.pallycon.widevinelibrary.PallyconWVMSDK
import com.pallycon.widevinelibrary.PallyconWVMSDKFactory
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object WidevineManager {
    /**
     * The SDK calls log directly and ignores onLog's result, so that result only matters when
     * dispatchWidevineLog calls onLog.
     */
    abstract class WidevineLogListener: PallyconLoggingListener {
        override fun log(message: String, stackTrace: String) {
            this.onLog(message, stackTrace)
        }

        /**
         * Returning true claims the message, which suppresses the fallback log.
         */
        abstract fun onLog(message: String, stackTrace: String): Boolean
    }

    /**
     * Logs each message it receives as an MCMS info event, tagged with the owner string and the
     * purchase id.
     */
    class DefaultWidevineLogListener(private val owner: String, private val purchaseId: Int): WidevineLogListener() {
        override fun onLog(message: String, stackTrace: String): Boolean {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.INFO, owner, "onLog()", McmsLogType.WIDEVINE_INFO)
                    .addBaseInfo("message: $message")
                    .addBaseInfo("stackTrace: $stackTrace")
                    .setPurchaseId(purchaseId)
                    .build()
            )
            // Always claims the message, so while this listener is registered
            // sendPallyconLogWithoutContentInfo never runs.
            return true
        }
    }

    @Throws(WidevineException::class)
    fun init() {
        val context = NGlobalApplication.getContext()
        try {
            // Assigned before the isInitialized check, so the lateinit field is set even when the
            // SDK was already initialized elsewhere.
            pallyconAgent = PallyconWVMSDKFactory.getInstance(context)

            // The early return skips re-registering the logging listener and re-probing L1, so
            // l1Available keeps its earlier value; the finally block still logs it.
            if (pallyconAgent.isInitialized) {
                return
            }

            // The no-argument Handler binds to the calling thread's Looper and throws without one.
            // Such a failure surfaces as INITIALIZE_FAILED.
            pallyconAgent.init(context, Handler(), "", "")
            pallyconAgent.setPallyconLoggingListener(InternalPallyconLoggingListener())
            // Probes L1 support only for the "video/avc" MIME type.
            l1Available = pallyconAgent.isL1WidevineAvailable("video/avc")
        } catch (e: Exception) {
            // Any failure above, including from getInstance, is wrapped with the original
            // exception as cause.
            throw WidevineException(WidevineErrorCode.INITIALIZE_FAILED, e)
        } finally {
            // Runs on success, early return and failure alike, so after a failure this logs false
            // or a stale value.
            NLogger.i(TAG, "init()", "widevine L1 available: $l1Available")
        }

        // Even when no exception was thrown, the SDK must report itself initialized or init fails
        // with NOT_INITIALIZED.
        if (this.isInitialized().not()) {
            NLogger.e(TAG, "init()", "PallyconWVMSDK.init() failed.")
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED, "WidevineManager::init() failed")
        } else {
            NLogger.d(TAG, "init()", "PallyconWVMSDK.init() succeed.")
        }
    }

    fun release() {
        // release is a silent no-op before init, whereas the license and cookie operations throw.
        if (this.isNotInitialized) {
            return
        }

        pallyconAgent.release()
    }

    @Throws(WidevineException::class)
    fun setCookie(cookie: String?) {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            pallyconAgent.setCookie(cookie)
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.SET_COOKIE_FAILED, "cookie : $cookie", e)
        }
    }

    /**
     * Silently ignored when uninitialized, so a listener set before init is dropped and not
     * applied later.
     */
    fun setPallyconEventListener(listener: PallyconEventListener?) {
        if (this.isNotInitialized) {
            return
        }

        pallyconAgent.setPallyconEventListener(listener)
    }

    fun addWidevineLogListener(listener: WidevineLogListener?) {
        if (listener == null) {
            return
        }

        // addIfAbsent keeps each listener at most once, so a second registration does not
        // double-log.
        logListeners.addIfAbsent(listener)
    }

    fun removeWidevineLogListener(listener: WidevineLogListener?) {
        if (listener == null) {
            return
        }

        logListeners.remove(listener)
    }

    @Throws(WidevineException::class)
    fun removeLicenseByProxy(drmSchemeUuid: UUID, drmLicenseUrl: String?, uri: Uri, cid: String) {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            pallyconAgent.removeLicenseByProxy(drmSchemeUuid, drmLicenseUrl, uri, cid)
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.REMOVE_LICENSE_BY_PROXY_FAILED, "drmSchemeUuid : $drmSchemeUuid, uri : $uri, cid : $cid", e)
        }
    }

    @Throws(WidevineException::class)
    fun removeAllLicenseInDataBase() {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            pallyconAgent.removeAllLicenseInDataBase()
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.REMOVE_ALL_LICENSE_IN_DB_FAILED, e)
        }
    }

    @Throws(WidevineException::class)
    fun getTokenInformation(token: String): PallyconTokenInfo {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            return pallyconAgent.getTokenInformation(token)
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.GET_TOKEN_INFORMATION_FAILED, "token : $token", e)
        }
    }

    /**
     * Calls the agent without the initialization guard or wrapping, so PallyconDrmException
     * reaches the caller directly. The id is passed as its decimal string, for example 42 becomes
     * "42".
     */
    @Throws(PallyconDrmException::class)
    fun existDownloadedLicense(contentId: Int): Boolean {
        return pallyconAgent.existDownloadedLicense(contentId.toString())
    }

    @Throws(WidevineException::class)
    fun downloadLicenseByProxy(drmSchemeUuid: UUID, drmLicenseUrl: String?, uri: Uri, cid: String) {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            // The trailing lambda is the completion callback and only logs.
            pallyconAgent.downloadLicenseByProxy(drmSchemeUuid, drmLicenseUrl, uri, cid) {
                NLogger.i(TAG, "downloadLicenseByProxy", "Download License Complete. drmSchemeUuid : $drmSchemeUuid, uri : $uri, cid : $cid")
            }
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.DOWNLOAD_LICENSE_BY_PROXY_FAILED, "drmSchemeUuid : $drmSchemeUuid, uri : $uri, cid : $cid", e)
        }
    }

    @Throws(WidevineException::class)
    fun createDrmSessionManagerByProxy(drmSchemeUuid: UUID, drmLicenseUrl: String?, uri: Uri?, cid: String, multiSession: Boolean): DrmSessionManager {
        if (this.isNotInitialized) {
            throw WidevineException(WidevineErrorCode.NOT_INITIALIZED)
        }

        try {
            // When DeveloperOptions.isOnWidevineError is on, null is passed instead of uri. The
            // exception message still shows the original uri.
            return pallyconAgent.createDrmSessionManagerByProxy(drmSchemeUuid, drmLicenseUrl,
                if(DeveloperOptions.isOnWidevineError) null else uri, cid, multiSession)
        } catch (e: Exception) {
            throw WidevineException(WidevineErrorCode.CREATE_DRM_SESSION_MANAGER_BY_PROXY_FAILED, "drmSchemeUuid : $drmSchemeUuid, uri : $uri, cid : $cid, multiSession : $multiSession", e)
        }
    }

    fun isL1WidevineAvailable(): Boolean {
        // Both the device probe from init and the developer option must be true.
        return l1Available && DeveloperOptions.isOnWidevineActivation
    }

    fun isInitialized(): Boolean {
        // Checking the lateinit backing field first makes this return false before init instead of
        // throwing UninitializedPropertyAccessException.
        return ::pallyconAgent.isInitialized && pallyconAgent.isInitialized
    }

    /**
     * Joins the entries in map iteration order. For example, {a=1, b=2} gives "{ a : 1 }, { b : 2
     * }, " with a trailing separator, and an empty map gives the fixed text.
     */
    fun parseMessageOf(licenseInfo: Map<String, String>): String {
        val message = StringBuilder()
        if (CollectionUtils.isEmpty(licenseInfo)) {
            message.append("widevine licenseInfo is empty")
        } else {
            licenseInfo.forEach { entry ->
                val key = entry.key
                val value = entry.value
                message.append("{ ").append(key).append(" : ").append(value).append(" }, ")
            }
        }
        return message.toString()
    }

    fun parseMessageOf(e: Exception): String {
        // The when takes the first matching branch, so a subclass must be listed before its
        // parent. Every branch yields a non-null string, so the elvis fallback never applies.
        val message: String? = when (e) {
            is NetworkConnectedException -> "network exception : $e"
            is PallyconServerResponseException -> "errorCode : ${e.errorCode}, message : ${e.message}"
            is KeysExpiredException -> "license has been expired. please remove the license first and try again."
            is DatabaseDecryptException -> "errorMsg : ${(e as DatabaseDecryptException).message}"
            is DetectedDeviceTimeModifiedException -> "Device time has been changed. go to [Settings] > [Date & time] and use [Automatic date & time] and Connect Internet"
            else -> "exception : $e"
        }
        return message ?: ""
    }

    // Falls back to a log without content info when no registered listener handled the message.
    private class InternalPallyconLoggingListener: PallyconLoggingListener {
        override fun log(message: String, stackTrace: String) {
            // The fallback runs only when dispatch returns false, which includes the case where no
            // listeners are registered.
            if (!WidevineManager.dispatchWidevineLog(message, stackTrace)) {
                WidevineManager.sendPallyconLogWithoutContentInfo(message, stackTrace)
            }
        }
    }

    /**
     * Equivalent to isInitialized().not(), exposed as a property for the guards above.
     */
    val isNotInitialized: Boolean
        get() {
            return this.isInitialized().not()
        }

    private fun dispatchWidevineLog(message: String, stackTrace: String): Boolean {
        var handled = false
        for (listener in logListeners) {
            // Non-short-circuit or calls every listener even after one has claimed the message.
            // For example, listeners returning true then false are both invoked, and the result is
            // true.
            handled = handled or listener.onLog(message, stackTrace)
        }

        return handled
    }

    private fun sendPallyconLogWithoutContentInfo(message: String, stackTrace: String) {
        // Unlike DefaultWidevineLogListener, this sets no purchase id, because no listener
        // supplied one.
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "sendPallyconLogWithoutContentInfo()", McmsLogType.WIDEVINE_INFO)
                .addBaseInfo("message: $message")
                .addBaseInfo("stackTrace: $stackTrace")
                .build()
        )
    }

    private val TAG = WidevineManager::class.java.simpleName

    /**
     * Assigned only in init, and accessed safely only after the isInitialized checks.
     */
    private lateinit var pallyconAgent: PallyconWVMSDK
    /**
     * Copy-on-write storage lets listeners be added or removed while dispatchWidevineLog iterates
     * over a snapshot.
     */
    private val logListeners = CopyOnWriteArrayList<WidevineLogListener>()
    /**
     * Stays false until init's probe runs, so isL1WidevineAvailable is false before init.
     */
    private var l1Available = false
}
