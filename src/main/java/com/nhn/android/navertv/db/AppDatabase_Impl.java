/*
 * Binds the app database to four SQLite tables: content, download, bookmark and push. Download
 * rows point to content rows by user and sequence keys. createOpenHelper gives a RoomOpenHelper
 * delegate to the configured open-helper factory. Through that delegate the tables are created on
 * a fresh file, dropped on destructive migration and checked column by column against the expected
 * schema; on every open, foreign keys are switched on and the invalidation tracker is started.
 * Each DAO getter builds its implementation once per database instance and then reuses it, and
 * clearAllTables empties all tables in one transaction before compacting the file.
 */
package com.nhn.android.navertv.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.nhn.android.navertv.db.dao.BookmarkDao;
import com.nhn.android.navertv.db.dao.BookmarkDao_Impl;
import com.nhn.android.navertv.db.dao.ContentDao;
import com.nhn.android.navertv.db.dao.ContentDao_Impl;
import com.nhn.android.navertv.db.dao.DownloadDao;
import com.nhn.android.navertv.db.dao.DownloadDao_Impl;
import com.nhn.android.navertv.db.dao.PushDao;
import com.nhn.android.navertv.db.dao.PushDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter. volatile lets the getter's
  // unsynchronized first check see a DAO that another thread built.
  private volatile ContentDao _contentDao;

  private volatile DownloadDao _downloadDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile PushDao _pushDao;

  // Deletes every row of all four tables, then checkpoints the write-ahead log and vacuums so the
  // freed pages leave the file. The first line checks that the caller is not on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys holds constraint checks until commit and resets when the transaction
        // ends, so it has to be set after beginTransaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // download is emptied before content because download references content with ON DELETE NO
      // ACTION. By commit, no download row may point at a deleted content row.
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `push`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead log pages back into the main file. Only that side
      // effect is wanted, so the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one. In that case the rows are deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Registers all four tables, with no shadow tables and no views, so that writes to any of them
  // notify observers of queries that read that table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content","download","bookmark","push");
  }

  // Builds the SQLite open helper. The 7 passed to the delegate is the schema version. The first
  // string after the delegate is the same value that createAllTables writes into
  // room_master_table; RoomOpenHelper compares it with the stored value to tell whether the file
  // matches this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // content rows are keyed by userId and liqidSeq together, so the same liqidSeq can be
        // stored once per user; _id is a plain non-null column, not the key. isOverseaPurchasable
        // and externalCaption default to 0, so an insert that omits them gets 0 instead of failing
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `liqidSeq` INTEGER NOT NULL, `sesnCntsSeq` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `epsdNo` INTEGER NOT NULL, `epsdSubTitle` TEXT, `epNoExpression` TEXT, `pstrUrl` TEXT, `lnchYmd` INTEGER, `runtime` INTEGER NOT NULL, `playStat` INTEGER NOT NULL, `category` INTEGER NOT NULL, `grdCd` TEXT NOT NULL, `repScrqlCd` TEXT NOT NULL, `prodCd` TEXT NOT NULL, `ofrCd` TEXT NOT NULL, `dnldStrtYmdt` INTEGER, `dnldEndYmdt` INTEGER, `acqrCd` TEXT NOT NULL, `subCntsQty` INTEGER NOT NULL, `preOrdrYn` INTEGER NOT NULL, `translationCode` TEXT NOT NULL, `additionalYn` INTEGER NOT NULL, `dnldState` TEXT NOT NULL, `temporaryDownloadDays` INTEGER NOT NULL, `temporaryDownloadHours` INTEGER NOT NULL, `specialState` TEXT, `isOverseaPurchasable` INTEGER NOT NULL DEFAULT 0, `movieReleaseDate` INTEGER, `externalCaption` INTEGER NOT NULL DEFAULT 0, `broadCastDate` INTEGER, PRIMARY KEY(`userId`, `liqidSeq`))");
        // download's key adds fileIdentifier to user and sequence, so one content row can own
        // several download rows. ON UPDATE CASCADE carries a changed content key into its download
        // rows. ON DELETE NO ACTION rejects deleting a content row that still has downloads, once
        // foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`download__id` TEXT NOT NULL, `download_userId` TEXT NOT NULL, `download_liqidSeq` INTEGER NOT NULL, `download_cntsSeq` INTEGER NOT NULL, `fileIdentifier` TEXT NOT NULL, `svcFileSeq` INTEGER NOT NULL, `quality` TEXT NOT NULL, `video_path` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `audio_size` INTEGER NOT NULL, `video_completed` INTEGER NOT NULL, `subtitle_path` TEXT NOT NULL, `subtitle_size` INTEGER NOT NULL, `subtitle_completed` INTEGER NOT NULL, `widevine_contents` INTEGER NOT NULL, PRIMARY KEY(`download_userId`, `download_liqidSeq`, `fileIdentifier`), FOREIGN KEY(`download_userId`, `download_liqidSeq`) REFERENCES `content`(`userId`, `liqidSeq`) ON UPDATE CASCADE ON DELETE NO ACTION )");
        // bookmark has no foreign key to content and is keyed by custId, liqidSeq and cntsSeq
        // together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`_id` TEXT NOT NULL, `custId` TEXT NOT NULL, `liqidSeq` INTEGER NOT NULL, `cntsSeq` INTEGER NOT NULL, `lastPlayTpnt` INTEGER NOT NULL, `local_saved_time` INTEGER, `server_saved_time` INTEGER, PRIMARY KEY(`custId`, `liqidSeq`, `cntsSeq`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push` (`_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `ad_alarm_agreed` INTEGER NOT NULL, `ad_alarm_local_saved_time` INTEGER, `night_ad_alarm_agreed` INTEGER NOT NULL, `night_ad_alarm_local_saved_time` INTEGER, `expired_product_alarm_agreed` INTEGER NOT NULL, `expired_product_alarm_local_saved_time` INTEGER, `reservation_alarm_agreed` INTEGER NOT NULL, `reservation_alarm_local_saved_time` INTEGER, `notice_alarm_agreed` INTEGER NOT NULL, `notice_alarm_local_saved_time` INTEGER, PRIMARY KEY(`user_id`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE keeps it at one row,
        // and later opens read it to check the stored schema hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '587a3c2a2de3701e03b18e2c36ba2bd6')");
      }

      // Removes all four tables, then notifies each callback registered on the database of the
      // destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `download`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `push`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the first creation of the file to each registered callback; the tables already
      // exist by then.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first so this object has a live connection before anything else runs.
      // SQLite leaves foreign key enforcement off on each new connection, so it is switched on at
      // every open; without it, download's reference to content would go unchecked. After that,
      // the invalidation tracker is set up on this connection, and user callbacks run last.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any full-text-search sync triggers in the file before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file. Tables are checked in the order content, download, bookmark, push. The
      // first mismatch returns false with both descriptions in the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count: 33 here, and 15, 7 and 13 for the
        // tables below.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(33);
        // Column arguments are name, type, not-null, primary-key position and default. Position 0
        // means the column is not in the key, so userId is key column 1 and liqidSeq is key column
        // 2, matching PRIMARY KEY(userId, liqidSeq).
        _columnsContent.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("liqidSeq", new TableInfo.Column("liqidSeq", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("sesnCntsSeq", new TableInfo.Column("sesnCntsSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("epsdNo", new TableInfo.Column("epsdNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("epsdSubTitle", new TableInfo.Column("epsdSubTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("epNoExpression", new TableInfo.Column("epNoExpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("pstrUrl", new TableInfo.Column("pstrUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("lnchYmd", new TableInfo.Column("lnchYmd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("runtime", new TableInfo.Column("runtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("playStat", new TableInfo.Column("playStat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("grdCd", new TableInfo.Column("grdCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("repScrqlCd", new TableInfo.Column("repScrqlCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("prodCd", new TableInfo.Column("prodCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("ofrCd", new TableInfo.Column("ofrCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("dnldStrtYmdt", new TableInfo.Column("dnldStrtYmdt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("dnldEndYmdt", new TableInfo.Column("dnldEndYmdt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("acqrCd", new TableInfo.Column("acqrCd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("subCntsQty", new TableInfo.Column("subCntsQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("preOrdrYn", new TableInfo.Column("preOrdrYn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("translationCode", new TableInfo.Column("translationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("additionalYn", new TableInfo.Column("additionalYn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("dnldState", new TableInfo.Column("dnldState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("temporaryDownloadDays", new TableInfo.Column("temporaryDownloadDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("temporaryDownloadHours", new TableInfo.Column("temporaryDownloadHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("specialState", new TableInfo.Column("specialState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isOverseaPurchasable", new TableInfo.Column("isOverseaPurchasable", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("movieReleaseDate", new TableInfo.Column("movieReleaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("externalCaption", new TableInfo.Column("externalCaption", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("broadCastDate", new TableInfo.Column("broadCastDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          // The message names the entity class and prints the expected and found schemas, so a
          // failed open shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "content(com.nhn.android.navertv.db.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(15);
        _columnsDownload.put("download__id", new TableInfo.Column("download__id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_userId", new TableInfo.Column("download_userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_liqidSeq", new TableInfo.Column("download_liqidSeq", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("download_cntsSeq", new TableInfo.Column("download_cntsSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fileIdentifier is key column 3, after download_userId and download_liqidSeq.
        _columnsDownload.put("fileIdentifier", new TableInfo.Column("fileIdentifier", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("svcFileSeq", new TableInfo.Column("svcFileSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("audio_size", new TableInfo.Column("audio_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("video_completed", new TableInfo.Column("video_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitle_path", new TableInfo.Column("subtitle_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitle_size", new TableInfo.Column("subtitle_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("subtitle_completed", new TableInfo.Column("subtitle_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("widevine_contents", new TableInfo.Column("widevine_contents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. So "NO ACTION" and "CASCADE" mirror ON DELETE NO ACTION
        // ON UPDATE CASCADE in the CREATE statement. The two lists pair by position:
        // download_userId with userId, and download_liqidSeq with liqidSeq.
        _foreignKeysDownload.add(new TableInfo.ForeignKey("content", "NO ACTION", "CASCADE", Arrays.asList("download_userId", "download_liqidSeq"), Arrays.asList("userId", "liqidSeq")));
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        if (! _infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "download(com.nhn.android.navertv.db.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(7);
        _columnsBookmark.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("custId", new TableInfo.Column("custId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("liqidSeq", new TableInfo.Column("liqidSeq", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("cntsSeq", new TableInfo.Column("cntsSeq", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("lastPlayTpnt", new TableInfo.Column("lastPlayTpnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("local_saved_time", new TableInfo.Column("local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("server_saved_time", new TableInfo.Column("server_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(com.nhn.android.navertv.db.entity.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(13);
        _columnsPush.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("ad_alarm_agreed", new TableInfo.Column("ad_alarm_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("ad_alarm_local_saved_time", new TableInfo.Column("ad_alarm_local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("night_ad_alarm_agreed", new TableInfo.Column("night_ad_alarm_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("night_ad_alarm_local_saved_time", new TableInfo.Column("night_ad_alarm_local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("expired_product_alarm_agreed", new TableInfo.Column("expired_product_alarm_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("expired_product_alarm_local_saved_time", new TableInfo.Column("expired_product_alarm_local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("reservation_alarm_agreed", new TableInfo.Column("reservation_alarm_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("reservation_alarm_local_saved_time", new TableInfo.Column("reservation_alarm_local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("notice_alarm_agreed", new TableInfo.Column("notice_alarm_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("notice_alarm_local_saved_time", new TableInfo.Column("notice_alarm_local_saved_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(_db, "push");
        if (! _infoPush.equals(_existingPush)) {
          return new RoomOpenHelper.ValidationResult(false, "push(com.nhn.android.navertv.db.entity.PushEntity).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "587a3c2a2de3701e03b18e2c36ba2bd6", "85a0ca8fecf664d32830db917e85fd81");
    // The file name comes from the configuration, and a null name gives an in-memory database. The
    // configuration's factory decides which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Double-checked locking. The unsynchronized read serves the usual case, and the second check
  // under the lock stops two threads that both passed the first check from building two DAOs. The
  // other three getters work the same way.
  @Override
  public BookmarkDao getBookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ContentDao getContentDao() {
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
  public DownloadDao getDownloadDao() {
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

  @Override
  public PushDao getPushDao() {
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
}
