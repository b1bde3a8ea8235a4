/*
 * Every value goes through the content resolver to a provider whose authority is the app's package
 * name plus a fixed suffix, with the URI path choosing the table. Reads fall back to fixed
 * defaults and failed writes are only logged, so callers never see an exception. start() must run
 * before installId holds a real value.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentValues
import android.net.Uri
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.utils.LogUtils

/**
 * What the SDK keeps across launches, read and written through NeloDataContentProvider so every
 * process sees the same values: the install id, the last project version per project token and the
 * log buffer's maximum size.
 */
object SessionStore {
    private const val AUTHORITY_SUFFIX = ".NeloDataContentProvider"

    /**
     * The install id; "-" until start() has read it.
     */
    @Volatile
    var installId: String = "-"
        private set

    /**
     * Reads the install id. On the first launch the provider creates it, which marks AppLogger
     * ready (a fresh install).
     */
    fun start() {
        // A missing row, a null cursor and a failed query all leave the "-" placeholder.
        installId = queryValue("install_id", null) ?: "-"
    }

    fun getSavedVersion(txtToken: String): String {
        // Returns "NoSavedVersion" both when the project has no saved version and when the query
        // fails.
        return queryValue("project_version", txtToken) ?: "NoSavedVersion"
    }

    fun saveVersion(version: String, txtToken: String) {
        val values = ContentValues()
        values.put("project_version", version)
        values.put("project_token", txtToken)
        insert("project_version", values)
    }

    fun setMaxCacheSize(size: Long) {
        val values = ContentValues()
        // Stored under events_cache_size, the same path FlushManager.trimToCacheSize reads its
        // limit from.
        values.put("events_cache_size", size)
        insert("events_cache_size", values)
    }

    private fun uri(path: String): Uri {
        return Uri.parse("content://" + AppLogger.context.packageName + AUTHORITY_SUFFIX + "/" + path)
    }

    private fun insert(path: String, values: ContentValues) {
        try {
            AppLogger.context.contentResolver.insert(uri(path), values)
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("SessionStore insert $path error", e)
        }
    }

    /**
     * The one value of the provider's cursor for path; for project_version the selection carries
     * the project token.
     */
    private fun queryValue(path: String, selection: String?): String? {
        return try {
            // use closes the cursor even when reading throws; a null cursor yields null through
            // the safe call.
            AppLogger.context.contentResolver.query(uri(path), null, selection, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("SessionStore query $path error", e)
            null
        }
    }
}
