/*
 * Logs enter through handleLog or addLog and are stored encrypted, with their report server URL
 * and an upload_mark of 0. flush() reads them back in _id order, at most 50 at a time, posts each
 * server's logs as one JSON array and deletes only what that server accepted. One single-thread
 * executor runs both the periodic chain that start() begins and the requests from flushAll, so
 * those never overlap; sendLock also serializes direct flush() calls. The size limit is the
 * provider's events_cache_size row, which SessionStore.setMaxCacheSize writes.
 */
package com.naver.nelo.sdk.android.flush

import android.content.ContentValues
import android.net.Uri
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.BufferCrypto
import com.naver.nelo.sdk.android.buffer.NamedThreadFactory
import com.naver.nelo.sdk.android.config.LoggerRegistry
import com.naver.nelo.sdk.android.config.ReportConfig
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.logger.debug
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.utils.LogUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Keeps logs in the buffer (the events table behind NeloDataContentProvider, data encrypted) and
 * sends them to their report server: every flush interval, when enough logs are buffered, and on
 * request. Sent logs leave the buffer; logs that could not be sent stay for the next flush.
 */
object FlushManager {
    private const val AUTHORITY_SUFFIX = ".NeloDataContentProvider"
    private const val BATCH_SIZE = 50
    private const val TIMEOUT_MILLIS = 15000

