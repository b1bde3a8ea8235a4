/*
 * Implements FileMigrationDao on top of a RoomDatabase. The constructor builds five statement
 * adapters (abort-on-conflict insert, insert-or-replace, insert-or-ignore, delete and update) that
 * bind a FileMigrationEntity's fields to SQL placeholders. Each write method wraps a single
 * adapter call in one database transaction. Rows in file_migration are looked up, deleted and
 * updated by the pair source_uri and destination_path. task_step is stored as an int index from
 * FileMigrationTaskStepConverter and turned back into a FileMigrationTaskStep on read.
 */
package com.nhn.android.navertv.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nhn.android.navertv.base.db.converter.FileMigrationTaskStepConverter;
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity;
import com.nhn.android.navertv.base.storage.migration.FileMigrationTaskStep;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileMigrationDao_Impl implements FileMigrationDao {
  // Shared by every adapter and method; all reads and writes, and their transactions, run against
  // this one database.
  private final RoomDatabase __db;

  // Backs insert(); with OR ABORT a constraint conflict throws, so the caller's transaction is
  // never marked successful and rolls back.
  private final EntityInsertionAdapter<FileMigrationEntity> __insertAdapter;

  // Backs insertOrUpdate(); OR REPLACE deletes any row that conflicts with the new one and then
  // inserts it.
  private final EntityInsertionAdapter<FileMigrationEntity> __insertOrReplaceAdapter;

  // Backs insertOnConflictIgnore(); with OR IGNORE a conflicting entity is skipped without an
  // error and the rest of the batch continues.
  private final EntityInsertionAdapter<FileMigrationEntity> __insertOrIgnoreAdapter;

  // Matches rows by source_uri and destination_path, not by _id.
  private final EntityDeletionOrUpdateAdapter<FileMigrationEntity> __deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<FileMigrationEntity> __updateAdapter;

  public FileMigrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<FileMigrationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: 1 source_uri, 2 destination_path, 3 task_step,
        // 4 _id. All three insert adapters use the same order, so adding or reordering a column
        // means changing every bind method.
        return "INSERT OR ABORT INTO `file_migration` (`source_uri`,`destination_path`,`task_step`,`_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMigrationEntity value) {
        // A null getter value is bound as SQL NULL rather than passed to bindString.
        if (value.getSourceUriString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationPath());
        }
        // task_step has no null branch. It is always bound as the converter's long index, so
        // whatever toIndex returns for the entity's step is what gets stored.
        stmt.bindLong(3, FileMigrationTaskStepConverter.toIndex(value.getTaskStep()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
      }
    };
    this.__insertOrReplaceAdapter = new EntityInsertionAdapter<FileMigrationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `file_migration` (`source_uri`,`destination_path`,`task_step`,`_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMigrationEntity value) {
        if (value.getSourceUriString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationPath());
        }
        stmt.bindLong(3, FileMigrationTaskStepConverter.toIndex(value.getTaskStep()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
      }
    };
    this.__insertOrIgnoreAdapter = new EntityInsertionAdapter<FileMigrationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `file_migration` (`source_uri`,`destination_path`,`task_step`,`_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMigrationEntity value) {
        if (value.getSourceUriString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationPath());
        }
        stmt.bindLong(3, FileMigrationTaskStepConverter.toIndex(value.getTaskStep()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
      }
    };
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<FileMigrationEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `= NULL` never matches, so an entity whose source URI or destination path is
        // null removes no row and adds 0 to the delete count.
        return "DELETE FROM `file_migration` WHERE `source_uri` = ? AND `destination_path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMigrationEntity value) {
        if (value.getSourceUriString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationPath());
        }
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<FileMigrationEntity>(__db) {
      @Override
      public String createQuery() {
        // SET writes all four columns, while WHERE uses the key taken from the same entity.
        // source_uri and destination_path are therefore rewritten to the values they were matched
        // on, and in effect only task_step and _id change.
        return "UPDATE OR ABORT `file_migration` SET `source_uri` = ?,`destination_path` = ?,`task_step` = ?,`_id` = ? WHERE `source_uri` = ? AND `destination_path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMigrationEntity value) {
        if (value.getSourceUriString() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationPath());
        }
        stmt.bindLong(3, FileMigrationTaskStepConverter.toIndex(value.getTaskStep()));
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // Indexes 5 and 6 bind the key again for the WHERE clause, after the four SET values.
        if (value.getSourceUriString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceUriString());
        }
        if (value.getDestinationPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDestinationPath());
        }
      }
    };
  }

  // Returns an empty list: this DAO declares no type converters that must be supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FileMigrationEntity getFileMigrationEntity(final String srcUriString,
      final String dstPath) {
    // The 2 passed to acquire is the number of placeholders in the query; it must match the
    // bindings below. The statement comes from a pool and is given back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n            SELECT * FROM file_migration\n            WHERE source_uri = ?\n            AND destination_path = ?\n        ", 2);
    int _argIndex = 1;
    if (srcUriString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srcUriString);
    }
    _argIndex = 2;
    if (dstPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dstPath);
    }
    // Checked before the query runs, as in every method here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before reading. If a column is missing from the
      // result, this throws instead of reading the wrong field.
      final int _cursorIndexOfSourceUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "source_uri");
      final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_path");
      final int _cursorIndexOfTaskStep = CursorUtil.getColumnIndexOrThrow(_cursor, "task_step");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final FileMigrationEntity _result;
      // Only the first row is read. An empty result returns null, and if more rows match the pair,
      // the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpSourceUriString;
        if (_cursor.isNull(_cursorIndexOfSourceUriString)) {
          _tmpSourceUriString = null;
        } else {
          _tmpSourceUriString = _cursor.getString(_cursorIndexOfSourceUriString);
        }
        final String _tmpDestinationPath;
        if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
          _tmpDestinationPath = null;
        } else {
          _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
        }
        final FileMigrationTaskStep _tmpTaskStep;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaskStep);
        _tmpTaskStep = FileMigrationTaskStepConverter.toFileMigrationTaskStep(_tmp);
        // The constructor takes only the source URI, destination path and step. The _id column is
        // read separately and applied through setUuid.
        _result = new FileMigrationEntity(_tmpSourceUriString,_tmpDestinationPath,_tmpTaskStep);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether reading succeeds or throws, so the cursor is always closed and the pooled
      // statement released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final FileMigrationEntity... entities) {
    // handleMultiple adds up the rows changed by each entity's DELETE. For example, three entities
    // of which only two match existing rows give 2.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    // The whole batch runs in one transaction. If any statement throws, setTransactionSuccessful
    // is skipped and endTransaction rolls everything back. For example, with three entities where
    // the second conflicts under OR ABORT, none of the three is kept.
    __db.beginTransaction();
    try {
      _total += __deleteAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public void insert(final FileMigrationEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the OR ABORT adapter, so a duplicate key fails the whole call.
      __insertAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final FileMigrationEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insert(), conflicts here do not throw, so the transaction commits with only the
      // non-conflicting entities.
      __insertOrIgnoreAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final FileMigrationEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced as a whole, including its task_step and _id.
      __insertOrReplaceAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FileMigrationEntity... entities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity with no matching source_uri and destination_path adds 0, so a return of 0 means
      // nothing was updated.
      _total += __updateAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // The List overloads repeat the varargs versions, with the same adapter, the same single
  // transaction and the same count.
  @Override
  public int delete(final List<? extends FileMigrationEntity> entities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Summed the same way as the varargs delete; an empty list returns 0.
      _total += __deleteAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public void insert(final List<? extends FileMigrationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR ABORT behaviour as the varargs insert: one conflict rolls back the whole list.
      __insertAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final List<? extends FileMigrationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting entities in the list are skipped and the rest are committed.
      __insertOrIgnoreAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends FileMigrationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same replace-on-conflict behaviour as the varargs insertOrUpdate.
      __insertOrReplaceAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends FileMigrationEntity> entities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts only rows matched by each entity's own source_uri and destination_path pair.
      _total += __updateAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }
}
