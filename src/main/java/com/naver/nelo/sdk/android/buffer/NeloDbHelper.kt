/*
 * Creates and opens the SQLite database file "nelologdata" that holds the provider's events table.
 * onCreate makes the events table and an index on created_at when the file is first created.
 * onUpgrade drops the table and rebuilds both, so any buffered rows are discarded whenever the
 * version passed to SQLiteOpenHelper, 1 here, is raised.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.naver.nelo.sdk.android.logger.info
import com.naver.nelo.sdk.android.utils.LogUtils

/**
 * DB operation class.
 *
 */
class NeloDbHelper(context: Context?) :
    SQLiteOpenHelper(
        context,
        "nelologdata",
        null,
        1
    ) {

    companion object {
        // 這個 class 有關 SQL 的語法，我們把 SQL 的語法放在這
        private const val CREATE_TABLE_SQL =
            "CREATE TABLE events (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "data TEXT NOT NULL, " +
                "url TEXT NOT NULL, " +
                "log_type INTEGER NOT NULL, " +
                "upload_mark INTEGER NOT NULL, " +
                "created_at INTEGER NOT NULL);"
        private const val CREATE_INDEX_SQL =
            "CREATE INDEX IF NOT EXISTS time_idx ON events" +
                " (created_at);"
    }

    override fun onCreate(db: SQLiteDatabase) {
        LogUtils.internalLogger().info("Creating a new Nelo DB")
        db.execSQL(CREATE_TABLE_SQL)
        db.execSQL(CREATE_INDEX_SQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        LogUtils.internalLogger().info("Upgrading")
        // Dropping the table also removes time_idx, so the two statements below recreate the whole
        // schema.
        db.execSQL("DROP TABLE IF EXISTS events")
        db.execSQL(CREATE_TABLE_SQL)
        db.execSQL(CREATE_INDEX_SQL)
    }
}
