/*
 * Maps PushEntity objects to and from rows of the push table, turning each of five nested
 * PushAttribute values into an agreed flag stored as 0 or 1 and a timestamp column produced by
 * DateTimeConverter. The constructor builds one statement adapter per write mode: three inserts
 * that differ only in their conflict clause, plus a delete and an update keyed on user_id. Each
 * public write method wraps its adapter call in a database transaction, so a batch commits or
 * rolls back as a whole. getPush runs a one-parameter SELECT and rebuilds an entity from the first
 * matching row, or returns null.
 */
package com.nhn.android.navertv.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nhn.android.navertv.base.db.converter.DateTimeConverter;
import com.nhn.android.navertv.base.db.entity.PushAttribute;
import com.nhn.android.navertv.base.db.entity.PushEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public final class PushDao_Impl implements PushDao {
  /**
   * Database that every method here uses for transactions and query execution; all five adapters
   * are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert adapter: INSERT OR ABORT makes a conflicting row throw, which stops insert before
   * the transaction is marked successful.
   */
  private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity;

  /**
   * Adapter for insertOrUpdate; with INSERT OR REPLACE, SQLite deletes any stored row that
   * conflicts on a unique or primary key and then writes the new one.
   */
  private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity_1;

  /**
   * Adapter for insertOnConflictIgnore; with INSERT OR IGNORE, a conflicting entity is skipped
   * silently and the stored row is kept.
   */
  private final EntityInsertionAdapter<PushEntity> __insertionAdapterOfPushEntity_2;

  /**
   * Deletes by user_id alone, so it removes every row carrying the entity's user id, whatever its
   * other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<PushEntity> __deletionAdapterOfPushEntity;

  /**
   * Rewrites all thirteen columns of the rows whose user_id matches the entity's user id.
   */
  private final EntityDeletionOrUpdateAdapter<PushEntity> __updateAdapterOfPushEntity;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushEntity = new EntityInsertionAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders, which bind fills in column order: 1 is _id, 2 is user_id, 3 is
        // version_code, and each of the five alarms takes an agreed/time pair at 4-5, 6-7, 8-9,
        // 10-11 and 12-13.
        return "INSERT OR ABORT INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        // String columns need an explicit bindNull because bindString does not accept null;
        // user_id at index 2 follows the same pattern.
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
        // version_code is a primitive int, so it is always bound and is never NULL on write.
        stmt.bindLong(3, value.getVersionCode());
        final PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          // Booleans are stored as integers: agreed true binds 1 at index 4 and false binds 0.
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          // A null result from the converter becomes SQL NULL at index 5 instead of a number.
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          // A missing attribute writes NULL to both of its columns. getPush still builds a
          // PushAttribute from such a row, so a null attribute does not come back as null.
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_5);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_7);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_9);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Binds exactly like the adapter above; only the conflict clause in its SQL differs. Any
    // column change must therefore be made in all three insert binders and in the update binder.
    this.__insertionAdapterOfPushEntity_1 = new EntityInsertionAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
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
        stmt.bindLong(3, value.getVersionCode());
        final PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_5);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_7);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_9);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Third copy of the same insert binding, used with INSERT OR IGNORE.
    this.__insertionAdapterOfPushEntity_2 = new EntityInsertionAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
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
        stmt.bindLong(3, value.getVersionCode());
        final PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_5);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_7);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_9);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // Only user_id is matched, so deletion ignores _id and every other field of the entity
        // passed in.
        return "DELETE FROM `push` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
        // A null user id binds NULL, and since `user_id = NULL` is never true in SQL, such an
        // entity deletes no rows.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfPushEntity = new EntityDeletionOrUpdateAdapter<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1-13 set the columns in the same order as the inserts, and parameter 14
        // selects rows by user_id. Because matching is by user id rather than _id, an update can
        // also change _id.
        return "UPDATE OR ABORT `push` SET `_id` = ?,`user_id` = ?,`version_code` = ?,`ad_alarm_agreed` = ?,`ad_alarm_local_saved_time` = ?,`night_ad_alarm_agreed` = ?,`night_ad_alarm_local_saved_time` = ?,`expired_product_alarm_agreed` = ?,`expired_product_alarm_local_saved_time` = ?,`reservation_alarm_agreed` = ?,`reservation_alarm_local_saved_time` = ?,`notice_alarm_agreed` = ?,`notice_alarm_local_saved_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushEntity value) {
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
        stmt.bindLong(3, value.getVersionCode());
        final PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmp_1);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_3);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        final PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_5);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_7);
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.bindLong(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_9);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The WHERE value reuses the entity's user id, so an entity with a null user id matches no
        // row and counts 0.
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
      }
    };
  }

  /**
   * No converter instances are registered because DateTimeConverter is called through static
   * methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the vararg entities in order inside one transaction.
   */
  @Override
  public void insert(final PushEntity... push) {
    // Checks that the call is not being made inside a suspending transaction before blocking on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity.insert(push);
      // Marked only after every entity is written. If an insert throws, this step is skipped and
      // endTransaction rolls back the earlier rows of the batch.
      __db.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when an exception is thrown, so begin and end
      // calls stay balanced.
      __db.endTransaction();
    }
  }

  /**
   * Upserts inside one transaction through the REPLACE adapter; when two entities in the same
   * batch conflict on a key, the later one overwrites the earlier.
   */
  @Override
  public void insertOrUpdate(final PushEntity... push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_1.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores only the entities that do not conflict: of two entities sharing a key, only the first
   * is kept, and no exception is raised.
   */
  @Override
  public void insertOnConflictIgnore(final PushEntity... push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_2.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, summed over the entities. A duplicate entity in the array
   * adds 0 the second time, because its rows are already gone.
   */
  @Override
  public int delete(final PushEntity... push) {
    __db.assertNotSuspendingTransaction();
    // The counter starts at 0, so an empty array returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and adds up the affected-row counts.
      _total += __deletionAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Returns the number of rows changed; an entity whose user id matches no row contributes 0.
   */
  @Override
  public int update(final PushEntity... push) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * The list overloads mirror the vararg ones and share their adapters, transaction handling and
   * conflict behaviour.
   */
  @Override
  public void insert(final List<? extends PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_1.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final List<? extends PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_2.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the vararg delete: an empty list yields 0 and a failure rolls back every deletion in
   * the list.
   */
  @Override
  public int delete(final List<? extends PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Sums the rows changed across the list, and the changes are committed all together or not at
   * all.
   */
  @Override
  public int update(final List<? extends PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Returns the first push row for the user id, or null when none matches. A null userId binds
   * NULL and therefore never matches a row.
   */
  @Override
  public PushEntity getPush(final String userId) {
    final String _sql = "SELECT * FROM push WHERE user_id = ?";
    // Takes a pooled query object with one argument slot; it must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // bindNull keeps the single placeholder filled, because bindString cannot take null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, because SELECT * gives
      // no fixed column order. A missing column throws instead of reading the wrong field.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfAdAlarmAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_alarm_agreed");
      final int _cursorIndexOfAdAlarmLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_alarm_local_saved_time");
      final int _cursorIndexOfNightAdAlarmAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "night_ad_alarm_agreed");
      final int _cursorIndexOfNightAdAlarmLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "night_ad_alarm_local_saved_time");
      final int _cursorIndexOfExpiredProductAlarmAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_product_alarm_agreed");
      final int _cursorIndexOfExpiredProductAlarmLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_product_alarm_local_saved_time");
      final int _cursorIndexOfReservationAlarmAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_alarm_agreed");
      final int _cursorIndexOfReservationAlarmLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_alarm_local_saved_time");
      final int _cursorIndexOfNoticeAlarmAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_alarm_agreed");
      final int _cursorIndexOfNoticeAlarmLocalSavedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_alarm_local_saved_time");
      final PushEntity _result;
      // Only the first row is read; if several rows share the user id, the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final PushAttribute _tmpAdAlarm;
        final boolean _tmpIsAgreed;
        final int _tmp;
        // Any nonzero integer reads as agreed, which matches the 1/0 written by the binders.
        _tmp = _cursor.getInt(_cursorIndexOfAdAlarmAgreed);
        _tmpIsAgreed = _tmp != 0;
        final DateTime _tmpLocalSavedTime;
        final Long _tmp_1;
        // The time column is checked for NULL first so that a stored NULL reaches the converter as
        // a null Long rather than as a number.
        if (_cursor.isNull(_cursorIndexOfAdAlarmLocalSavedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAdAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime = DateTimeConverter.toDate(_tmp_1);
        // A PushAttribute is constructed for every alarm, even when both of its columns are NULL.
        _tmpAdAlarm = new PushAttribute(_tmpIsAgreed,_tmpLocalSavedTime);
        final PushAttribute _tmpNightAdAlarm;
        final boolean _tmpIsAgreed_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNightAdAlarmAgreed);
        _tmpIsAgreed_1 = _tmp_2 != 0;
        final DateTime _tmpLocalSavedTime_1;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNightAdAlarmLocalSavedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfNightAdAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_1 = DateTimeConverter.toDate(_tmp_3);
        _tmpNightAdAlarm = new PushAttribute(_tmpIsAgreed_1,_tmpLocalSavedTime_1);
        final PushAttribute _tmpExpiredProductAlarm;
        final boolean _tmpIsAgreed_2;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfExpiredProductAlarmAgreed);
        _tmpIsAgreed_2 = _tmp_4 != 0;
        final DateTime _tmpLocalSavedTime_2;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExpiredProductAlarmLocalSavedTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfExpiredProductAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_2 = DateTimeConverter.toDate(_tmp_5);
        _tmpExpiredProductAlarm = new PushAttribute(_tmpIsAgreed_2,_tmpLocalSavedTime_2);
        final PushAttribute _tmpReservationAlarm;
        final boolean _tmpIsAgreed_3;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReservationAlarmAgreed);
        _tmpIsAgreed_3 = _tmp_6 != 0;
        final DateTime _tmpLocalSavedTime_3;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfReservationAlarmLocalSavedTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfReservationAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_3 = DateTimeConverter.toDate(_tmp_7);
        _tmpReservationAlarm = new PushAttribute(_tmpIsAgreed_3,_tmpLocalSavedTime_3);
        final PushAttribute _tmpNoticeAlarm;
        final boolean _tmpIsAgreed_4;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNoticeAlarmAgreed);
        _tmpIsAgreed_4 = _tmp_8 != 0;
        final DateTime _tmpLocalSavedTime_4;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNoticeAlarmLocalSavedTime)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfNoticeAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_4 = DateTimeConverter.toDate(_tmp_9);
        _tmpNoticeAlarm = new PushAttribute(_tmpIsAgreed_4,_tmpLocalSavedTime_4);
        // The entity is built from the user id, and then _id, version code and the five attributes
        // are applied through setters.
        _result = new PushEntity(_tmpUserId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final int _tmpVersionCode;
        // version_code is read with getInt, matching the int bound on write.
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        _result.setAdAlarm(_tmpAdAlarm);
        _result.setNightAdAlarm(_tmpNightAdAlarm);
        _result.setExpiredProductAlarm(_tmpExpiredProductAlarm);
        _result.setReservationAlarm(_tmpReservationAlarm);
        _result.setNoticeAlarm(_tmpNoticeAlarm);
      } else {
        // No matching row yields null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement released, and both happen even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
