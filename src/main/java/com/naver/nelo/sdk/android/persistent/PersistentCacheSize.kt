/*
 * One preference file holds a single long. Reads give the default while it is unset, and setValue
 * writes with apply, so the disk write happens in the background.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.Context

/**
 * The maximum size of the log buffer, kept in shared preferences; 16777216 until one is set.
 */
class PersistentCacheSize(context: Context) {
    private val preferences = context.getSharedPreferences("nelo_persistent_cache", Context.MODE_PRIVATE)

    fun value(): Long {
        return preferences.getLong("logs_cache_size", 16777216L)
    }

    fun setValue(value: Long) {
        preferences.edit().putLong("logs_cache_size", value).apply()
    }
}
