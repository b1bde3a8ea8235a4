/*
 * Exposes the SDK's SQLite log buffer and three single-value settings to other components through
 * Android's content provider interface. onCreate registers four paths under the application
 * package name plus ".NeloDataContentProvider", creates the NeloDbHelper and loads the cache-size
 * setting. The "events" path reads and writes rows of the events table. The "events_cache_size",
 * "install_id" and "project_version" paths are read as one-row cursors from buildCursor and
 * written through applyValues. Each entry point first checks dbWritable, and a SQLiteException
 * caught around database access sets it to false, after which calls return empty results. Errors
 * are logged through the internal logger, not thrown.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.persistent.PersistentCacheManager
import com.naver.nelo.sdk.android.persistent.PersistentCacheSize
import com.naver.nelo.sdk.android.utils.KeyValidator
import com.naver.nelo.sdk.android.buffer.BufferCrypto as EncryptedFileHelper
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.UUID

/**
 * ContentProvider operation class.
 *
 */
class NeloDataContentProvider : ContentProvider() {
    /**
     * These are the codes uriMatcher.match returns for the four registered paths. An unregistered
     * uri yields UriMatcher.NO_MATCH (-1), which matches none of them.
     */
    companion object ProviderCompanion {
        const val MATCH_EVENTS = 1
        const val MATCH_EVENTS_CACHE_SIZE = 2
        const val MATCH_INSTALL_ID  = 3
        const val MATCH_PROJECT_VERSION  = 4
    }

    /**
     * Starts empty, and paths are added only in onCreate, so before that every match returns
     * NO_MATCH.
     */
    var uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    var dbHelper: NeloDbHelper? = null
    /**
     * Nothing in this class sets it back to true, so once any access fails with SQLiteException,
     * the instance stays disabled.
     */
    var dbWritable = true
    /**
     * Assigned at the end of onCreate. If onCreate failed earlier, reading it throws, and the
     * calling paths catch that as an Exception.
     */
    lateinit var persistentCacheSize: PersistentCacheSize

