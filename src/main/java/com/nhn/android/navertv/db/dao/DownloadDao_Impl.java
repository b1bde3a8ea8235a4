/*
 * Stores and loads download records in the `download` table of a Room database. Each
 * DownloadEntity becomes fifteen bound column values on the way in and is rebuilt from a cursor
 * row on the way out. The constructor builds five statement adapters over the shared __db: three
 * inserts that differ only in their SQLite conflict clause, plus a delete and an update that both
 * match rows on download_userId, download_liqidSeq and fileIdentifier. Every write method wraps
 * its adapter call in one transaction, so a batch is committed as a whole or not at all. The read
 * methods bind their arguments, map rows by column name, and close the cursor and release the
 * statement in a finally block; two of them also run inside a transaction.
 */
package com.nhn.android.navertv.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.f0;
import androidx.room.i_2;
import androidx.room.j_2;
import androidx.room.t0.b;
import androidx.room.t0.c_2;

import com.nhn.android.navertv.db.converter.QualityConverter;
import com.nhn.android.navertv.db.entity.DownloadEntity;

import d.x.a.h_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Shared by all five adapters and every method. Each method calls assertNotSuspendingTransaction
   * on it before touching the table, and the write methods use it for their begin/commit/end
   * sequence.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses OR ABORT. The insert(...) overloads use it, so a row that breaks
   * a table constraint fails the whole call rather than being replaced or skipped.
   */
  private final j_2<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Insert adapter with OR REPLACE, used by both insertOrUpdate overloads. It binds the same
   * fifteen values as the ABORT adapter.
   */
  private final j_2<DownloadEntity> __insertionAdapterOfDownloadEntity_1;

  /**
   * Insert adapter with OR IGNORE, used by both insertOnConflictIgnore overloads. Its binding is
   * the same as the other two inserts.
   */
  private final j_2<DownloadEntity> __insertionAdapterOfDownloadEntity_2;

  /**
   * Delete adapter that binds only the three columns of its WHERE clause, so the other entity
   * fields play no part in which row is removed.
   */
  private final i_2<DownloadEntity> __deletionAdapterOfDownloadEntity;

  /**
   * Update adapter that rewrites all fifteen columns of the rows matched by the entity's own
   * userId, purchaseId and fileIdentifier.
   */
  private final i_2<DownloadEntity> __updateAdapterOfDownloadEntity;

  /**
   * The adapters only hold their SQL text and binding code; no statement runs until one of the DAO
   * methods below calls an adapter.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntity = new j_2<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder positions used in bind: download__id is 1 and
        // widevine_contents is 15. Under SQLite's OR ABORT, a constraint conflict undoes the
        // current statement and raises an error.
        return "INSERT OR ABORT INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(h_2 stmt, DownloadEntity value) {
        // Each nullable value takes one branch when null and another when set, so a null field
        // never reaches the string-binding branch. The UUID goes to position 1, download__id.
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
        // purchaseId fills download_liqidSeq and contentsId fills download_cntsSeq. The entity
        // names differ from the column names, so keep this mapping in step with the column list
        // above.
        stmt.G0(3, value.getPurchaseId());
        stmt.G0(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(5);
        } else {
          stmt.u0(5, value.getFileIdentifier());
        }
        // fileServiceId is stored in the svcFileSeq column, position 6.
        stmt.G0(6, value.getFileServiceId());
        final String _tmp;
        // Quality is stored as the String returned by QualityConverter.toMcmsValue. The read
        // methods turn it back with toQuality, so the two conversions must stay inverse.
        _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          stmt.T0(7);
        } else {
          stmt.u0(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          stmt.T0(8);
        } else {
          stmt.u0(8, value.getVideoPath());
        }
        stmt.G0(9, value.getVideoSize());
        stmt.G0(10, value.getAudioSize());
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is written as 1 or 0. The readers treat any
        // non-zero value as true.
        _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        stmt.G0(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          stmt.T0(12);
        } else {
          stmt.u0(12, value.getSubtitlePath());
        }
        stmt.G0(13, value.getSubtitleSize());
        final int _tmp_2;
        _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        stmt.G0(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWidevineContents() ? 1 : 0;
        stmt.G0(15, _tmp_3);
      }
    };
    this.__insertionAdapterOfDownloadEntity_1 = new j_2<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary
        // key constraint and then inserts this one. The new row therefore carries every field of
        // the entity, not a merge with the old row.
        return "INSERT OR REPLACE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(h_2 stmt, DownloadEntity value) {
        // Same fifteen-position binding as the ABORT adapter. A column added to the table must be
        // added to all three insert adapters and to the update adapter.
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
        stmt.G0(3, value.getPurchaseId());
        stmt.G0(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(5);
        } else {
          stmt.u0(5, value.getFileIdentifier());
        }
        stmt.G0(6, value.getFileServiceId());
        final String _tmp;
        _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          stmt.T0(7);
        } else {
          stmt.u0(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          stmt.T0(8);
        } else {
          stmt.u0(8, value.getVideoPath());
        }
        stmt.G0(9, value.getVideoSize());
        stmt.G0(10, value.getAudioSize());
        final int _tmp_1;
        _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        stmt.G0(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          stmt.T0(12);
        } else {
          stmt.u0(12, value.getSubtitlePath());
        }
        stmt.G0(13, value.getSubtitleSize());
        final int _tmp_2;
        _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        stmt.G0(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWidevineContents() ? 1 : 0;
        stmt.G0(15, _tmp_3);
      }
    };
    this.__insertionAdapterOfDownloadEntity_2 = new j_2<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts on a constraint is skipped without an error. The
        // existing row stays as it was, and the batch continues with the next entity.
        return "INSERT OR IGNORE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(h_2 stmt, DownloadEntity value) {
        // Binding is the same as the other two insert adapters, position for position.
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
        stmt.G0(3, value.getPurchaseId());
        stmt.G0(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(5);
        } else {
          stmt.u0(5, value.getFileIdentifier());
        }
        stmt.G0(6, value.getFileServiceId());
        final String _tmp;
        _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          stmt.T0(7);
        } else {
          stmt.u0(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          stmt.T0(8);
        } else {
          stmt.u0(8, value.getVideoPath());
        }
        stmt.G0(9, value.getVideoSize());
        stmt.G0(10, value.getAudioSize());
        final int _tmp_1;
        _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        stmt.G0(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          stmt.T0(12);
        } else {
          stmt.u0(12, value.getSubtitlePath());
        }
        stmt.G0(13, value.getSubtitleSize());
        final int _tmp_2;
        _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        stmt.G0(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWidevineContents() ? 1 : 0;
        stmt.G0(15, _tmp_3);
      }
    };
    this.__deletionAdapterOfDownloadEntity = new i_2<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on three columns only. Two entities that agree on userId, purchaseId
        // and fileIdentifier but differ elsewhere select the same rows.
        return "DELETE FROM `download` WHERE `download_userId` = ? AND `download_liqidSeq` = ? AND `fileIdentifier` = ?";
      }

      @Override
      public void bind(h_2 stmt, DownloadEntity value) {
        // Positions 1 to 3 follow the WHERE clause order: userId, then purchaseId, then
        // fileIdentifier.
        if (value.getUserId() == null) {
          stmt.T0(1);
        } else {
          stmt.u0(1, value.getUserId());
        }
        stmt.G0(2, value.getPurchaseId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(3);
        } else {
          stmt.u0(3, value.getFileIdentifier());
        }
      }
    };
    this.__updateAdapterOfDownloadEntity = new i_2<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list fills positions 1 to 15 and the WHERE clause fills 16 to 18.
        return "UPDATE OR ABORT `download` SET `download__id` = ?,`download_userId` = ?,`download_liqidSeq` = ?,`download_cntsSeq` = ?,`fileIdentifier` = ?,`svcFileSeq` = ?,`quality` = ?,`video_path` = ?,`video_size` = ?,`audio_size` = ?,`video_completed` = ?,`subtitle_path` = ?,`subtitle_size` = ?,`subtitle_completed` = ?,`widevine_contents` = ? WHERE `download_userId` = ? AND `download_liqidSeq` = ? AND `fileIdentifier` = ?";
      }

      @Override
      public void bind(h_2 stmt, DownloadEntity value) {
        // Positions 1 to 15 bind the same values, in the same order, as the insert adapters.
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
        stmt.G0(3, value.getPurchaseId());
        stmt.G0(4, value.getContentsId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(5);
        } else {
          stmt.u0(5, value.getFileIdentifier());
        }
        stmt.G0(6, value.getFileServiceId());
        final String _tmp;
        _tmp = QualityConverter.toMcmsValue(value.getQuality());
        if (_tmp == null) {
          stmt.T0(7);
        } else {
          stmt.u0(7, _tmp);
        }
        if (value.getVideoPath() == null) {
          stmt.T0(8);
        } else {
          stmt.u0(8, value.getVideoPath());
        }
        stmt.G0(9, value.getVideoSize());
        stmt.G0(10, value.getAudioSize());
        final int _tmp_1;
        _tmp_1 = value.isVideoCompleted() ? 1 : 0;
        stmt.G0(11, _tmp_1);
        if (value.getSubtitlePath() == null) {
          stmt.T0(12);
        } else {
          stmt.u0(12, value.getSubtitlePath());
        }
        stmt.G0(13, value.getSubtitleSize());
        final int _tmp_2;
        _tmp_2 = value.isSubtitleCompleted() ? 1 : 0;
        stmt.G0(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWidevineContents() ? 1 : 0;
        stmt.G0(15, _tmp_3);
        // Positions 16 to 18 reuse the entity's current userId, purchaseId and fileIdentifier as
        // the match keys. An entity whose fileIdentifier was changed in memory from "a" to "b"
        // therefore updates rows with "b", leaves the "a" row untouched, and rewrites the key
        // columns with the same values they already hold.
        if (value.getUserId() == null) {
          stmt.T0(16);
        } else {
          stmt.u0(16, value.getUserId());
        }
        stmt.G0(17, value.getPurchaseId());
        if (value.getFileIdentifier() == null) {
          stmt.T0(18);
        } else {
          stmt.u0(18, value.getFileIdentifier());
        }
      }
    };
  }

  /**
   * Adds every entity in one transaction through the OR ABORT adapter.
   */
  @Override
  public void insert(final DownloadEntity... entities) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entities);
      // Marked successful only after every entity is inserted. If the second of three entities
      // aborts, the exception skips this line and endTransaction rolls back the first insert as
      // well.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final DownloadEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE adapter inside the same begin/commit/end pattern as insert.
      __insertionAdapterOfDownloadEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final DownloadEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR IGNORE adapter. Skipped conflicts raise no error, so the transaction still commits the
      // rows that did go in.
      __insertionAdapterOfDownloadEntity_2.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DownloadEntity... entities) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts from zero and adds the single handleMultiple result, so the return value is exactly
      // that result.
      _result += __deletionAdapterOfDownloadEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public int update(final DownloadEntity... entities) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfDownloadEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void insert(final List<DownloadEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<DownloadEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnConflictIgnore(final List<DownloadEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEntity_2.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<DownloadEntity> entities) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __deletionAdapterOfDownloadEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public int update(final List<DownloadEntity> entities) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfDownloadEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<DownloadEntity> getDownloads(final String userId) {
    final String _sql = "SELECT * FROM download WHERE download_userId = ?";
    // The second argument matches the number of ? placeholders in the SQL: 1 here, then 2, 3, 2
    // and 0 in the later queries.
    final f0 _statement = f0.e(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getDownload and getDownloads(userId, purchaseId), this read runs inside a
    // transaction, which is committed only after all rows are mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = c_2.d(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once before the loop, so the column order of
        // SELECT * does not affect the mapping.
        final int _cursorIndexOfUuid = b.c(_cursor, "download__id");
        final int _cursorIndexOfUserId = b.c(_cursor, "download_userId");
        final int _cursorIndexOfPurchaseId = b.c(_cursor, "download_liqidSeq");
        final int _cursorIndexOfContentsId = b.c(_cursor, "download_cntsSeq");
        final int _cursorIndexOfFileIdentifier = b.c(_cursor, "fileIdentifier");
        final int _cursorIndexOfFileServiceId = b.c(_cursor, "svcFileSeq");
        final int _cursorIndexOfQuality = b.c(_cursor, "quality");
        final int _cursorIndexOfVideoPath = b.c(_cursor, "video_path");
        final int _cursorIndexOfVideoSize = b.c(_cursor, "video_size");
        final int _cursorIndexOfAudioSize = b.c(_cursor, "audio_size");
        final int _cursorIndexOfVideoCompleted = b.c(_cursor, "video_completed");
        final int _cursorIndexOfSubtitlePath = b.c(_cursor, "subtitle_path");
        final int _cursorIndexOfSubtitleSize = b.c(_cursor, "subtitle_size");
        final int _cursorIndexOfSubtitleCompleted = b.c(_cursor, "subtitle_completed");
        final int _cursorIndexOfWidevineContents = b.c(_cursor, "widevine_contents");
        // The list is presized to the cursor's row count so adding rows does not grow it.
        final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DownloadEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          final String _tmpFileIdentifier;
          _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
          // The entity's constructor takes the three columns used to match deletes and updates.
          // Every other column is applied through setters afterward.
          _item = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _item.setUuid(_tmpUuid);
          final int _tmpContentsId;
          _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
          _item.setContentsId(_tmpContentsId);
          final int _tmpFileServiceId;
          _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
          _item.setFileServiceId(_tmpFileServiceId);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfQuality);
          // Inverse of the toMcmsValue conversion used when binding.
          _item.setQuality(QualityConverter.toQuality(_tmp));
          final String _tmpVideoPath;
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
          _item.setVideoPath(_tmpVideoPath);
          final long _tmpVideoSize;
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
          _item.setVideoSize(_tmpVideoSize);
          final long _tmpAudioSize;
          _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
          _item.setAudioSize(_tmpAudioSize);
          final boolean _tmpVideoCompleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
          // Any stored non-zero value becomes true. A stored 2, for example, reads back as true.
          _tmpVideoCompleted = _tmp_1 != 0;
          _item.setVideoCompleted(_tmpVideoCompleted);
          final String _tmpSubtitlePath;
          _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
          _item.setSubtitlePath(_tmpSubtitlePath);
          final long _tmpSubtitleSize;
          _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
          _item.setSubtitleSize(_tmpSubtitleSize);
          final boolean _tmpSubtitleCompleted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
          _tmpSubtitleCompleted = _tmp_2 != 0;
          _item.setSubtitleCompleted(_tmpSubtitleCompleted);
          final boolean _tmpWidevineContents;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
          _tmpWidevineContents = _tmp_3 != 0;
          _item.setWidevineContents(_tmpWidevineContents);
          _result.add(_item);
        }
        // Set inside the inner try, so the commit is marked only when the loop finishes. The inner
        // finally closes the cursor and releases the statement before the outer finally ends the
        // transaction.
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

  @Override
  public DownloadEntity getDownload(final String userId, final String fileIdentifier) {
    final String _sql = "SELECT * FROM download WHERE download_userId = ? AND fileIdentifier = ?";
    final f0 _statement = f0.e(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, userId);
    }
    // Placeholder positions run in the order the ? marks appear: userId at 1, fileIdentifier at 2.
    _argIndex = 2;
    if (fileIdentifier == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, fileIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction wraps this read.
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = b.c(_cursor, "download__id");
      final int _cursorIndexOfUserId = b.c(_cursor, "download_userId");
      final int _cursorIndexOfPurchaseId = b.c(_cursor, "download_liqidSeq");
      final int _cursorIndexOfContentsId = b.c(_cursor, "download_cntsSeq");
      final int _cursorIndexOfFileIdentifier = b.c(_cursor, "fileIdentifier");
      final int _cursorIndexOfFileServiceId = b.c(_cursor, "svcFileSeq");
      final int _cursorIndexOfQuality = b.c(_cursor, "quality");
      final int _cursorIndexOfVideoPath = b.c(_cursor, "video_path");
      final int _cursorIndexOfVideoSize = b.c(_cursor, "video_size");
      final int _cursorIndexOfAudioSize = b.c(_cursor, "audio_size");
      final int _cursorIndexOfVideoCompleted = b.c(_cursor, "video_completed");
      final int _cursorIndexOfSubtitlePath = b.c(_cursor, "subtitle_path");
      final int _cursorIndexOfSubtitleSize = b.c(_cursor, "subtitle_size");
      final int _cursorIndexOfSubtitleCompleted = b.c(_cursor, "subtitle_completed");
      final int _cursorIndexOfWidevineContents = b.c(_cursor, "widevine_contents");
      final DownloadEntity _result;
      // Only the first row is used. Any further rows with the same userId and fileIdentifier but a
      // different download_liqidSeq are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        final String _tmpFileIdentifier;
        _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
        _result = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpContentsId;
        _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
        _result.setContentsId(_tmpContentsId);
        final int _tmpFileServiceId;
        _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
        _result.setFileServiceId(_tmpFileServiceId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuality);
        _result.setQuality(QualityConverter.toQuality(_tmp));
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideoPath(_tmpVideoPath);
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _result.setVideoSize(_tmpVideoSize);
        final long _tmpAudioSize;
        _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
        _result.setAudioSize(_tmpAudioSize);
        final boolean _tmpVideoCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
        _tmpVideoCompleted = _tmp_1 != 0;
        _result.setVideoCompleted(_tmpVideoCompleted);
        final String _tmpSubtitlePath;
        _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
        _result.setSubtitlePath(_tmpSubtitlePath);
        final long _tmpSubtitleSize;
        _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
        _result.setSubtitleSize(_tmpSubtitleSize);
        final boolean _tmpSubtitleCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
        _tmpSubtitleCompleted = _tmp_2 != 0;
        _result.setSubtitleCompleted(_tmpSubtitleCompleted);
        final boolean _tmpWidevineContents;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
        _tmpWidevineContents = _tmp_3 != 0;
        _result.setWidevineContents(_tmpWidevineContents);
      } else {
        // A null result, rather than an exception, tells the caller that no row matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadEntity getDownload(final String userId, final int purchaseId,
      final String fileIdentifier) {
    final String _sql = "SELECT * FROM download WHERE download_userId = ? AND download_liqidSeq = ? AND fileIdentifier = ?";
    final f0 _statement = f0.e(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, userId);
    }
    _argIndex = 2;
    // purchaseId is bound at position 2 with no null branch, since it is an int.
    _statement.G0(_argIndex, purchaseId);
    _argIndex = 3;
    if (fileIdentifier == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, fileIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = b.c(_cursor, "download__id");
      final int _cursorIndexOfUserId = b.c(_cursor, "download_userId");
      final int _cursorIndexOfPurchaseId = b.c(_cursor, "download_liqidSeq");
      final int _cursorIndexOfContentsId = b.c(_cursor, "download_cntsSeq");
      final int _cursorIndexOfFileIdentifier = b.c(_cursor, "fileIdentifier");
      final int _cursorIndexOfFileServiceId = b.c(_cursor, "svcFileSeq");
      final int _cursorIndexOfQuality = b.c(_cursor, "quality");
      final int _cursorIndexOfVideoPath = b.c(_cursor, "video_path");
      final int _cursorIndexOfVideoSize = b.c(_cursor, "video_size");
      final int _cursorIndexOfAudioSize = b.c(_cursor, "audio_size");
      final int _cursorIndexOfVideoCompleted = b.c(_cursor, "video_completed");
      final int _cursorIndexOfSubtitlePath = b.c(_cursor, "subtitle_path");
      final int _cursorIndexOfSubtitleSize = b.c(_cursor, "subtitle_size");
      final int _cursorIndexOfSubtitleCompleted = b.c(_cursor, "subtitle_completed");
      final int _cursorIndexOfWidevineContents = b.c(_cursor, "widevine_contents");
      final DownloadEntity _result;
      // Only the first matching row is mapped. The result is null when the cursor is empty.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        final String _tmpFileIdentifier;
        _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
        _result = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpContentsId;
        _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
        _result.setContentsId(_tmpContentsId);
        final int _tmpFileServiceId;
        _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
        _result.setFileServiceId(_tmpFileServiceId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuality);
        _result.setQuality(QualityConverter.toQuality(_tmp));
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideoPath(_tmpVideoPath);
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _result.setVideoSize(_tmpVideoSize);
        final long _tmpAudioSize;
        _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
        _result.setAudioSize(_tmpAudioSize);
        final boolean _tmpVideoCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
        _tmpVideoCompleted = _tmp_1 != 0;
        _result.setVideoCompleted(_tmpVideoCompleted);
        final String _tmpSubtitlePath;
        _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
        _result.setSubtitlePath(_tmpSubtitlePath);
        final long _tmpSubtitleSize;
        _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
        _result.setSubtitleSize(_tmpSubtitleSize);
        final boolean _tmpSubtitleCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
        _tmpSubtitleCompleted = _tmp_2 != 0;
        _result.setSubtitleCompleted(_tmpSubtitleCompleted);
        final boolean _tmpWidevineContents;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
        _tmpWidevineContents = _tmp_3 != 0;
        _result.setWidevineContents(_tmpWidevineContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadEntity> getDownloads(final String userId, final int purchaseId) {
    final String _sql = "SELECT * FROM download WHERE download_userId = ? AND download_liqidSeq = ?";
    final f0 _statement = f0.e(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.u0(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.G0(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = b.c(_cursor, "download__id");
      final int _cursorIndexOfUserId = b.c(_cursor, "download_userId");
      final int _cursorIndexOfPurchaseId = b.c(_cursor, "download_liqidSeq");
      final int _cursorIndexOfContentsId = b.c(_cursor, "download_cntsSeq");
      final int _cursorIndexOfFileIdentifier = b.c(_cursor, "fileIdentifier");
      final int _cursorIndexOfFileServiceId = b.c(_cursor, "svcFileSeq");
      final int _cursorIndexOfQuality = b.c(_cursor, "quality");
      final int _cursorIndexOfVideoPath = b.c(_cursor, "video_path");
      final int _cursorIndexOfVideoSize = b.c(_cursor, "video_size");
      final int _cursorIndexOfAudioSize = b.c(_cursor, "audio_size");
      final int _cursorIndexOfVideoCompleted = b.c(_cursor, "video_completed");
      final int _cursorIndexOfSubtitlePath = b.c(_cursor, "subtitle_path");
      final int _cursorIndexOfSubtitleSize = b.c(_cursor, "subtitle_size");
      final int _cursorIndexOfSubtitleCompleted = b.c(_cursor, "subtitle_completed");
      final int _cursorIndexOfWidevineContents = b.c(_cursor, "widevine_contents");
      // Presized to the row count, as in the other list queries.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEntity _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
        final String _tmpFileIdentifier;
        _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
        _item = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpContentsId;
        _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
        _item.setContentsId(_tmpContentsId);
        final int _tmpFileServiceId;
        _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
        _item.setFileServiceId(_tmpFileServiceId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuality);
        _item.setQuality(QualityConverter.toQuality(_tmp));
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _item.setVideoSize(_tmpVideoSize);
        final long _tmpAudioSize;
        _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
        _item.setAudioSize(_tmpAudioSize);
        final boolean _tmpVideoCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
        _tmpVideoCompleted = _tmp_1 != 0;
        _item.setVideoCompleted(_tmpVideoCompleted);
        final String _tmpSubtitlePath;
        _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
        _item.setSubtitlePath(_tmpSubtitlePath);
        final long _tmpSubtitleSize;
        _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
        _item.setSubtitleSize(_tmpSubtitleSize);
        final boolean _tmpSubtitleCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
        _tmpSubtitleCompleted = _tmp_2 != 0;
        _item.setSubtitleCompleted(_tmpSubtitleCompleted);
        final boolean _tmpWidevineContents;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
        _tmpWidevineContents = _tmp_3 != 0;
        _item.setWidevineContents(_tmpWidevineContents);
        _result.add(_item);
      }
      // The cursor is closed and the statement released in the finally block even when this return
      // is reached.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadEntity> getDownloads() {
    final String _sql = "SELECT * FROM download";
    // Zero placeholders, so nothing is bound before the query runs.
    final f0 _statement = f0.e(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = c_2.d(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = b.c(_cursor, "download__id");
        final int _cursorIndexOfUserId = b.c(_cursor, "download_userId");
        final int _cursorIndexOfPurchaseId = b.c(_cursor, "download_liqidSeq");
        final int _cursorIndexOfContentsId = b.c(_cursor, "download_cntsSeq");
        final int _cursorIndexOfFileIdentifier = b.c(_cursor, "fileIdentifier");
        final int _cursorIndexOfFileServiceId = b.c(_cursor, "svcFileSeq");
        final int _cursorIndexOfQuality = b.c(_cursor, "quality");
        final int _cursorIndexOfVideoPath = b.c(_cursor, "video_path");
        final int _cursorIndexOfVideoSize = b.c(_cursor, "video_size");
        final int _cursorIndexOfAudioSize = b.c(_cursor, "audio_size");
        final int _cursorIndexOfVideoCompleted = b.c(_cursor, "video_completed");
        final int _cursorIndexOfSubtitlePath = b.c(_cursor, "subtitle_path");
        final int _cursorIndexOfSubtitleSize = b.c(_cursor, "subtitle_size");
        final int _cursorIndexOfSubtitleCompleted = b.c(_cursor, "subtitle_completed");
        final int _cursorIndexOfWidevineContents = b.c(_cursor, "widevine_contents");
        final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DownloadEntity _item;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final int _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getInt(_cursorIndexOfPurchaseId);
          final String _tmpFileIdentifier;
          _tmpFileIdentifier = _cursor.getString(_cursorIndexOfFileIdentifier);
          _item = new DownloadEntity(_tmpUserId,_tmpPurchaseId,_tmpFileIdentifier);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _item.setUuid(_tmpUuid);
          final int _tmpContentsId;
          _tmpContentsId = _cursor.getInt(_cursorIndexOfContentsId);
          _item.setContentsId(_tmpContentsId);
          final int _tmpFileServiceId;
          _tmpFileServiceId = _cursor.getInt(_cursorIndexOfFileServiceId);
          _item.setFileServiceId(_tmpFileServiceId);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfQuality);
          _item.setQuality(QualityConverter.toQuality(_tmp));
          final String _tmpVideoPath;
          _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
          _item.setVideoPath(_tmpVideoPath);
          final long _tmpVideoSize;
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
          _item.setVideoSize(_tmpVideoSize);
          final long _tmpAudioSize;
          _tmpAudioSize = _cursor.getLong(_cursorIndexOfAudioSize);
          _item.setAudioSize(_tmpAudioSize);
          final boolean _tmpVideoCompleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVideoCompleted);
          _tmpVideoCompleted = _tmp_1 != 0;
          _item.setVideoCompleted(_tmpVideoCompleted);
          final String _tmpSubtitlePath;
          _tmpSubtitlePath = _cursor.getString(_cursorIndexOfSubtitlePath);
          _item.setSubtitlePath(_tmpSubtitlePath);
          final long _tmpSubtitleSize;
          _tmpSubtitleSize = _cursor.getLong(_cursorIndexOfSubtitleSize);
          _item.setSubtitleSize(_tmpSubtitleSize);
          final boolean _tmpSubtitleCompleted;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSubtitleCompleted);
          _tmpSubtitleCompleted = _tmp_2 != 0;
          _item.setSubtitleCompleted(_tmpSubtitleCompleted);
          final boolean _tmpWidevineContents;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfWidevineContents);
          _tmpWidevineContents = _tmp_3 != 0;
          _item.setWidevineContents(_tmpWidevineContents);
          _result.add(_item);
        }
        // The commit is marked only after every row is mapped. An exception while mapping leaves
        // it unset, so endTransaction rolls the read transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is already closed when the transaction ends.
      __db.endTransaction();
    }
  }
}
