/*
 * Values sit in a ConcurrentHashMap, so collect and refresh can run while logs take a copy through
 * all(). LogFactory puts that copy under every other field. collect() reads AppLogger.context,
 * which must already be set, and picks up SessionStore.installId, which stays "-" unless
 * SessionStore.start() ran first.
 */
package com.naver.nelo.sdk.android.log

import android.os.Build
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.SessionStore
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Attributes of the device, the app and the session that every log carries. The SessionID exists
 * from the start; collect() adds the rest once the SDK's components start.
 */
object SystemAttributes {
    private val attributes = ConcurrentHashMap<String, String>().apply {
        put("SessionID", UUID.randomUUID().toString())
    }

    fun collect() {
        val context = AppLogger.context
        attributes["Platform"] = "Android " + Build.VERSION.RELEASE
        // ConcurrentHashMap rejects null values, so a missing model or version name is stored as
        // "".
        attributes["DeviceModel"] = Build.MODEL ?: ""
        attributes["Locale"] = Locale.getDefault().toString()
        attributes["AppPackage"] = context.packageName
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            attributes["AppVersion"] = info.versionName ?: ""
        } catch (e: Exception) {
            // the version stays unset
        }
        attributes["InstallID"] = SessionStore.installId
    }

    /**
     * A new session: new SessionID, and the locale read again.
     */
    fun refresh() {
        attributes["SessionID"] = UUID.randomUUID().toString()
        attributes["Locale"] = Locale.getDefault().toString()
    }

    /**
     * The attribute's value, or "" when it is not set.
     */
    fun getSystemAttribute(key: String): String {
        return attributes[key] ?: ""
    }

    fun all(): Map<String, String> {
        // Returns a copy, so LogFactory can add and remove keys without touching the shared map.
        return HashMap(attributes)
    }
}