    /**
     * The platform invokes onCreate from within super.attachInfo, so AppLogger.init runs after
     * onCreate. A null context throws here because of the !!.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        AppLogger.init(context!!)
    }

    /**
     * Wraps the per-row insert calls in one transaction on the helper's writable database. result
     * is set to values.size before the loop and kept even when insert rejects rows, so the count
     * reports rows attempted, not rows stored.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        if (!dbWritable) {
           LogUtils.internalLogger().warn("bulkInsert: The current DB is not writable! ")
           return 0
        }

        var db: SQLiteDatabase? = null
        var result = 0
        try {
            try {
                db = dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                dbWritable = false
                LogUtils.internalLogger().warn("db for bulk insert turn not writable", e)
                return 0
            }
            // If an exception escapes the loop, setTransactionSuccessful is skipped, and
            // endTransaction in finally rolls back the rows inserted so far.
            db!!.beginTransaction()
            val numValues = values.size
            result = numValues
            for (i in 0 until numValues) {
                insert(uri, values[i])
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("db bulk insert error", e)
        } finally {
            // db is null only when opening failed. That path already returned, but finally still
            // runs, hence the safe call.
            db?.endTransaction()
        }
        return result
    }

    /**
     * Only the events path deletes; any other uri returns 0 without touching the database.
     * selection and selectionArgs pass through unchanged, so a null selection deletes every row.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        if (!dbWritable) {
            LogUtils.internalLogger().warn("delete: The current DB is not writable! ")
            return 0
        }

        var result = 0
        try {
            if (MATCH_EVENTS == uriMatcher.match(uri)) {
                try {
                    result = dbHelper!!.writableDatabase.delete("events", selection, selectionArgs)
                } catch (e: SQLiteException) {
                    dbWritable = false
                    LogUtils.internalLogger().warn("db for delete turn not writable", e)
                }
            }
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("db delete error", e)
        }

        return result
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Returns the input uri unchanged for every rejected or failed insert. Non-events codes go to
     * applyValues; an unregistered uri reaches it too but matches no branch there, so nothing is
     * written.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (!dbWritable) {
            LogUtils.internalLogger().warn("insert: The current DB is not writable! ")
            return uri
        }

        if (values == null || values.size() == 0) {
            LogUtils.internalLogger().warn("insert: ContentValues error!")
            return uri
        }

        try {
            val uriType = uriMatcher.match(uri)
            if (uriType != MATCH_EVENTS) {
                applyValues(uriType, uri, values)
            } else {
                var db: SQLiteDatabase? = null
                try {
                    db = dbHelper!!.writableDatabase
                } catch (e: SQLiteException) {
                    dbWritable = false
                    LogUtils.internalLogger().warn("db for insert turn not writable", e)
                    return uri
                }
                // All five NOT NULL columns of the events schema other than _id must be present.
                // Example: values without created_at are refused with a warning. If SQLite still
                // rejects the row, db.insert returns -1 and the returned uri ends in /-1.
                if (values.containsKey("data") &&
                    values.containsKey("upload_mark") &&
                    values.containsKey("created_at") &&
                    values.containsKey("url") &&
                    values.containsKey("log_type")
                ) {
                    val newId = db!!.insert("events", "_id", values)
                    return ContentUris.withAppendedId(uri, newId)
                } else {
                    LogUtils.internalLogger().warn("insert: ContentValues missing necessary key! ")
                    return uri
                }
            }
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("db insert error", e)
        }

        return uri
    }

    /**
     * The authority is the package name plus a suffix, e.g. com.example.app gives
     * com.example.app.NeloDataContentProvider. The fixed fallback name is used when packageName
     * throws UnsupportedOperationException. Always returns true, even when setup failed, so later
     * calls rely on their own error handling.
     */
    override fun onCreate(): Boolean {
        try {
            context?.let { contextNotNull ->
                var authorityInner: String? = null
                try {
                    authorityInner = contextNotNull.applicationContext.packageName
                } catch (e: UnsupportedOperationException) {
                    authorityInner = "com.naver.nelo.sdk.android.test"
                }
                authorityInner += ".NeloDataContentProvider"
                uriMatcher.addURI(
                    authorityInner,
                    "events",
                    MATCH_EVENTS
                )
                uriMatcher.addURI(
                    authorityInner,
                    "events_cache_size",
                    MATCH_EVENTS_CACHE_SIZE
                )
                uriMatcher.addURI(
                    authorityInner,
                    "project_version",
                    MATCH_PROJECT_VERSION
                )
                uriMatcher.addURI(
                    authorityInner,
                    "install_id",
                    MATCH_INSTALL_ID
                )
                dbHelper = NeloDbHelper(contextNotNull)
            }
            context?.let {
                PersistentCacheManager.init(it)
            }
            // A null or differently typed cache makes this cast throw. The catch below only logs
            // it, leaving persistentCacheSize unassigned.
            persistentCacheSize = PersistentCacheManager.readOnlyCache("logs_cache_size") as PersistentCacheSize
        } catch (e: Exception) {
            LogUtils.internalLogger().error("NeloDataContentProvider, onCreate error", e)
        }
        return true
    }

