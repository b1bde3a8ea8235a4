/*
 * A lock-guarded map of named caches. init creates only the logs_cache_size entry, and only once;
 * until then readOnlyCache returns null for that name. Callers cast the result.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.Context

/**
 * Holds the values the SDK keeps across launches, each under its name; init() opens them.
 */
object PersistentCacheManager {
    private val caches = HashMap<String, Any>()

    fun init(context: Context) {
        synchronized(caches) {
            if (!caches.containsKey("logs_cache_size")) {
                caches["logs_cache_size"] = PersistentCacheSize(context.applicationContext ?: context)
            }
        }
    }

    fun readOnlyCache(name: String): Any? {
        synchronized(caches) {
            return caches[name]
        }
    }
}
