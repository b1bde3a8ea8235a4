/*
 * Stores download records in the SQLite table `download` and reads them back, turning each row
 * into a DownloadEntity and each DownloadEntity into the values bound to a statement. The
 * constructor builds five statement adapters once, and every one of them writes through the same
 * RoomDatabase held in __db. Three adapters insert with different conflict rules, one deletes and
 * one updates. Each write method wraps its adapter call in a transaction. Each read method binds
 * its arguments to a pooled query, walks the returned cursor and rebuilds entities from three
 * identifying columns plus setters for the remaining twelve. Delete, update and the three-argument
 * lookup all find a row by the same three columns: user id, `download_liqidSeq` and file
 * identifier.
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

import com.nhn.android.navertv.base.db.converter.QualityConverter;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadDao_Impl implements DownloadDao {
    /**
     * The database every adapter and query runs against. Each write method opens and ends its own
     * transaction on it, and each read method runs its query through it.
     */
    private final RoomDatabase __db;
    /**
     * Adapter for INSERT OR ABORT. Used by both insert overloads, so one conflicting row fails the
     * whole call.
     */
    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;
    /**
     * Adapter for INSERT OR REPLACE. Used by insertOrUpdate: a row that clashes with an existing
     * one replaces it instead of failing.
     */
    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity_1;
    /**
     * Adapter for INSERT OR IGNORE. Used by insertOnConflictIgnore: clashing rows are silently
     * skipped and the rest are still written.
     */
    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity_2;
    /**
     * Adapter that deletes by the three identifying columns. Only those three fields of the passed
     * entity matter; every other field is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;
    /**
     * Adapter that rewrites all fifteen columns of the row found by the three identifying columns.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

    /**
     * Builds all adapters up front against the given database, so each write method only has to
     * pick one. The three insert adapters differ only in the conflict keyword of their SQL; their
     * bind code is the same.
     */
    public DownloadDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder positions: position 1 is `download__id`
                // and position 15 is `widevine_contents`. The bind method below must fill
                // positions in exactly this order, so reordering a column here requires the same
                // change in bind.
                return "INSERT OR ABORT INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Nullable string fields are bound with bindNull when absent, because bindString
                // on the statement takes a value, not null. The same pattern repeats for every
                // text column.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                // Int fields widen to long for bindLong with no loss of value. For example, a
                // purchase id of 42 is bound as 42L.
                statement.bindLong(3, (long) entity.getPurchaseId());
                statement.bindLong(4, (long) entity.getContentsId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileIdentifier());
                }
                statement.bindLong(6, (long) entity.getFileServiceId());
                // Quality is stored as the string returned by QualityConverter.toMcmsValue. If
                // that call returns null, the column is written as SQL NULL and is later passed
                // back to toQuality as null.
                String _tmp = QualityConverter.toMcmsValue(entity.getQuality());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (entity.getVideoPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoPath());
                }
                statement.bindLong(9, entity.getVideoSize());
                statement.bindLong(10, entity.getAudioSize());
                // Booleans become 1 or 0 in integer columns. The read side treats any nonzero
                // value as true.
                statement.bindLong(11, entity.isVideoCompleted() ? 1 : 0);
                if (entity.getSubtitlePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubtitlePath());
                }
                statement.bindLong(13, entity.getSubtitleSize());
                statement.bindLong(14, entity.isSubtitleCompleted() ? 1 : 0);
                statement.bindLong(15, entity.isWidevineContents() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfDownloadEntity_1 = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // Same columns and positions as the abort adapter. On a uniqueness conflict,
                // SQLite deletes the clashing row and inserts this one, so every column takes the
                // new entity's values.
                return "INSERT OR REPLACE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                statement.bindLong(3, (long) entity.getPurchaseId());
                statement.bindLong(4, (long) entity.getContentsId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileIdentifier());
                }
                statement.bindLong(6, (long) entity.getFileServiceId());
                String _tmp = QualityConverter.toMcmsValue(entity.getQuality());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (entity.getVideoPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoPath());
                }
                statement.bindLong(9, entity.getVideoSize());
                statement.bindLong(10, entity.getAudioSize());
                statement.bindLong(11, entity.isVideoCompleted() ? 1 : 0);
                if (entity.getSubtitlePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubtitlePath());
                }
                statement.bindLong(13, entity.getSubtitleSize());
                statement.bindLong(14, entity.isSubtitleCompleted() ? 1 : 0);
                statement.bindLong(15, entity.isWidevineContents() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfDownloadEntity_2 = new EntityInsertionAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, SQLite skips this row with no error. An existing row
                // keeps its old values, including sizes and completion flags.
                return "INSERT OR IGNORE INTO `download` (`download__id`,`download_userId`,`download_liqidSeq`,`download_cntsSeq`,`fileIdentifier`,`svcFileSeq`,`quality`,`video_path`,`video_size`,`audio_size`,`video_completed`,`subtitle_path`,`subtitle_size`,`subtitle_completed`,`widevine_contents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                statement.bindLong(3, (long) entity.getPurchaseId());
                statement.bindLong(4, (long) entity.getContentsId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileIdentifier());
                }
                statement.bindLong(6, (long) entity.getFileServiceId());
                String _tmp = QualityConverter.toMcmsValue(entity.getQuality());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (entity.getVideoPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoPath());
                }
                statement.bindLong(9, entity.getVideoSize());
                statement.bindLong(10, entity.getAudioSize());
                statement.bindLong(11, entity.isVideoCompleted() ? 1 : 0);
                if (entity.getSubtitlePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubtitlePath());
                }
                statement.bindLong(13, entity.getSubtitleSize());
                statement.bindLong(14, entity.isSubtitleCompleted() ? 1 : 0);
                statement.bindLong(15, entity.isWidevineContents() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // A row is found by user id, `download_liqidSeq` and file identifier. SQL `= NULL`
                // never matches, so an entity with a null user id or null file identifier deletes
                // nothing and adds 0 to the count.
                return "DELETE FROM `download` WHERE `download_userId` = ? AND `download_liqidSeq` = ? AND `fileIdentifier` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Positions 1 to 3 here follow the WHERE clause, not the insert column order.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                statement.bindLong(2, (long) entity.getPurchaseId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFileIdentifier());
                }
            }
        };
        this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(database) {
            @Override
            public String createQuery() {
                // Eighteen placeholders: fifteen SET values followed by three WHERE values. Both
                // the SET values and the WHERE values are read from the same entity fields, so
                // this update cannot move a row to a new key. If the entity's user id was changed,
                // the WHERE clause looks for the new id, matches no row and returns 0. OR ABORT
                // makes a constraint clash throw.
                return "UPDATE OR ABORT `download` SET `download__id` = ?,`download_userId` = ?,`download_liqidSeq` = ?,`download_cntsSeq` = ?,`fileIdentifier` = ?,`svcFileSeq` = ?,`quality` = ?,`video_path` = ?,`video_size` = ?,`audio_size` = ?,`video_completed` = ?,`subtitle_path` = ?,`subtitle_size` = ?,`subtitle_completed` = ?,`widevine_contents` = ? WHERE `download_userId` = ? AND `download_liqidSeq` = ? AND `fileIdentifier` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadEntity entity) {
                // Positions 1 to 15 repeat the insert binding so that the SET list stays aligned
                // with it.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                statement.bindLong(3, (long) entity.getPurchaseId());
                statement.bindLong(4, (long) entity.getContentsId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFileIdentifier());
                }
                statement.bindLong(6, (long) entity.getFileServiceId());
                String _tmp = QualityConverter.toMcmsValue(entity.getQuality());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (entity.getVideoPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoPath());
                }
                statement.bindLong(9, entity.getVideoSize());
                statement.bindLong(10, entity.getAudioSize());
                statement.bindLong(11, entity.isVideoCompleted() ? 1 : 0);
                if (entity.getSubtitlePath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSubtitlePath());
                }
                statement.bindLong(13, entity.getSubtitleSize());
                statement.bindLong(14, entity.isSubtitleCompleted() ? 1 : 0);
                statement.bindLong(15, entity.isWidevineContents() ? 1 : 0);
                // Positions 16 to 18 bind the WHERE key from the entity's current fields, with the
                // same null rule as the delete adapter.
                if (entity.getUserId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUserId());
                }
                statement.bindLong(17, (long) entity.getPurchaseId());
                if (entity.getFileIdentifier() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getFileIdentifier());
                }
            }
        };
    }

    /**
     * Reports that this DAO needs no converter instances supplied by the database. The quality
     * column is converted through static QualityConverter calls instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes each given entity's row inside one transaction and returns the total number of rows
     * removed. For example, with three entities where one has no matching row, the result is 2.
     */
    @Override
    public int delete(DownloadEntity... data) {
        // The check is made before the transaction opens, so a call from the wrong context fails
        // without touching the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and sums the affected-row counts.
            // Adding zero leaves the sum unchanged.
            int _total = this.__deletionAdapterOfDownloadEntity.handleMultiple(data) + 0;
            // Marks the transaction for commit. If handleMultiple throws, this line is skipped and
            // endTransaction rolls back every delete made so far in this call.
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            // Runs on both the normal and the exception path, so the transaction is always closed.
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every entity in one transaction with ABORT on conflict. If insert(a, b) hits a clash
     * on b, the exception rolls back a as well, and nothing from the call is kept.
     */
    @Override
    public void insert(DownloadEntity... data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts with IGNORE inside one transaction. Clashing entities are dropped one by one while
     * the others commit, and the caller is not told which entities were skipped.
     */
    @Override
    public void insertOnConflictIgnore(DownloadEntity... data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity_2.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts with REPLACE inside one transaction, so each entity ends up stored with its own
     * values whether or not a clashing row existed.
     */
    @Override
    public void insertOrUpdate(DownloadEntity... data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity_1.insert(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates each entity's row inside one transaction and returns the summed count of changed
     * rows. Entities with no matching row add 0 rather than failing.
     */
    @Override
    public int update(DownloadEntity... data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An ABORT clash in any one entity throws out of handleMultiple before commit, which
            // undoes the updates already applied in this call.
            int _total = this.__updateAdapterOfDownloadEntity.handleMultiple(data) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of the varargs delete. It follows the same per-entity matching, counting and
     * all-or-nothing rollback.
     */
    @Override
    public int delete(List<? extends DownloadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = this.__deletionAdapterOfDownloadEntity.handleMultiple(list) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of insert. One clashing element aborts the call and rolls back the elements
     * inserted before it.
     */
    @Override
    public void insert(List<? extends DownloadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of insertOnConflictIgnore. Elements that clash are skipped and the others commit
     * together.
     */
    @Override
    public void insertOnConflictIgnore(List<? extends DownloadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity_2.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of insertOrUpdate. Each element is written with REPLACE in one shared transaction.
     */
    @Override
    public void insertOrUpdate(List<? extends DownloadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadEntity_1.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of update, returning the total number of rows changed across all elements.
     */
    @Override
    public int update(List<? extends DownloadEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = this.__updateAdapterOfDownloadEntity.handleMultiple(list) + 0;
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up a single download by the same three columns that delete and update use to find a
     * row. Returns null when no row matches.
     */
    @Override
    public DownloadEntity getDownload(String userId, int purchaseId, String fileIdentifier) {
        DownloadEntity _result;
        // acquire takes a statement from a shared pool sized for three arguments. It must be
        // handed back with release, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_userId = ? AND download_liqidSeq = ? AND fileIdentifier = ?", 3);
        // A null user id is bound as NULL. Because `= NULL` never matches in SQL, the lookup then
        // returns null rather than throwing.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, (long) purchaseId);
        if (fileIdentifier == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, fileIdentifier);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs outside any transaction, so it reads whatever state is committed at that
        // moment. The false flag means no cancellation signal is passed.
        Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved by name before any row is read. If a column is
            // missing, getColumnIndexOrThrow throws, so a schema mismatch fails here instead of
            // yielding wrong data.
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
            int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
            int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
            int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
            int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
            int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
            int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
            int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
            int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
            int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
            int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
            int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
            int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
            int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
            int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
            // Only the first matching row is used. Any further rows are ignored, and an empty
            // cursor leads to the null result.
            if (_cursorIndexOfId.moveToFirst()) {
                // The entity is built from user id, `download_liqidSeq` and file identifier, the
                // same three fields that delete and update match on. Every other field is filled
                // afterward through setters.
                _result = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                // Text columns are checked with isNull first, so a stored NULL becomes a Java null
                // instead of whatever getString would give.
                _result.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                _result.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                _result.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                // The stored quality string, or null, is passed back through
                // QualityConverter.toQuality, which mirrors the toMcmsValue call used when
                // writing.
                _result.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                _result.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                _result.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                _result.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                // Integer flags are read as true when nonzero. A stored 1 gives true, and so would
                // any other nonzero value, such as 2.
                _result.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                _result.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                _result.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                _result.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                _result.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
            } else {
                // Reached when the cursor has no rows. Callers get null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released to the pool, and both steps
            // run even if building the entity throws.
            _cursorIndexOfId.close();
            _statement.release();
        }
    }

    /**
     * Looks up by user id and file identifier only, leaving out `download_liqidSeq`. Several rows
     * can match, and the result is one of them.
     */
    @Override
    public DownloadEntity getDownload(String userId, String fileIdentifier) {
        DownloadEntity _result;
        // The SQL has no ORDER BY, so when more than one row matches, the row returned by
        // moveToFirst below is whichever one SQLite yields first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_userId = ? AND fileIdentifier = ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (fileIdentifier == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, fileIdentifier);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
            int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
            int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
            int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
            int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
            int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
            int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
            int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
            int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
            int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
            int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
            int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
            int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
            int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
            int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
            // The same single-row rule applies: the first row becomes the result, further rows are
            // ignored, and no row gives null.
            if (_cursorIndexOfId.moveToFirst()) {
                _result = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                _result.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                _result.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                _result.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                _result.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                _result.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                _result.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                _result.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                _result.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                _result.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                _result.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                _result.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                _result.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursorIndexOfId.close();
            _statement.release();
        }
    }

    /**
     * Returns every row for one user and one `download_liqidSeq` value. An empty list, never null,
     * means no match.
     */
    @Override
    public List<DownloadEntity> getDownloads(String userId, int purchaseId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_userId = ? AND download_liqidSeq = ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, (long) purchaseId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
            int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
            int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
            int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
            int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
            int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
            int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
            int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
            int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
            int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
            int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
            int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
            int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
            int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
            int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
            // The list is sized to the cursor's row count, so adding the rows never has to grow
            // it. With zero rows it is empty and the loop body never runs.
            List<DownloadEntity> _result = new ArrayList<>(_cursorIndexOfId.getCount());
            // moveToNext starts before the first row, so this loop visits each row exactly once.
            // Rows are added in cursor order.
            while (_cursorIndexOfId.moveToNext()) {
                DownloadEntity _item = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                _item.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                _item.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                _item.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                _item.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                _item.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                _item.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                _item.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                _item.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                _item.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                _item.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                _item.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                _item.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursorIndexOfId.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows for one user. Unlike the other filtered reads, the query and the whole row
     * walk run inside a transaction.
     */
    @Override
    public List<DownloadEntity> getDownloads(String userId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_userId = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Holding a transaction while reading keeps every row read from one consistent state of
        // the table, even if the cursor loads its rows in more than one window.
        this.__db.beginTransaction();
        try {
            Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
                int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
                int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
                int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
                int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
                int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
                int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
                int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
                int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
                int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
                int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
                int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
                int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
                int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
                int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
                List<DownloadEntity> _result = new ArrayList<>(_cursorIndexOfId.getCount());
                while (_cursorIndexOfId.moveToNext()) {
                    DownloadEntity _item = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                    _item.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                    _item.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                    _item.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                    _item.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                    _item.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                    _item.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                    _item.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                    _item.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                    _item.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                    _item.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                    _item.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                    _item.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
                    _result.add(_item);
                }
                // A read-only transaction is marked successful so that endTransaction closes it
                // normally. If building an entity throws, this line is skipped and the transaction
                // is rolled back, which changes nothing because nothing was written.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursorIndexOfId.close();
                _statement.release();
            }
        } finally {
            // The outer finally runs after the inner one has closed the cursor and released the
            // statement, so the transaction ends last.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every row for one user whose `download_cntsSeq` equals the given value. The match is
     * on that column, not on `download_liqidSeq`, and it runs without a transaction.
     */
    @Override
    public List<DownloadEntity> getDownloadsWithContentSeq(String userId, int contentSeq) {
        // Two placeholders: user id first, then the int bound as a long.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE download_userId = ? AND download_cntsSeq = ?", 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        _statement.bindLong(2, (long) contentSeq);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
            int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
            int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
            int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
            int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
            int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
            int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
            int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
            int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
            int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
            int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
            int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
            int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
            int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
            int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
            List<DownloadEntity> _result = new ArrayList<>(_cursorIndexOfId.getCount());
            while (_cursorIndexOfId.moveToNext()) {
                DownloadEntity _item = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                _item.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                _item.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                _item.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                _item.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                _item.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                _item.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                _item.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                _item.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                _item.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                _item.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                _item.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                _item.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursorIndexOfId.close();
            _statement.release();
        }
    }

    /**
     * Returns every row in the table, for all users, inside a transaction so that the whole read
     * sees one consistent state.
     */
    @Override
    public List<DownloadEntity> getDownloads() {
        // With zero arguments, nothing is bound before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download", 0);
        this.__db.assertNotSuspendingTransaction();
        // The transaction opens after the context check, so the check fails without opening a
        // transaction that would otherwise have to be closed.
        this.__db.beginTransaction();
        try {
            Cursor _cursorIndexOfId = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download__id");
                int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_userId");
                int _cursorIndexOfId4 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_liqidSeq");
                int _cursorIndexOfId5 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "download_cntsSeq");
                int _cursorIndexOfId6 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "fileIdentifier");
                int _cursorIndexOfId7 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "svcFileSeq");
                int _cursorIndexOfId8 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "quality");
                int _cursorIndexOfId9 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_path");
                int _cursorIndexOfId10 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_size");
                int _cursorIndexOfId11 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "audio_size");
                int _cursorIndexOfId12 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "video_completed");
                int _cursorIndexOfId13 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_path");
                int _cursorIndexOfId14 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_size");
                int _cursorIndexOfId15 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "subtitle_completed");
                int _cursorIndexOfId16 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "widevine_contents");
                List<DownloadEntity> _result = new ArrayList<>(_cursorIndexOfId.getCount());
                while (_cursorIndexOfId.moveToNext()) {
                    DownloadEntity _item = new DownloadEntity(_cursorIndexOfId.isNull(_cursorIndexOfId3) ? null : _cursorIndexOfId.getString(_cursorIndexOfId3), _cursorIndexOfId.getInt(_cursorIndexOfId4), _cursorIndexOfId.isNull(_cursorIndexOfId6) ? null : _cursorIndexOfId.getString(_cursorIndexOfId6));
                    _item.setUuid(_cursorIndexOfId.isNull(_cursorIndexOfId2) ? null : _cursorIndexOfId.getString(_cursorIndexOfId2));
                    _item.setContentsId(_cursorIndexOfId.getInt(_cursorIndexOfId5));
                    _item.setFileServiceId(_cursorIndexOfId.getInt(_cursorIndexOfId7));
                    _item.setQuality(QualityConverter.toQuality(_cursorIndexOfId.isNull(_cursorIndexOfId8) ? null : _cursorIndexOfId.getString(_cursorIndexOfId8)));
                    _item.setVideoPath(_cursorIndexOfId.isNull(_cursorIndexOfId9) ? null : _cursorIndexOfId.getString(_cursorIndexOfId9));
                    _item.setVideoSize(_cursorIndexOfId.getLong(_cursorIndexOfId10));
                    _item.setAudioSize(_cursorIndexOfId.getLong(_cursorIndexOfId11));
                    _item.setVideoCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId12) != 0);
                    _item.setSubtitlePath(_cursorIndexOfId.isNull(_cursorIndexOfId13) ? null : _cursorIndexOfId.getString(_cursorIndexOfId13));
                    _item.setSubtitleSize(_cursorIndexOfId.getLong(_cursorIndexOfId14));
                    _item.setSubtitleCompleted(_cursorIndexOfId.getInt(_cursorIndexOfId15) != 0);
                    _item.setWidevineContents(_cursorIndexOfId.getInt(_cursorIndexOfId16) != 0);
                    _result.add(_item);
                }
                // Commits the read-only transaction once every row has been turned into an entity.
                // The list is returned only after the cursor is closed in the finally blocks that
                // follow.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursorIndexOfId.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
