/*
 * Persists bookmark rows in the SQLite `bookmark` table through a Room database, mapping each
 * BookmarkEntity to seven columns and back. The constructor builds five statement adapters over
 * the same database. Three are inserts that differ only in conflict handling (abort, replace,
 * ignore); the other two are a delete and an update that both match rows on custId, liqidSeq and
 * cntsSeq. Every write method wraps its adapter call in a transaction, marks it successful only
 * after all entities are processed and ends it in finally, so a thrown error rolls back the whole
 * batch. Reads bind the query arguments, walk a cursor by column name and rebuild entities,
 * converting the two time columns through DateTimeConverter.
 */
package com.nhn.android.navertv.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nhn.android.navertv.base.db.converter.DateTimeConverter;
import com.nhn.android.navertv.base.db.entity.BookmarkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Shared database handle: every adapter below and every query runs against it, and it supplies
   * the transaction calls each method uses.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert: with OR ABORT a constraint conflict throws, so the calling method never reaches
   * setTransactionSuccessful and the batch is rolled back.
   */
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  /**
   * Used by insertOrUpdate; OR REPLACE removes a conflicting row and writes the new one in its
   * place.
   */
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntityReplace;

  /**
   * Used by insertOnConflictIgnore; conflicting entities are skipped while the rest of the batch
   * is still written.
   */
  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntityIgnore;

  /**
   * Deletes by the three-column match on custId, liqidSeq and cntsSeq; the entity's uuid plays no
   * part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __deletionAdapterOfBookmarkEntity;

  /**
   * Rewrites all seven columns of the row matched by the same three columns the delete adapter
   * uses.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarkEntity> __updateAdapterOfBookmarkEntity;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bookmark` (`_id`,`custId`,`liqidSeq`,`cntsSeq`,`lastPlayTpnt`,`local_saved_time`,`server_saved_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Parameter positions follow the column list in the query: 1 `_id` from uuid, 2 custId
        // from userId, 3 liqidSeq from purchaseId, 4 cntsSeq from contentsSeq, 5 lastPlayTpnt.
        // Null strings go through bindNull so the column stores SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // The three numeric fields are bound directly, with no null branch.
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getContentsSeq());
        stmt.bindLong(5, value.getLastPlayedTimeInSeconds());
        final Long _tmp;
        // Dates become Long timestamps through DateTimeConverter; when it yields null the column
        // stays NULL, which the read methods turn back into a null date via toDate.
        _tmp = DateTimeConverter.toTimestamp(value.getLocalSavedTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTimeConverter.toTimestamp(value.getServerSavedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // Same column order and binding as the plain insert; only the conflict clause differs, so a
    // change to the column list has to be repeated in all three insert adapters and in the update
    // adapter.
    this.__insertionAdapterOfBookmarkEntityReplace = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bookmark` (`_id`,`custId`,`liqidSeq`,`cntsSeq`,`lastPlayTpnt`,`local_saved_time`,`server_saved_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getContentsSeq());
        stmt.bindLong(5, value.getLastPlayedTimeInSeconds());
        final Long _tmp;
        _tmp = DateTimeConverter.toTimestamp(value.getLocalSavedTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTimeConverter.toTimestamp(value.getServerSavedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfBookmarkEntityIgnore = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `bookmark` (`_id`,`custId`,`liqidSeq`,`cntsSeq`,`lastPlayTpnt`,`local_saved_time`,`server_saved_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getContentsSeq());
        stmt.bindLong(5, value.getLastPlayedTimeInSeconds());
        final Long _tmp;
        _tmp = DateTimeConverter.toTimestamp(value.getLocalSavedTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTimeConverter.toTimestamp(value.getServerSavedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the three match columns are bound; the entity's other fields need not agree with
        // the stored row for it to be deleted.
        return "DELETE FROM `bookmark` WHERE `custId` = ? AND `liqidSeq` = ? AND `cntsSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getPurchaseId());
        stmt.bindLong(3, value.getContentsSeq());
      }
    };
    this.__updateAdapterOfBookmarkEntity = new EntityDeletionOrUpdateAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten parameters: 1 to 7 set the new values and 8 to 10 pick the row. Both halves come
        // from the same entity, so the match columns are rewritten with the values they already
        // hold, and an entity whose key matches no stored row updates nothing and adds 0 to the
        // count.
        return "UPDATE OR ABORT `bookmark` SET `_id` = ?,`custId` = ?,`liqidSeq` = ?,`cntsSeq` = ?,`lastPlayTpnt` = ?,`local_saved_time` = ?,`server_saved_time` = ? WHERE `custId` = ? AND `liqidSeq` = ? AND `cntsSeq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getPurchaseId());
        stmt.bindLong(4, value.getContentsSeq());
        stmt.bindLong(5, value.getLastPlayedTimeInSeconds());
        final Long _tmp;
        _tmp = DateTimeConverter.toTimestamp(value.getLocalSavedTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTimeConverter.toTimestamp(value.getServerSavedTime());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // The WHERE values repeat the key fields bound at positions 2 to 4; for example userId
        // "a", purchaseId 5 and contentsSeq 9 target only the row with custId 'a', liqidSeq 5 and
        // cntsSeq 9.
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getPurchaseId());
        stmt.bindLong(10, value.getContentsSeq());
      }
    };
  }

  @Override
  public int delete(final BookmarkEntity... entities) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and sums the affected-row counts. Deleting
      // three entities of which only one is stored returns 1, and an empty array returns 0.
      _total += __deletionAdapterOfBookmarkEntity.handleMultiple(entities);
      // Reached only if no delete threw; without this call endTransaction rolls the deletions
      // back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the vararg delete, with identical transaction handling.
   */
  @Override
  public int delete(final List<? extends BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfBookmarkEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BookmarkEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict on any entity throws out of insert before setTransactionSuccessful, so
      // endTransaction also discards the entities already written in this call.
      __insertionAdapterOfBookmarkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final BookmarkEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows that clash with a stored row under a constraint are left unchanged. No count is
      // returned, so the caller cannot tell which entities were skipped.
      __insertionAdapterOfBookmarkEntityIgnore.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final List<? extends BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntityIgnore.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final BookmarkEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced whole, so fields the new entity leaves null overwrite the
      // stored values.
      __insertionAdapterOfBookmarkEntityReplace.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntityReplace.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BookmarkEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the changed rows across all entities; an entity matching no row adds 0.
      _total += __updateAdapterOfBookmarkEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends BookmarkEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfBookmarkEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one bookmark by userId, purchaseId and contentsSeq. Unlike the list queries, it reads
   * without an explicit transaction.
   */
  @Override
  public BookmarkEntity getBookmark(String userId, int purchaseId, int contentsSeq) {
    final String _sql = "SELECT * FROM bookmark WHERE custId = ? AND liqidSeq = ? AND cntsSeq = ?";
    // The 3 is the number of `?` placeholders; the acquired query object is pooled and handed back
    // by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null userId binds NULL, and `custId = NULL` is never true in SQL, so a null userId finds
    // no row and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, purchaseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, contentsSeq);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "custId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
      final int _cursorIndexOfContentsSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "cntsSeq");
      final int _cursorIndexOfLastPlayedTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTpnt");
      final int _cursorIndexOfLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_saved_time");
      final int _cursorIndexOfServerSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_saved_time");
      final BookmarkEntity _result;
      // Only the first matching row is read; with no match the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        final int _tmpContentsSeq;
        _tmpContentsSeq = _cursor.getInt(_cursorIndexOfContentsSeq);
        // The constructor takes the three match fields; uuid, play time and both dates are filled
        // in afterwards through setters.
        _result = new BookmarkEntity(_tmpUserId,_tmpPurchaseId,_tmpContentsSeq);
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setLastPlayedTimeInSeconds(_cursor.getInt(_cursorIndexOfLastPlayedTimeInSeconds));
        final Long _tmp;
        // getLong cannot return null, so isNull is checked first; this keeps a NULL column a null
        // date instead of a number passed to toDate.
        if (_cursor.isNull(_cursorIndexOfLocalSavedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLocalSavedTime);
        }
        _result.setLocalSavedTime(DateTimeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerSavedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfServerSavedTime);
        }
        _result.setServerSavedTime(DateTimeConverter.toDate(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of every user, in no guaranteed order. The read runs inside a transaction so
   * the whole scan sees one consistent state.
   */
  @Override
  public List<BookmarkEntity> getBookmarks() {
    final String _sql = "SELECT * FROM bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "custId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfContentsSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "cntsSeq");
        final int _cursorIndexOfLastPlayedTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTpnt");
        final int _cursorIndexOfLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_saved_time");
        final int _cursorIndexOfServerSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_saved_time");
        // Pre-sized to the cursor's row count; an empty table gives an empty list, never null.
        final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BookmarkEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          final int _tmpContentsSeq;
          _tmpContentsSeq = _cursor.getInt(_cursorIndexOfContentsSeq);
          _item = new BookmarkEntity(_tmpUserId,_tmpPurchaseId,_tmpContentsSeq);
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _item.setLastPlayedTimeInSeconds(_cursor.getInt(_cursorIndexOfLastPlayedTimeInSeconds));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLocalSavedTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLocalSavedTime);
          }
          _item.setLocalSavedTime(DateTimeConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfServerSavedTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfServerSavedTime);
          }
          _item.setServerSavedTime(DateTimeConverter.toDate(_tmp_1));
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; the transaction wrote nothing, so
        // ending it just releases it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same mapping as getBookmarks() but filtered on custId; a null userId matches no row and yields
   * an empty list.
   */
  @Override
  public List<BookmarkEntity> getBookmarks(String userId) {
    final String _sql = "SELECT * FROM bookmark WHERE custId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "custId");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "liqidSeq");
        final int _cursorIndexOfContentsSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "cntsSeq");
        final int _cursorIndexOfLastPlayedTimeInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTpnt");
        final int _cursorIndexOfLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_saved_time");
        final int _cursorIndexOfServerSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "server_saved_time");
        final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BookmarkEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          final int _tmpContentsSeq;
          _tmpContentsSeq = _cursor.getInt(_cursorIndexOfContentsSeq);
          _item = new BookmarkEntity(_tmpUserId,_tmpPurchaseId,_tmpContentsSeq);
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _item.setLastPlayedTimeInSeconds(_cursor.getInt(_cursorIndexOfLastPlayedTimeInSeconds));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLocalSavedTime)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLocalSavedTime);
          }
          _item.setLocalSavedTime(DateTimeConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfServerSavedTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfServerSavedTime);
          }
          _item.setServerSavedTime(DateTimeConverter.toDate(_tmp_1));
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no required converter instances; DateTimeConverter is called here only through its
   * static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
