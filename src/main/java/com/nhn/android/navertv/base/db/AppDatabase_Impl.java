/*
 * Implements the abstract AppDatabase on the Room runtime for six SQLite tables: content,
 * download, bookmark, push, file_migration and Billing. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, opens and validates those tables at schema version 12, then hands
 * it to the configured SQLite helper factory. The same six table names appear in clearAllTables,
 * the invalidation tracker, the CREATE statements and the schema checks, so adding or renaming a
 * table means editing all of those places together. The DAO getters each lazily build one
 * implementation per database instance, and getRequiredTypeConverters reports the converter
 * classes those implementations need.
 */
package com.nhn.android.navertv.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.nhn.android.navertv.base.billing.BillingEntityDao;
import com.nhn.android.navertv.base.billing.BillingEntityDao_Impl;
import com.nhn.android.navertv.base.db.dao.BookmarkDao;
import com.nhn.android.navertv.base.db.dao.BookmarkDao_Impl;
import com.nhn.android.navertv.base.db.dao.ContentDao;
import com.nhn.android.navertv.base.db.dao.ContentDao_Impl;
import com.nhn.android.navertv.base.db.dao.DownloadDao;
import com.nhn.android.navertv.base.db.dao.DownloadDao_Impl;
import com.nhn.android.navertv.base.db.dao.FileMigrationDao;
import com.nhn.android.navertv.base.db.dao.FileMigrationDao_Impl;
import com.nhn.android.navertv.base.db.dao.PushDao;
import com.nhn.android.navertv.base.db.dao.PushDao_Impl;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field starts null and is filled at most once by its getter; all getters lock on this
 * same instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a thread that takes the unlocked fast path in getBookmarkDao sees a fully built
     * instance; the other five DAO fields follow the same rule.
     */
    private volatile BookmarkDao _bookmarkDao;

    private volatile BillingEntityDao _billingEntityDao;

    private volatile ContentDao _contentDao;

    private volatile PushDao _pushDao;

    private volatile FileMigrationDao _fileMigrationDao;

    private volatile DownloadDao _downloadDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // all block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the RoomDatabase wrapper rather than _db directly, so
            // Room's own transaction bookkeeping and invalidation handling see it.
            super.beginTransaction();
            // Postpones foreign key checks until commit, so the delete order cannot trip the
            // download-to-content reference partway through; download is also deleted before
            // content, so no dangling rows exist even at the statement level.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `download`");
            _db.execSQL("DELETE FROM `content`");
            _db.execSQL("DELETE FROM `bookmark`");
            _db.execSQL("DELETE FROM `push`");
            _db.execSQL("DELETE FROM `file_migration`");
            _db.execSQL("DELETE FROM `Billing`");
            // Without this call, endTransaction rolls the deletes back, and the tables keep their
            // rows if any delete throws.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is closed on failure too; the checkpoint and
            // VACUUM below also run after a rollback.
            super.endTransaction();
            // A full WAL checkpoint copies committed pages back into the main database file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so if the caller already held an outer
            // transaction, the file is left unshrunk rather than the call failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table here has shadow tables, and no views are declared, so the
        // tracker watches only the plain tables listed below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Queries observed through Room are refreshed only for writes to these six names; a table
        // missing from this list would never trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content","download","bookmark","push","file_migration","Billing");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 12 passed to the Delegate is the schema version. The helper compares it with the
        // version stored in the file to decide between create, migrate or open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Primary key is (userId, liqidSeq), so the same liqidSeq can exist once per user;
                // _id is stored but is not part of the key. isOverseaPurchasable and
                // externalCaption get DEFAULT 0, which the schema check below expects as the
                // string "0".
                _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `liqidSeq` INTEGER NOT NULL, `sesnCntsSeq` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `epsdNo` INTEGER NOT NULL, `epsdSubTitle` TEXT, `epNoExpression` TEXT, `pstrUrl` TEXT, `lnchYmd` INTEGER, `runtime` INTEGER NOT NULL, `playStat` INTEGER NOT NULL, `category` INTEGER NOT NULL, `grdCd` TEXT NOT NULL, `repScrqlCd` TEXT NOT NULL, `prodCd` TEXT NOT NULL, `ofrCd` TEXT NOT NULL, `dnldStrtYmdt` INTEGER, `dnldEndYmdt` INTEGER, `acqrCd` TEXT NOT NULL, `subCntsQty` INTEGER NOT NULL, `preOrdrYn` INTEGER NOT NULL, `translationCode` TEXT NOT NULL, `additionalYn` INTEGER NOT NULL, `dnldState` TEXT NOT NULL, `temporaryDownloadDays` INTEGER NOT NULL, `temporaryDownloadHours` INTEGER NOT NULL, `specialState` TEXT, `isOverseaPurchasable` INTEGER NOT NULL DEFAULT 0, `movieReleaseDate` INTEGER, `externalCaption` INTEGER NOT NULL DEFAULT 0, `broadCastDate` INTEGER, `videoType` TEXT, PRIMARY KEY(`userId`, `liqidSeq`))");
                // Each download row is keyed by user, liqidSeq and fileIdentifier, so one content
                // row can own several file rows. The foreign key means a change to a content row's
                // userId or liqidSeq cascades into its download rows, while deleting a content row
                // that still has downloads is rejected whenever foreign keys are enforced.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`download__id` TEXT NOT NULL, `download_userId` TEXT NOT NULL, `download_liqidSeq` INTEGER NOT NULL, `download_cntsSeq` INTEGER NOT NULL, `fileIdentifier` TEXT NOT NULL, `svcFileSeq` INTEGER NOT NULL, `quality` TEXT NOT NULL, `video_path` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `audio_size` INTEGER NOT NULL, `video_completed` INTEGER NOT NULL, `subtitle_path` TEXT NOT NULL, `subtitle_size` INTEGER NOT NULL, `subtitle_completed` INTEGER NOT NULL, `widevine_contents` INTEGER NOT NULL, PRIMARY KEY(`download_userId`, `download_liqidSeq`, `fileIdentifier`), FOREIGN KEY(`download_userId`, `download_liqidSeq`) REFERENCES `content`(`userId`, `liqidSeq`) ON UPDATE CASCADE ON DELETE NO ACTION )");
                // Key is (custId, liqidSeq, cntsSeq), so saving a second position for the same
                // triple must replace or update the row rather than insert a new one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`_id` TEXT NOT NULL, `custId` TEXT NOT NULL, `liqidSeq` INTEGER NOT NULL, `cntsSeq` INTEGER NOT NULL, `lastPlayTpnt` INTEGER NOT NULL, `local_saved_time` INTEGER, `server_saved_time` INTEGER, PRIMARY KEY(`custId`, `liqidSeq`, `cntsSeq`))");
                // One row per user_id; each alarm kind has a non-null agreed flag and a nullable
                // time column next to it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `push` (`_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `ad_alarm_agreed` INTEGER NOT NULL, `ad_alarm_local_saved_time` INTEGER, `night_ad_alarm_agreed` INTEGER NOT NULL, `night_ad_alarm_local_saved_time` INTEGER, `expired_product_alarm_agreed` INTEGER NOT NULL, `expired_product_alarm_local_saved_time` INTEGER, `reservation_alarm_agreed` INTEGER NOT NULL, `reservation_alarm_local_saved_time` INTEGER, `notice_alarm_agreed` INTEGER NOT NULL, `notice_alarm_local_saved_time` INTEGER, PRIMARY KEY(`user_id`))");
                // Key is the (source_uri, destination_path) pair; _id is a plain non-null column
                // here and is not part of the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `file_migration` (`source_uri` TEXT NOT NULL, `destination_path` TEXT NOT NULL, `task_step` INTEGER NOT NULL, `_id` TEXT NOT NULL, PRIMARY KEY(`source_uri`, `destination_path`))");
                // The table name is capitalised, unlike the others, and every statement in this
                // class spells it exactly as Billing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Billing` (`order_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `in_app_item_id` TEXT NOT NULL, `total_coin_amount` INTEGER NOT NULL, `price` INTEGER NOT NULL, `billing_status` INTEGER NOT NULL, `purchase_signature` TEXT NOT NULL, `purchase_original_json` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity value that RoomOpenHelper reads back on later
                // opens. It must equal the first string passed to the RoomOpenHelper constructor,
                // or the open fails with an identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72c9f0cb5829c076a9a796075b3fc544')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the same six tables that createAllTables makes. Any registered callback is
                // told about the destructive migration only after all of them are gone.
                _db.execSQL("DROP TABLE IF EXISTS `content`");
                _db.execSQL("DROP TABLE IF EXISTS `download`");
                _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
                _db.execSQL("DROP TABLE IF EXISTS `push`");
                _db.execSQL("DROP TABLE IF EXISTS `file_migration`");
                _db.execSQL("DROP TABLE IF EXISTS `Billing`");
                // mCallbacks stays null when no callback was added to the builder, so each
                // callback loop in this delegate is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the database file was just created, after createAllTables, so
                // callbacks can seed rows into empty tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is published to the RoomDatabase before anything else runs, so code
                // that callbacks trigger can already use it.
                mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection; without this
                // line, the download-to-content key declared above would never be checked.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Installs the triggers and bookkeeping the invalidation tracker needs on this
                // connection; it has to run before queries that rely on observation.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // User onOpen callbacks run last, after foreign keys and invalidation
                        // tracking are already active.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration step runs, so the
                // steps work on tables without those triggers attached.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The last Column argument (1) marks a column declared by the entity.
                final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(34);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (1-based, with 0 meaning not in the key) and default value. Here _id is 0 and
                // userId is 1.
                _columnsContent.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                _columnsContent.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                // liqidSeq at key position 2 after userId at 1 mirrors PRIMARY KEY(`userId`,
                // `liqidSeq`). Swapping the order in the CREATE statement would fail this check.
                _columnsContent.put("liqidSeq", new TableInfo.Column("liqidSeq", "INTEGER", true, 2, null, 1));
                _columnsContent.put("sesnCntsSeq", new TableInfo.Column("sesnCntsSeq", "INTEGER", true, 0, null, 1));
                _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsContent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
                _columnsContent.put("epsdNo", new TableInfo.Column("epsdNo", "INTEGER", true, 0, null, 1));
                _columnsContent.put("epsdSubTitle", new TableInfo.Column("epsdSubTitle", "TEXT", false, 0, null, 1));
                _columnsContent.put("epNoExpression", new TableInfo.Column("epNoExpression", "TEXT", false, 0, null, 1));
                _columnsContent.put("pstrUrl", new TableInfo.Column("pstrUrl", "TEXT", false, 0, null, 1));
                _columnsContent.put("lnchYmd", new TableInfo.Column("lnchYmd", "INTEGER", false, 0, null, 1));
                _columnsContent.put("runtime", new TableInfo.Column("runtime", "INTEGER", true, 0, null, 1));
                _columnsContent.put("playStat", new TableInfo.Column("playStat", "INTEGER", true, 0, null, 1));
                _columnsContent.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
                _columnsContent.put("grdCd", new TableInfo.Column("grdCd", "TEXT", true, 0, null, 1));
                _columnsContent.put("repScrqlCd", new TableInfo.Column("repScrqlCd", "TEXT", true, 0, null, 1));
                _columnsContent.put("prodCd", new TableInfo.Column("prodCd", "TEXT", true, 0, null, 1));
                _columnsContent.put("ofrCd", new TableInfo.Column("ofrCd", "TEXT", true, 0, null, 1));
                _columnsContent.put("dnldStrtYmdt", new TableInfo.Column("dnldStrtYmdt", "INTEGER", false, 0, null, 1));
                _columnsContent.put("dnldEndYmdt", new TableInfo.Column("dnldEndYmdt", "INTEGER", false, 0, null, 1));
                _columnsContent.put("acqrCd", new TableInfo.Column("acqrCd", "TEXT", true, 0, null, 1));
                _columnsContent.put("subCntsQty", new TableInfo.Column("subCntsQty", "INTEGER", true, 0, null, 1));
                _columnsContent.put("preOrdrYn", new TableInfo.Column("preOrdrYn", "INTEGER", true, 0, null, 1));
                _columnsContent.put("translationCode", new TableInfo.Column("translationCode", "TEXT", true, 0, null, 1));
                _columnsContent.put("additionalYn", new TableInfo.Column("additionalYn", "INTEGER", true, 0, null, 1));
                _columnsContent.put("dnldState", new TableInfo.Column("dnldState", "TEXT", true, 0, null, 1));
                _columnsContent.put("temporaryDownloadDays", new TableInfo.Column("temporaryDownloadDays", "INTEGER", true, 0, null, 1));
                _columnsContent.put("temporaryDownloadHours", new TableInfo.Column("temporaryDownloadHours", "INTEGER", true, 0, null, 1));
                _columnsContent.put("specialState", new TableInfo.Column("specialState", "TEXT", false, 0, null, 1));
                // The default is given as the SQL text "0" to match DEFAULT 0 in the CREATE
                // statement; changing one without the other makes validation fail.
                _columnsContent.put("isOverseaPurchasable", new TableInfo.Column("isOverseaPurchasable", "INTEGER", true, 0, "0", 1));
                _columnsContent.put("movieReleaseDate", new TableInfo.Column("movieReleaseDate", "INTEGER", false, 0, null, 1));
                _columnsContent.put("externalCaption", new TableInfo.Column("externalCaption", "INTEGER", true, 0, "0", 1));
                _columnsContent.put("broadCastDate", new TableInfo.Column("broadCastDate", "INTEGER", false, 0, null, 1));
                _columnsContent.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0, null, 1));
                // content declares no foreign keys and no indices, so empty sets are compared; an
                // index added only in SQL would make validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
                final TableInfo _existingContent = TableInfo.read(_db, "content");
                // A mismatch here stops validation at once, so later tables are not checked and
                // the message names only this one.
                if (!_infoContent.equals(_existingContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "content(com.nhn.android.navertv.base.db.entity.ContentEntity).\n"
                            + " Expected:\n" + _infoContent + "\n"
                            + " Found:\n" + _existingContent);
                }
                // The initial capacity of 15 matches the number of download columns; it sizes the
                // map but does not limit it.
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(15);
                _columnsDownload.put("download__id", new TableInfo.Column("download__id", "TEXT", true, 0, null, 1));
                _columnsDownload.put("download_userId", new TableInfo.Column("download_userId", "TEXT", true, 1, null, 1));
                _columnsDownload.put("download_liqidSeq", new TableInfo.Column("download_liqidSeq", "INTEGER", true, 2, null, 1));
                _columnsDownload.put("download_cntsSeq", new TableInfo.Column("download_cntsSeq", "INTEGER", true, 0, null, 1));
                // fileIdentifier sits at key position 3, after download_userId (1) and
                // download_liqidSeq (2), matching the three-column key in the CREATE statement.
                _columnsDownload.put("fileIdentifier", new TableInfo.Column("fileIdentifier", "TEXT", true, 3, null, 1));
                _columnsDownload.put("svcFileSeq", new TableInfo.Column("svcFileSeq", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                _columnsDownload.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, 1));
                _columnsDownload.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("audio_size", new TableInfo.Column("audio_size", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("video_completed", new TableInfo.Column("video_completed", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("subtitle_path", new TableInfo.Column("subtitle_path", "TEXT", true, 0, null, 1));
                _columnsDownload.put("subtitle_size", new TableInfo.Column("subtitle_size", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("subtitle_completed", new TableInfo.Column("subtitle_completed", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("widevine_contents", new TableInfo.Column("widevine_contents", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are referenced table, on-delete action, on-update action, then local
                // columns and referenced columns in order. NO ACTION and CASCADE mirror ON DELETE
                // and ON UPDATE in the CREATE statement.
                _foreignKeysDownload.add(new TableInfo.ForeignKey("content", "NO ACTION", "CASCADE", Arrays.asList("download_userId", "download_liqidSeq"), Arrays.asList("userId", "liqidSeq")));
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final TableInfo _existingDownload = TableInfo.read(_db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.nhn.android.navertv.base.db.entity.DownloadEntity).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(7);
                _columnsBookmark.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                _columnsBookmark.put("custId", new TableInfo.Column("custId", "TEXT", true, 1, null, 1));
                _columnsBookmark.put("liqidSeq", new TableInfo.Column("liqidSeq", "INTEGER", true, 2, null, 1));
                // Key positions 1, 2 and 3 on custId, liqidSeq and cntsSeq match bookmark's
                // three-column key; lastPlayTpnt and the two time columns are outside it.
                _columnsBookmark.put("cntsSeq", new TableInfo.Column("cntsSeq", "INTEGER", true, 3, null, 1));
                _columnsBookmark.put("lastPlayTpnt", new TableInfo.Column("lastPlayTpnt", "INTEGER", true, 0, null, 1));
                // The saved-time columns are nullable (notNull false), unlike lastPlayTpnt, so a
                // bookmark can exist before either time is recorded.
                _columnsBookmark.put("local_saved_time", new TableInfo.Column("local_saved_time", "INTEGER", false, 0, null, 1));
                _columnsBookmark.put("server_saved_time", new TableInfo.Column("server_saved_time", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                final TableInfo _existingBookmark = TableInfo.read(_db, "bookmark");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmark(com.nhn.android.navertv.base.db.entity.BookmarkEntity).\n"
                            + " Expected:\n" + _infoBookmark + "\n"
                            + " Found:\n" + _existingBookmark);
                }
                final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(13);
                _columnsPush.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                // user_id alone is the key, at position 1, matching the single-column key of push.
                _columnsPush.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                _columnsPush.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
                _columnsPush.put("ad_alarm_agreed", new TableInfo.Column("ad_alarm_agreed", "INTEGER", true, 0, null, 1));
                // Each *_local_saved_time column is nullable while its *_agreed partner is not, as
                // in the CREATE statement.
                _columnsPush.put("ad_alarm_local_saved_time", new TableInfo.Column("ad_alarm_local_saved_time", "INTEGER", false, 0, null, 1));
                _columnsPush.put("night_ad_alarm_agreed", new TableInfo.Column("night_ad_alarm_agreed", "INTEGER", true, 0, null, 1));
                _columnsPush.put("night_ad_alarm_local_saved_time", new TableInfo.Column("night_ad_alarm_local_saved_time", "INTEGER", false, 0, null, 1));
                _columnsPush.put("expired_product_alarm_agreed", new TableInfo.Column("expired_product_alarm_agreed", "INTEGER", true, 0, null, 1));
                _columnsPush.put("expired_product_alarm_local_saved_time", new TableInfo.Column("expired_product_alarm_local_saved_time", "INTEGER", false, 0, null, 1));
                _columnsPush.put("reservation_alarm_agreed", new TableInfo.Column("reservation_alarm_agreed", "INTEGER", true, 0, null, 1));
                _columnsPush.put("reservation_alarm_local_saved_time", new TableInfo.Column("reservation_alarm_local_saved_time", "INTEGER", false, 0, null, 1));
                _columnsPush.put("notice_alarm_agreed", new TableInfo.Column("notice_alarm_agreed", "INTEGER", true, 0, null, 1));
                _columnsPush.put("notice_alarm_local_saved_time", new TableInfo.Column("notice_alarm_local_saved_time", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
                final TableInfo _existingPush = TableInfo.read(_db, "push");
                if (!_infoPush.equals(_existingPush)) {
                    return new RoomOpenHelper.ValidationResult(false, "push(com.nhn.android.navertv.base.db.entity.PushEntity).\n"
                            + " Expected:\n" + _infoPush + "\n"
                            + " Found:\n" + _existingPush);
                }
                final HashMap<String, TableInfo.Column> _columnsFileMigration = new HashMap<String, TableInfo.Column>(4);
                // Key positions 1 and 2 put source_uri before destination_path, matching PRIMARY
                // KEY(`source_uri`, `destination_path`).
                _columnsFileMigration.put("source_uri", new TableInfo.Column("source_uri", "TEXT", true, 1, null, 1));
                _columnsFileMigration.put("destination_path", new TableInfo.Column("destination_path", "TEXT", true, 2, null, 1));
                _columnsFileMigration.put("task_step", new TableInfo.Column("task_step", "INTEGER", true, 0, null, 1));
                // _id is declared last in file_migration's CREATE statement but is not part of its
                // key, so its position is 0.
                _columnsFileMigration.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFileMigration = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFileMigration = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFileMigration = new TableInfo("file_migration", _columnsFileMigration, _foreignKeysFileMigration, _indicesFileMigration);
                final TableInfo _existingFileMigration = TableInfo.read(_db, "file_migration");
                if (!_infoFileMigration.equals(_existingFileMigration)) {
                    return new RoomOpenHelper.ValidationResult(false, "file_migration(com.nhn.android.navertv.base.db.entity.FileMigrationEntity).\n"
                            + " Expected:\n" + _infoFileMigration + "\n"
                            + " Found:\n" + _existingFileMigration);
                }
                final HashMap<String, TableInfo.Column> _columnsBilling = new HashMap<String, TableInfo.Column>(9);
                // order_id is the only key column of Billing, at position 1.
                _columnsBilling.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, 1));
                _columnsBilling.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsBilling.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                _columnsBilling.put("in_app_item_id", new TableInfo.Column("in_app_item_id", "TEXT", true, 0, null, 1));
                _columnsBilling.put("total_coin_amount", new TableInfo.Column("total_coin_amount", "INTEGER", true, 0, null, 1));
                _columnsBilling.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                _columnsBilling.put("billing_status", new TableInfo.Column("billing_status", "INTEGER", true, 0, null, 1));
                _columnsBilling.put("purchase_signature", new TableInfo.Column("purchase_signature", "TEXT", true, 0, null, 1));
                _columnsBilling.put("purchase_original_json", new TableInfo.Column("purchase_original_json", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBilling = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBilling = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBilling = new TableInfo("Billing", _columnsBilling, _foreignKeysBilling, _indicesBilling);
                // The name passed to TableInfo.read must match the capitalised table name exactly,
                // as used in the CREATE statement.
                final TableInfo _existingBilling = TableInfo.read(_db, "Billing");
                if (!_infoBilling.equals(_existingBilling)) {
                    return new RoomOpenHelper.ValidationResult(false, "Billing(com.nhn.android.navertv.base.db.entity.BillingEntity).\n"
                            + " Expected:\n" + _infoBilling + "\n"
                            + " Found:\n" + _existingBilling);
                }
                // Reached only when all six tables match in columns, keys, foreign keys and
                // indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "72c9f0cb5829c076a9a796075b3fc544", "1c5f73aee3e9f57964e9929c4b5b9f5a");
        // The helper configuration carries only the context, the database name and the
        // RoomOpenHelper callback; versioning and schema checks happen inside that callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, so the concrete SQLite helper is
        // chosen outside this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the given spec map is never read and an empty
        // list is returned.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because getAutoMigrations uses no spec classes; Room has nothing to look up in the
        // builder's spec map.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. Room checks
        // these against the converters supplied to the builder when the database is initialised.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PushDao.class, PushDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FileMigrationDao.class, FileMigrationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BillingEntityDao.class, BillingEntityDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public BookmarkDao getBookmarkDao() {
        // Double-checked lazy creation: the fast path reads the volatile field without locking.
        // The second null check inside the lock stops two racing threads from each building a
        // BookmarkDao_Impl.
        if (_bookmarkDao != null) {
            return _bookmarkDao;
        } else {
            synchronized(this) {
                if(_bookmarkDao == null) {
                    // Each DAO is bound to this database instance, so all DAOs share one open
                    // helper, transaction state and invalidation tracker.
                    _bookmarkDao = new BookmarkDao_Impl(this);
                }
                return _bookmarkDao;
            }
        }
    }

    @Override
    public BillingEntityDao getBillingEntityDao() {
        // Same lazy, once-only creation as getBookmarkDao.
        if (_billingEntityDao != null) {
            return _billingEntityDao;
        } else {
            synchronized(this) {
                if(_billingEntityDao == null) {
                    _billingEntityDao = new BillingEntityDao_Impl(this);
                }
                return _billingEntityDao;
            }
        }
    }

    @Override
    public ContentDao getContentDao() {
        // Same lazy, once-only creation as getBookmarkDao.
        if (_contentDao != null) {
            return _contentDao;
        } else {
            synchronized(this) {
                if(_contentDao == null) {
                    _contentDao = new ContentDao_Impl(this);
                }
                return _contentDao;
            }
        }
    }

    @Override
    public PushDao getPushDao() {
        // Same lazy, once-only creation as getBookmarkDao.
        if (_pushDao != null) {
            return _pushDao;
        } else {
            synchronized(this) {
                if(_pushDao == null) {
                    _pushDao = new PushDao_Impl(this);
                }
                return _pushDao;
            }
        }
    }

    @Override
    public FileMigrationDao getFileMigrationDao() {
        // Same lazy, once-only creation as getBookmarkDao.
        if (_fileMigrationDao != null) {
            return _fileMigrationDao;
        } else {
            synchronized(this) {
                if(_fileMigrationDao == null) {
                    _fileMigrationDao = new FileMigrationDao_Impl(this);
                }
                return _fileMigrationDao;
            }
        }
    }

    @Override
    public DownloadDao getDownloadDao() {
        // Same lazy, once-only creation as getBookmarkDao.
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    _downloadDao = new DownloadDao_Impl(this);
                }
                return _downloadDao;
            }
        }
    }
}
