/*
 * Stores and reads rows of the push table, mapping each PushEntity to thirteen columns: an id, a
 * user id, a version code and five alarm settings, each kept as an agreed flag plus a saved-time
 * timestamp. The constructor builds five statement objects over one RoomDatabase: three INSERT
 * variants that differ only in their conflict clause, one DELETE and one UPDATE. Each pairs a SQL
 * string from createQuery with a bind method that fills its parameters from an entity. The write
 * methods run one of these inside a database transaction, while getPush runs a SELECT and rebuilds
 * an entity from the first matching row. Deletes and updates match rows by user_id, not by the _id
 * column.
 */
package com.nhn.android.navertv.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.f0;
import androidx.room.i_2;
import androidx.room.j_2;
import androidx.room.t0.b;
import androidx.room.t0.c_2;

import com.nhn.android.navertv.db.converter.DateTimeConverter;
import com.nhn.android.navertv.db.entity.PushAttribute;
import com.nhn.android.navertv.db.entity.PushEntity;

import d.x.a.h_2;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Holds one database and five statement objects built once in the constructor. The write methods
 * reuse those objects, while getPush builds its own SELECT on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDao_Impl implements PushDao {
  // Every statement object and method here shares this database; all transactions and the query
  // cursor go through it.
  private final RoomDatabase __db;

  // Runs the INSERT OR ABORT statement; both insert overloads use it.
  private final j_2<PushEntity> __insertionAdapterOfPushEntity;

  // Runs INSERT OR REPLACE; both insertOrUpdate overloads use it.
  private final j_2<PushEntity> __insertionAdapterOfPushEntity_1;

  // Runs INSERT OR IGNORE; both insertOnConflictIgnore overloads use it.
  private final j_2<PushEntity> __insertionAdapterOfPushEntity_2;

  // Runs the DELETE, which matches rows by user_id.
  private final i_2<PushEntity> __deletionAdapterOfPushEntity;

  // Runs the UPDATE, which also matches rows by user_id.
  private final i_2<PushEntity> __updateAdapterOfPushEntity;

  // Builds the five statement objects, each over the same database, before any DAO method can use
  // them.
  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushEntity = new j_2<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders follow the column list, so bind must fill positions 1 to 13 in
        // this order: _id from uuid, user_id, version_code, then one agreed/saved-time pair per
        // alarm (ad 4/5, night ad 6/7, expired product 8/9, reservation 10/11, notice 12/13).
        // Adding or reordering a column means changing this string and every bind method together.
        return "INSERT OR ABORT INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every position from 1 to 13 is set on each path through this method, whichever attributes
      // are null.
      @Override
      public void bind(h_2 stmt, PushEntity value) {
        // Both string columns have a null split: a null uuid or userId goes to T0 with the
        // position alone, and a non-null one goes to u0 with the string.
        if (value.getUuid() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.T0(2);
        } else {
          stmt.u0(2, value.getUserId());
        }
        // version_code comes from an int getter, so it has no null branch and goes straight to G0.
        stmt.G0(3, value.getVersionCode());
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpAdAlarm = value.getAdAlarm();
        // A null alarm attribute sends both of its positions to T0, so the flag and the time are
        // handled as one unit. An attribute that is present but has a null time still writes its
        // flag.
        if (_tmpAdAlarm != null) {
          // The boolean is stored as an integer: agreed true gives 1 and false gives 0.
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(4, _tmp);
          // The saved time passes through DateTimeConverter. Only a null result takes the T0
          // branch; any Long is passed on as it is.
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.T0(5);
          } else {
            stmt.G0(5, _tmp_1);
          }
        } else {
          stmt.T0(4);
          stmt.T0(5);
        }
        // The night ad alarm uses the same flag/time pattern, on positions 6 and 7.
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.T0(7);
          } else {
            stmt.G0(7, _tmp_3);
          }
        } else {
          stmt.T0(6);
          stmt.T0(7);
        }
        // The expired product alarm uses positions 8 and 9.
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.G0(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.T0(9);
          } else {
            stmt.G0(9, _tmp_5);
          }
        } else {
          stmt.T0(8);
          stmt.T0(9);
        }
        // The reservation alarm uses positions 10 and 11.
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.G0(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.T0(11);
          } else {
            stmt.G0(11, _tmp_7);
          }
        } else {
          stmt.T0(10);
          stmt.T0(11);
        }
        // The notice alarm fills positions 12 and 13, the last of the thirteen.
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.G0(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.T0(13);
          } else {
            stmt.G0(13, _tmp_9);
          }
        } else {
          stmt.T0(12);
          stmt.T0(13);
        }
      }
    };
    this.__insertionAdapterOfPushEntity_1 = new j_2<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // This statement has the same columns and order as the ABORT insert. On a uniqueness
        // conflict SQLite deletes the existing row and inserts this one, so the old row is
        // replaced as a whole.
        return "INSERT OR REPLACE INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // This bind matches the ABORT insert's bind, so the three inserts differ only in their
      // conflict clause. A column change must be made in all three copies and in the update.
      @Override
      public void bind(h_2 stmt, PushEntity value) {
        if (value.getUuid() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.T0(2);
        } else {
          stmt.u0(2, value.getUserId());
        }
        stmt.G0(3, value.getVersionCode());
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.T0(5);
          } else {
            stmt.G0(5, _tmp_1);
          }
        } else {
          stmt.T0(4);
          stmt.T0(5);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.T0(7);
          } else {
            stmt.G0(7, _tmp_3);
          }
        } else {
          stmt.T0(6);
          stmt.T0(7);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.G0(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.T0(9);
          } else {
            stmt.G0(9, _tmp_5);
          }
        } else {
          stmt.T0(8);
          stmt.T0(9);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.G0(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.T0(11);
          } else {
            stmt.G0(11, _tmp_7);
          }
        } else {
          stmt.T0(10);
          stmt.T0(11);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.G0(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.T0(13);
          } else {
            stmt.G0(13, _tmp_9);
          }
        } else {
          stmt.T0(12);
          stmt.T0(13);
        }
      }
    };
    this.__insertionAdapterOfPushEntity_2 = new j_2<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite skips the row without an error and leaves the existing
        // row unchanged.
        return "INSERT OR IGNORE INTO `push` (`_id`,`user_id`,`version_code`,`ad_alarm_agreed`,`ad_alarm_local_saved_time`,`night_ad_alarm_agreed`,`night_ad_alarm_local_saved_time`,`expired_product_alarm_agreed`,`expired_product_alarm_local_saved_time`,`reservation_alarm_agreed`,`reservation_alarm_local_saved_time`,`notice_alarm_agreed`,`notice_alarm_local_saved_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the same thirteen positions as the other two inserts.
      @Override
      public void bind(h_2 stmt, PushEntity value) {
        if (value.getUuid() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.T0(2);
        } else {
          stmt.u0(2, value.getUserId());
        }
        stmt.G0(3, value.getVersionCode());
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.T0(5);
          } else {
            stmt.G0(5, _tmp_1);
          }
        } else {
          stmt.T0(4);
          stmt.T0(5);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.T0(7);
          } else {
            stmt.G0(7, _tmp_3);
          }
        } else {
          stmt.T0(6);
          stmt.T0(7);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.G0(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.T0(9);
          } else {
            stmt.G0(9, _tmp_5);
          }
        } else {
          stmt.T0(8);
          stmt.T0(9);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.G0(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.T0(11);
          } else {
            stmt.G0(11, _tmp_7);
          }
        } else {
          stmt.T0(10);
          stmt.T0(11);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.G0(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.T0(13);
          } else {
            stmt.G0(13, _tmp_9);
          }
        } else {
          stmt.T0(12);
          stmt.T0(13);
        }
      }
    };
    this.__deletionAdapterOfPushEntity = new i_2<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by user_id alone, so the entity's uuid and alarm fields play no part.
        // For example, an entity with userId "u1" removes every push row whose user_id is 'u1'.
        return "DELETE FROM `push` WHERE `user_id` = ?";
      }

      // The single position 1 is taken from userId, with the same null split as the inserts.
      @Override
      public void bind(h_2 stmt, PushEntity value) {
        if (value.getUserId() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfPushEntity = new i_2<PushEntity>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders: the thirteen SET values in insert column order, then
        // the WHERE key. Because the key is the entity's own userId, user_id is set to the same
        // value it is matched on, so this statement cannot move a row to another user. OR ABORT
        // stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `push` SET `_id` = ?,`user_id` = ?,`version_code` = ?,`ad_alarm_agreed` = ?,`ad_alarm_local_saved_time` = ?,`night_ad_alarm_agreed` = ?,`night_ad_alarm_local_saved_time` = ?,`expired_product_alarm_agreed` = ?,`expired_product_alarm_local_saved_time` = ?,`reservation_alarm_agreed` = ?,`reservation_alarm_local_saved_time` = ?,`notice_alarm_agreed` = ?,`notice_alarm_local_saved_time` = ? WHERE `user_id` = ?";
      }

      // Positions 1 to 13 are filled exactly as in the inserts; only the fourteenth is added.
      @Override
      public void bind(h_2 stmt, PushEntity value) {
        if (value.getUuid() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUuid());
        }
        if (value.getUserId() == null) {
          stmt.T0(2);
        } else {
          stmt.u0(2, value.getUserId());
        }
        stmt.G0(3, value.getVersionCode());
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpAdAlarm = value.getAdAlarm();
        if (_tmpAdAlarm != null) {
          final int _tmp = _tmpAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(4, _tmp);
          final Long _tmp_1 = DateTimeConverter.toTimestamp(_tmpAdAlarm.getLocalSavedTime());
          if (_tmp_1 == null) {
            stmt.T0(5);
          } else {
            stmt.G0(5, _tmp_1);
          }
        } else {
          stmt.T0(4);
          stmt.T0(5);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNightAdAlarm = value.getNightAdAlarm();
        if (_tmpNightAdAlarm != null) {
          final int _tmp_2 = _tmpNightAdAlarm.isAgreed() ? 1 : 0;
          stmt.G0(6, _tmp_2);
          final Long _tmp_3 = DateTimeConverter.toTimestamp(_tmpNightAdAlarm.getLocalSavedTime());
          if (_tmp_3 == null) {
            stmt.T0(7);
          } else {
            stmt.G0(7, _tmp_3);
          }
        } else {
          stmt.T0(6);
          stmt.T0(7);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpExpiredProductAlarm = value.getExpiredProductAlarm();
        if (_tmpExpiredProductAlarm != null) {
          final int _tmp_4 = _tmpExpiredProductAlarm.isAgreed() ? 1 : 0;
          stmt.G0(8, _tmp_4);
          final Long _tmp_5 = DateTimeConverter.toTimestamp(_tmpExpiredProductAlarm.getLocalSavedTime());
          if (_tmp_5 == null) {
            stmt.T0(9);
          } else {
            stmt.G0(9, _tmp_5);
          }
        } else {
          stmt.T0(8);
          stmt.T0(9);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpReservationAlarm = value.getReservationAlarm();
        if (_tmpReservationAlarm != null) {
          final int _tmp_6 = _tmpReservationAlarm.isAgreed() ? 1 : 0;
          stmt.G0(10, _tmp_6);
          final Long _tmp_7 = DateTimeConverter.toTimestamp(_tmpReservationAlarm.getLocalSavedTime());
          if (_tmp_7 == null) {
            stmt.T0(11);
          } else {
            stmt.G0(11, _tmp_7);
          }
        } else {
          stmt.T0(10);
          stmt.T0(11);
        }
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNoticeAlarm = value.getNoticeAlarm();
        if (_tmpNoticeAlarm != null) {
          final int _tmp_8 = _tmpNoticeAlarm.isAgreed() ? 1 : 0;
          stmt.G0(12, _tmp_8);
          final Long _tmp_9 = DateTimeConverter.toTimestamp(_tmpNoticeAlarm.getLocalSavedTime());
          if (_tmp_9 == null) {
            stmt.T0(13);
          } else {
            stmt.G0(13, _tmp_9);
          }
        } else {
          stmt.T0(12);
          stmt.T0(13);
        }
        // The WHERE key reuses getUserId, the same value as position 2. For example, an entity
        // with userId "u1" and uuid "x" rewrites every row whose user_id is 'u1' and sets its _id
        // to "x".
        if (value.getUserId() == null) {
          stmt.T0(14);
        } else {
          stmt.u0(14, value.getUserId());
        }
      }
    };
  }

  // Returns the push row for one user as a PushEntity, or null when no row matches. Only the first
  // matching row is read.
  @Override
  public PushEntity getPush(final String userId) {
    // The single placeholder is position 1, set just below from userId with the same null split as
    // the statement binds.
    final String _sql = "SELECT * FROM push WHERE user_id = ?";
    final f0 _statement = f0.e(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, userId);
    }
    // This is Room's check that a blocking query is not made inside a suspending transaction; it
    // throws rather than run there.
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed and the statement released on every path, so all reading happens
    // inside the try whose finally does both.
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      // Column indexes are obtained from the column names once, before any row is read, and each
      // getter below reuses them.
      final int _cursorIndexOfUuid = b.c(_cursor, "_id");
      final int _cursorIndexOfUserId = b.c(_cursor, "user_id");
      final int _cursorIndexOfVersionCode = b.c(_cursor, "version_code");
      final int _cursorIndexOfAdAlarmAgreed = b.c(_cursor, "ad_alarm_agreed");
      final int _cursorIndexOfAdAlarmLocalSavedTime = b.c(_cursor, "ad_alarm_local_saved_time");
      final int _cursorIndexOfNightAdAlarmAgreed = b.c(_cursor, "night_ad_alarm_agreed");
      final int _cursorIndexOfNightAdAlarmLocalSavedTime = b.c(_cursor, "night_ad_alarm_local_saved_time");
      final int _cursorIndexOfExpiredProductAlarmAgreed = b.c(_cursor, "expired_product_alarm_agreed");
      final int _cursorIndexOfExpiredProductAlarmLocalSavedTime = b.c(_cursor, "expired_product_alarm_local_saved_time");
      final int _cursorIndexOfReservationAlarmAgreed = b.c(_cursor, "reservation_alarm_agreed");
      final int _cursorIndexOfReservationAlarmLocalSavedTime = b.c(_cursor, "reservation_alarm_local_saved_time");
      final int _cursorIndexOfNoticeAlarmAgreed = b.c(_cursor, "notice_alarm_agreed");
      final int _cursorIndexOfNoticeAlarmLocalSavedTime = b.c(_cursor, "notice_alarm_local_saved_time");
      final PushEntity _result;
      // Only the first row is used; an empty cursor makes moveToFirst false and leads to the null
      // branch.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpAdAlarm;
        final boolean _tmpAgreed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdAlarmAgreed);
        // Any nonzero stored flag reads back as agreed: 1 gives true and 0 gives false, which
        // mirrors how bind writes it.
        _tmpAgreed = _tmp != 0;
        final DateTime _tmpLocalSavedTime;
        final Long _tmp_1;
        // isNull is checked first because getLong returns a primitive long and cannot yield null.
        // The check keeps a NULL saved time as a null Long for DateTimeConverter.toDate, instead
        // of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfAdAlarmLocalSavedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAdAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime = DateTimeConverter.toDate(_tmp_1);
        // A PushAttribute is built here whatever the two columns hold. So an entity written with a
        // null ad alarm reads back with a non-null attribute.
        _tmpAdAlarm = new com.nhn.android.navertv.db.entity.PushAttribute(_tmpAgreed,_tmpLocalSavedTime);
        // The night ad, expired product, reservation and notice alarms repeat this read pattern on
        // their own column pairs.
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNightAdAlarm;
        final boolean _tmpAgreed_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNightAdAlarmAgreed);
        _tmpAgreed_1 = _tmp_2 != 0;
        final DateTime _tmpLocalSavedTime_1;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNightAdAlarmLocalSavedTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfNightAdAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_1 = DateTimeConverter.toDate(_tmp_3);
        _tmpNightAdAlarm = new com.nhn.android.navertv.db.entity.PushAttribute(_tmpAgreed_1,_tmpLocalSavedTime_1);
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpExpiredProductAlarm;
        final boolean _tmpAgreed_2;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfExpiredProductAlarmAgreed);
        _tmpAgreed_2 = _tmp_4 != 0;
        final DateTime _tmpLocalSavedTime_2;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfExpiredProductAlarmLocalSavedTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfExpiredProductAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_2 = DateTimeConverter.toDate(_tmp_5);
        _tmpExpiredProductAlarm = new com.nhn.android.navertv.db.entity.PushAttribute(_tmpAgreed_2,_tmpLocalSavedTime_2);
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpReservationAlarm;
        final boolean _tmpAgreed_3;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReservationAlarmAgreed);
        _tmpAgreed_3 = _tmp_6 != 0;
        final DateTime _tmpLocalSavedTime_3;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfReservationAlarmLocalSavedTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfReservationAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_3 = DateTimeConverter.toDate(_tmp_7);
        _tmpReservationAlarm = new com.nhn.android.navertv.db.entity.PushAttribute(_tmpAgreed_3,_tmpLocalSavedTime_3);
        final com.nhn.android.navertv.db.entity.PushAttribute _tmpNoticeAlarm;
        final boolean _tmpAgreed_4;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNoticeAlarmAgreed);
        _tmpAgreed_4 = _tmp_8 != 0;
        final DateTime _tmpLocalSavedTime_4;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfNoticeAlarmLocalSavedTime)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfNoticeAlarmLocalSavedTime);
        }
        _tmpLocalSavedTime_4 = DateTimeConverter.toDate(_tmp_9);
        _tmpNoticeAlarm = new com.nhn.android.navertv.db.entity.PushAttribute(_tmpAgreed_4,_tmpLocalSavedTime_4);
        // The entity is constructed from userId, and the remaining fields are then set through
        // setters. uuid and versionCode are read only after the five attributes are built.
        _result = new PushEntity(_tmpUserId);
        final String _tmpUuid;
        // uuid comes from the _id column, the reverse of bind's position 1.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        _result.setAdAlarm(_tmpAdAlarm);
        _result.setNightAdAlarm(_tmpNightAdAlarm);
        _result.setExpiredProductAlarm(_tmpExpiredProductAlarm);
        _result.setReservationAlarm(_tmpReservationAlarm);
        _result.setNoticeAlarm(_tmpNoticeAlarm);
      } else {
        // A user with no push row gives null, so callers must handle a missing record.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the rows matching each entity's userId in one transaction. It returns what
  // handleMultiple yields, added to a total that starts at 0.
  @Override
  public int delete(final List<PushEntity> push) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    // The batch is one transaction: if any statement throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every change made in the call.
    __db.beginTransaction();
    try {
      _result += __deletionAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
      // A return inside the try still runs the finally, so endTransaction always follows
      // setTransactionSuccessful on success.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list with OR ABORT in one transaction. A conflicting row throws, the success
  // mark is skipped, and rows already inserted from the same list are rolled back too.
  @Override
  public void insert(final List<PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Conflicting rows are skipped without an error, so existing rows stay as they were and only the
  // non-conflicting entities are added.
  @Override
  public void insertOnConflictIgnore(final List<PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_2.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes through INSERT OR REPLACE rather than an UPDATE. A conflicting row is removed and
  // inserted anew, with all thirteen columns taken from the entity.
  @Override
  public void insertOrUpdate(final List<PushEntity> push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity_1.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the rows matched by each entity's userId in one transaction and returns the summed
  // handleMultiple result. An entity whose userId matches no row changes nothing.
  @Override
  public int update(final List<PushEntity> push) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of delete(List), with the same user_id matching, single transaction and summed
  // result.
  @Override
  public int delete(final PushEntity... push) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __deletionAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insert(List): it uses the same OR ABORT statement, and a conflict rolls back
  // the whole call.
  @Override
  public void insert(final PushEntity... push) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushEntity.insert(push);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertOnConflictIgnore(List), which skips conflicting rows.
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

  // Varargs form of insertOrUpdate(List), which replaces conflicting rows through INSERT OR
  // REPLACE.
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

  // Varargs form of update(List), which matches by user_id and returns the summed result.
  @Override
  public int update(final PushEntity... push) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfPushEntity.handleMultiple(push);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