    private val executor = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("Nelo.FlushThread"))
    private var nextFlush: ScheduledFuture<*>? = null
    private val sendLock = Any()

    @Volatile
    private var lastFlushTime = 0L

    private class Row(val id: Long, val url: String, val data: String)

    fun start() {
        scheduleNextFlush()
    }

    /**
     * (Re)starts the wait for the next periodic flush.
     */
    @Synchronized
    fun scheduleNextFlush() {
        // cancel(false) drops a pending wait but never interrupts a flush already running.
        nextFlush?.cancel(false)
        // Each run reschedules itself when done, so the interval counts from the end of one flush,
        // and a changed flushInterval takes effect on the next round.
        nextFlush = executor.schedule({
            flush()
            scheduleNextFlush()
        }, LoggerRegistry.flushInterval, TimeUnit.MILLISECONDS)
    }

    /**
     * Buffers the log; once flushTriggerSize logs wait, asks for a throttled flush.
     */
    fun handleLog(log: Log) {
        addLog(log)
        // The count covers every row of the events table. With the default trigger of 100, the
        // 100th waiting log asks for a flush, and so does each later one until a flush brings the
        // count below 100.
        if (countBuffered() >= LoggerRegistry.flushTriggerSize) {
            FlushBroadcastReceiver.sendThrottledFlush()
        }
    }

    fun addLog(log: Log?) {
        if (log == null) {
            return
        }
        try {
            val values = ContentValues()
            // Only data is encrypted; url, upload_mark and _id stay plain, so readBatch can
            // filter, order and group rows without decrypting them.
            values.put("data", BufferCrypto.encrypt(log.toJson()))
            values.put("url", log.url)
            // The ordinal is stored, so reordering LogType's constants changes the meaning of rows
            // already buffered.
            values.put("log_type", log.type.ordinal)
            values.put("upload_mark", 0)
            values.put("created_at", log.createdAt)
            AppLogger.context.contentResolver.insert(uri("events"), values)
            trimToCacheSize()
        } catch (e: Exception) {
            // A failure in encryption, insert or trimming is logged and swallowed; the caller is
            // never told, and the log may not be stored.
            LogUtils.internalLogger().warn("FlushManager addLog error", e)
        }
    }

    /**
     * Sends every buffered log on the flush thread.
     */
    fun flushAll() {
        // Queued behind any running periodic flush on the same thread instead of overlapping it.
        executor.execute { flush() }
    }

    fun flushNow() {
        flushAll()
    }

    /**
     * Like flushAll, unless a flush started less than the throttle interval ago.
     */
    fun flushThrottled() {
        // lastFlushTime is set when a flush starts, not when it is queued. Example: a flush
        // started at 10000 makes a call at 10500 return early, while a call at 11000 queues a new
        // one.
        if (System.currentTimeMillis() - lastFlushTime < ReportConfig.throttleInterval()) {
            return
        }
        flushAll()
    }

    /**
     * Sends the buffered logs on the calling thread, a batch per report server at a time.
     */
    fun flush() {
        synchronized(sendLock) {
            lastFlushTime = System.currentTimeMillis()
            try {
                while (true) {
                    val batch = readBatch()
                    if (batch.isEmpty()) {
                        return
                    }
                    var sent = false
                    // Logs for different servers in one batch are posted separately, and each
                    // group is deleted only after its own send succeeds.
                    for ((url, rows) in batch.groupBy { it.url }) {
                        try {
                            send(url, rows.map { it.data })
                            deleteRows(rows.map { it.id })
                            sent = true
                        } catch (e: ConnectErrorException) {
                            LogUtils.internalLogger().warn("flush: can't connect to $url", e)
                        } catch (e: ResponseErrorException) {
                            LogUtils.internalLogger().warn("flush: $url answered ${e.httpCode}", e)
                        }
                    }
                    // Stops when no group got through, so an unreachable server cannot make the
                    // loop spin, or when the batch was short, which means the buffer is drained.
                    // Example: 120 logs for one server go out as 50, 50 and 20, and the short
                    // third batch ends the loop.
                    if (!sent || batch.size < BATCH_SIZE) {
                        return
                    }
                }
            } catch (e: Exception) {
                LogUtils.internalLogger().warn("FlushManager flush error", e)
            }
        }
    }

    /**
     * Removes every buffered log.
     */
    fun clear() {
        try {
            AppLogger.context.contentResolver.delete(uri("events"), null, null)
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("FlushManager clear error", e)
        }
    }

    private fun uri(path: String): Uri {
        return Uri.parse("content://" + AppLogger.context.packageName + AUTHORITY_SUFFIX + "/" + path)
    }

    private fun countBuffered(): Long {
        return queryLong(uri("events"), "COUNT(*)") ?: 0L
    }

    private fun queryLong(uri: Uri, column: String?): Long? {
        val projection = column?.let { arrayOf(it) }
        return AppLogger.context.contentResolver.query(uri, projection, null, null, null)?.use {
            // Returns null for a null or empty cursor and for SQL NULL, which is what SUM gives on
            // an empty table.
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }
    }

    /**
     * Over the buffer's maximum size, the oldest quarter of the logs is dropped.
     */
    private fun trimToCacheSize() {
        val maxSize = queryLong(uri("events_cache_size"), null) ?: return
        val size = queryLong(uri("events"), "SUM(LENGTH(data))") ?: return
        if (size <= maxSize) {
            return
        }
        val count = countBuffered()
        // At least one row is dropped even when fewer than four are buffered. Example: 10 rows
        // drop 2, and 3 rows drop 1.
        val toDrop = maxOf(1L, count / 4)
        AppLogger.context.contentResolver.delete(
            uri("events"),
            "_id IN (SELECT _id FROM events ORDER BY _id ASC LIMIT ?)",
            arrayOf(toDrop.toString())
        )
        LogUtils.internalLogger().warn("log buffer over $maxSize, $toDrop oldest logs dropped")
    }

    /**
     * The oldest logs not being uploaded, decrypted; rows that no longer decrypt are dropped.
     */
    private fun readBatch(): List<Row> {
        val rows = ArrayList<Row>()
        val broken = ArrayList<Long>()
        AppLogger.context.contentResolver.query(
            uri("events"),
            arrayOf("_id", "url", "data"),
            "upload_mark = ?",
            arrayOf("0"),
            "_id ASC"
        )?.use {
            // The limit applies while reading, so at most 50 good rows are decrypted; rows that
            // fail do not count toward the 50.
            while (rows.size < BATCH_SIZE && it.moveToNext()) {
                val id = it.getLong(0)
                try {
                    rows.add(Row(id, it.getString(1), BufferCrypto.decrypt(it.getString(2))))
                } catch (e: Exception) {
                    broken.add(id)
                }
            }
        }
        if (broken.isNotEmpty()) {
            // Rows that cannot be read are deleted, so they cannot sit at the front of every later
            // batch.
            deleteRows(broken)
        }
        return rows
    }

    private fun deleteRows(ids: List<Long>) {
        // One placeholder per id, for example "?,?,?" for three ids; callers pass only non-empty
        // lists.
        val placeholders = ids.joinToString(",") { "?" }
        AppLogger.context.contentResolver.delete(
            uri("events"),
            "_id IN ($placeholders)",
            ids.map { it.toString() }.toTypedArray()
        )
    }

    /**
     * Posts the logs as one JSON array to the report server.
     */
    private fun send(url: String, logs: List<String>) {
        // Each stored item is already a JSON object, so joining them gives an array: {"a":1} and
        // {"b":2} become [{"a":1},{"b":2}].
        val payload = logs.joinToString(",", "[", "]").toByteArray(Charsets.UTF_8)
        val connection: HttpURLConnection
        val code: Int
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(payload) }
            code = connection.responseCode
        } catch (e: IOException) {
            throw ConnectErrorException(e)
        }
        try {
            // Any status outside 200 to 299 is an error; the error body, when it can be read, goes
            // into ResponseErrorException along with the code.
            if (code !in 200..299) {
                val error = try {
                    connection.errorStream?.bufferedReader()?.use { it.readText() }
                } catch (e: IOException) {
                    null
                }
                throw ResponseErrorException(error, code)
            }
            LogUtils.internalLogger().debug("flush: ${logs.size} logs sent to $url")
        } finally {
            connection.disconnect()
        }
    }
}