    /**
     * Non-events paths get a one-row cursor from buildCursor, with selection reused as its hash
     * argument. Events queries go straight to the events table with no grouping. Returns null when
     * disabled or on any error.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        if (!dbWritable) {
            LogUtils.internalLogger().warn("query: The current DB is not available! ")
            return null
        }

        var result: Cursor? = null
        try {
            val uriType = uriMatcher.match(uri)
            if (uriType != MATCH_EVENTS) {
                result = buildCursor(uriType, selection)
            } else {
                try {
                    result = dbHelper!!.writableDatabase.query(
                        "events",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                    )
                } catch (e: SQLiteException) {
                    dbWritable = false
                    LogUtils.internalLogger().warn("db for query turn not writable", e)

                }
            }
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("db query error", e)
        }
        return result
    }

    /**
     * Always updates the events table: uriMatcher is not consulted, so the uri path does not
     * change the target.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        if (!dbWritable) {
            LogUtils.internalLogger().warn("update: The current DB is not writable! ")
            return 0
        }

        var result = 0
        try {
            val db: SQLiteDatabase
            try {
                db = dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                dbWritable = false
                LogUtils.internalLogger().warn("db for update turn not writable", e)
                return 0
            }
            result = db.update("events", values, selection, selectionArgs)
        } catch (e: Exception) {
            LogUtils.internalLogger().warn("db update error", e)
        }
        return result
    }

    /**
     * Builds a one-column, one-row cursor whose column is named after the path and whose value
     * comes from that path's store. For an unmatched code, both stay null.
     */
    private fun buildCursor(uriType: Int, hash: String?): Cursor {
        // hash param only for project version
        var columnName: String? = null
        var value: Any? = null
        when (uriType) {
            MATCH_EVENTS_CACHE_SIZE -> {
                columnName = "events_cache_size"
                value = persistentCacheSize.value()
            }
            MATCH_INSTALL_ID -> {
                // Locking on the companion serializes install-id requests in this process. Two
                // callers therefore cannot both find no file and each create a different id.
                synchronized(ProviderCompanion) {
                    columnName = "install_id"
                    val installFile = LogUtils.getNeloInstallIdFile(context!!)
                    value = if (installFile.exists()) { // read from file
                        // When the file exists, the stored id is read back, with "-" passed as
                        // nullValue.
                        EncryptedFileHelper.readFileOrDefault(context?.let { contextIns ->
                            LogUtils.getNeloInstallIdFile(contextIns)
                        }, nullValue = "-")
                    } else { // write a new one
                        // On first request, a random UUID is passed to KeyValidator.getInstallKey.
                        // The result is saved encrypted only when it is non-empty, but it is
                        // returned either way, and AppLogger.ready is set first.
                        AppLogger.ready = true
                        KeyValidator.getInstallKey(UUID.randomUUID(), "-").also {
                            if (!TextUtils.isEmpty(it)) {
                                EncryptedFileHelper.saveEncryptedFile(
                                    it,
                                    LogUtils.getNeloInstallIdFile(context!!)
                                )
                            }
                        }
                    }
                }
            }
            MATCH_PROJECT_VERSION -> {
                columnName = "project_version"
                // hash comes from query's selection and must be non-null. Otherwise the
                // NullPointerException is caught in query and null is returned. Its Base64 form
                // locates the version file, so each project token has its own file.
                value = EncryptedFileHelper.readFileOrDefault(
                    context?.let {
                        LogUtils.projectVersionFile(
                            it,
                            EncryptedFileHelper.encodeUtf8Base64(hash!!)
                        )
                    },
                    nullValue = "NoSavedVersion",
                )
            }
        }
        // Exactly one row is added, so a reader takes the value from the first row of the single
        // column.
        return MatrixCursor(arrayOf(columnName)).also { matrixCursor ->
            matrixCursor.addRow(arrayOf(value))
        }
    }

    /**
     * Write side of buildCursor: each path stores the value found under the key named like the
     * path. project_version also needs project_token, which picks the file the same way query's
     * hash does. Unmatched codes are ignored.
     */
    private fun applyValues(uriType: Int, uri: Uri, values: ContentValues) {
        when (uriType) {
            MATCH_EVENTS_CACHE_SIZE -> persistentCacheSize.setValue(values.getAsLong("events_cache_size"))
            MATCH_INSTALL_ID -> {
                val installFile = values.getAsString("install_id")
                EncryptedFileHelper.saveEncryptedFile(
                    installFile,
                    LogUtils.getNeloInstallIdFile(context!!)
                )
            }
            MATCH_PROJECT_VERSION -> {
                val version = values.getAsString("project_version")
                EncryptedFileHelper.saveEncryptedFile(
                    version,
                    LogUtils.projectVersionFile(
                        context!!,
                        EncryptedFileHelper.encodeUtf8Base64(values.getAsString("project_token"))
                    )
                )
            }
        }
    }
}
