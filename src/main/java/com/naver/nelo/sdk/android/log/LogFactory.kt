/*
 * Builds the field map in layers, each putAll overwriting earlier keys, and stamps the log with
 * the current time.
 */
package com.naver.nelo.sdk.android.log

import com.naver.nelo.sdk.android.LogLevel

/**
 * Builds a [Log] from the attributes snapshotted by the handler.
 */
object LogFactory {

    /**
     * Fields in order of precedence, lowest first: system attributes, the logger's attributes
     * (less the removed keys, which also hide system attributes), the local attributes, and last the
     * log's own logLevel, body, logTime and Exception.
     */
    fun createLog(
        reportServer: String,
        type: LogType,
        attrsAdd: Map<String, Any>,
        attrsRemove: Set<String>,
        timestamp: Long?,
        localAttributes: Map<String, Any>,
        level: LogLevel,
        msg: String,
        throwable: Throwable?
    ): Log {
        val now = System.currentTimeMillis()
        val fields = HashMap<String, Any>()
        fields.putAll(SystemAttributes.all())
        fields.putAll(attrsAdd)
        // Removal runs after the logger's attributes and before the local ones. So a removed key
        // such as Locale disappears even from the system attributes, yet a local attribute can set
        // it again.
        for (key in attrsRemove) {
            fields.remove(key)
        }
        fields.putAll(localAttributes)
        fields["logLevel"] = level.name
        fields["body"] = msg
        // logTime falls back to now when no timestamp is given, while createdAt is always the
        // build time.
        fields["logTime"] = timestamp ?: now
        if (throwable != null) {
            fields["Exception"] = android.util.Log.getStackTraceString(throwable)
        }
        return Log(reportServer, type, fields, now)
    }
}
