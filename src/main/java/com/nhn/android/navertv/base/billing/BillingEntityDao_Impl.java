/*
 * Maps BillingEntity objects to rows of the Billing table through the Room runtime. The reads
 * return every row, the rows of one user, or the row of one order id; the writes insert, replace,
 * insert-or-skip, delete or update entities in batches. The constructor builds one
 * prepared-statement adapter per kind of write, and the insert and update adapters bind the nine
 * columns in one fixed order. The read methods turn each cursor row back into a BillingEntity
 * through the same BillingStatusConverter that the writes use. Every write runs in its own
 * transaction, and every read and write first asserts that no suspending transaction is active.
 */
package com.nhn.android.navertv.base.billing;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.nhn.android.navertv.base.db.converter.BillingStatusConverter;
import com.nhn.android.navertv.base.db.entity.BillingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BillingEntityDao_Impl implements BillingEntityDao {
    /**
     * Database that every query and transaction in this class runs against; set once in the
     * constructor and shared with all five adapters.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR ABORT adapter used by both insert overloads; a constraint conflict makes the whole
     * call fail.
     */
    private final EntityInsertionAdapter<BillingEntity> __insertionAdapterOfBillingEntity;

    /**
     * INSERT OR REPLACE adapter used by both insertOrUpdate overloads; a conflicting stored row is
     * removed and the new values are written in its place.
     */
    private final EntityInsertionAdapter<BillingEntity> __insertionAdapterOfBillingEntity_1;

    /**
     * INSERT OR IGNORE adapter used by both insertOnConflictIgnore overloads; a row that would
     * conflict is skipped without an error, and the rest of the batch still goes in.
     */
    private final EntityInsertionAdapter<BillingEntity> __insertionAdapterOfBillingEntity_2;

    /**
     * Shared by both delete overloads; it matches rows by order_id alone.
     */
    private final EntityDeletionOrUpdateAdapter<BillingEntity> __deletionAdapterOfBillingEntity;

    /**
     * Shared by both update overloads; it rewrites all nine columns of the row whose order_id
     * equals the entity's.
     */
    private final EntityDeletionOrUpdateAdapter<BillingEntity> __updateAdapterOfBillingEntity;

    /**
     * One converter instance serves every adapter and read method, so the status number written
     * and the status read back go through the same pair of methods.
     */
    private final BillingStatusConverter __billingStatusConverter = new BillingStatusConverter();

    /**
     * Only stores the database and builds the adapters; no SQL runs until a DAO method uses one of
     * them.
     */
    public BillingEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBillingEntity = new EntityInsertionAdapter<BillingEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers: order_id is ?1 and
                // purchase_original_json is ?9, and bind below must follow exactly that order.
                return "INSERT OR ABORT INTO `Billing` (`order_id`,`user_id`,`item_id`,`in_app_item_id`,`total_coin_amount`,`price`,`billing_status`,`purchase_signature`,`purchase_original_json`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingEntity value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getInAppItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInAppItemId());
                }
                // The int fields need no null check and are widened to long for bindLong.
                stmt.bindLong(5, value.getTotalCoinAmount());
                stmt.bindLong(6, value.getPrice());
                // billing_status is stored as the int that billingStatusToSequence returns; the
                // reads reverse it with sequenceToBillingStatus, so the two must stay inverses or
                // a saved status reads back as a different one.
                stmt.bindLong(7, __billingStatusConverter.billingStatusToSequence(value.getBillingStatus()));
                if (value.getPurchaseSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPurchaseSignature());
                }
                if (value.getPurchaseOriginalJson() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPurchaseOriginalJson());
                }
            }
        };
        // Same columns and binding as the first adapter; only the conflict clause differs.
        this.__insertionAdapterOfBillingEntity_1 = new EntityInsertionAdapter<BillingEntity>(__db) {
            @Override
            public String createQuery() {
                // A change to the column list must be made in all three insert adapters, the
                // update adapter and the read mapping alike, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `Billing` (`order_id`,`user_id`,`item_id`,`in_app_item_id`,`total_coin_amount`,`price`,`billing_status`,`purchase_signature`,`purchase_original_json`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingEntity value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getInAppItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInAppItemId());
                }
                stmt.bindLong(5, value.getTotalCoinAmount());
                stmt.bindLong(6, value.getPrice());
                stmt.bindLong(7, __billingStatusConverter.billingStatusToSequence(value.getBillingStatus()));
                if (value.getPurchaseSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPurchaseSignature());
                }
                if (value.getPurchaseOriginalJson() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPurchaseOriginalJson());
                }
            }
        };
        // Third copy of the same binding, differing only in its conflict clause.
        this.__insertionAdapterOfBillingEntity_2 = new EntityInsertionAdapter<BillingEntity>(__db) {
            @Override
            public String createQuery() {
                // On a conflict the statement does nothing and returns normally, so the caller
                // gets no sign of which entities were skipped.
                return "INSERT OR IGNORE INTO `Billing` (`order_id`,`user_id`,`item_id`,`in_app_item_id`,`total_coin_amount`,`price`,`billing_status`,`purchase_signature`,`purchase_original_json`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingEntity value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getInAppItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInAppItemId());
                }
                stmt.bindLong(5, value.getTotalCoinAmount());
                stmt.bindLong(6, value.getPrice());
                stmt.bindLong(7, __billingStatusConverter.billingStatusToSequence(value.getBillingStatus()));
                if (value.getPurchaseSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPurchaseSignature());
                }
                if (value.getPurchaseOriginalJson() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPurchaseOriginalJson());
                }
            }
        };
        // Used by delete; only the key of each entity matters.
        this.__deletionAdapterOfBillingEntity = new EntityDeletionOrUpdateAdapter<BillingEntity>(__db) {
            @Override
            public String createQuery() {
                // An entity with the same order_id but different other fields still deletes the
                // stored row.
                return "DELETE FROM `Billing` WHERE `order_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingEntity value) {
                // A null order_id binds NULL, and order_id = NULL matches no row in SQL, so such
                // an entity deletes nothing.
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
            }
        };
        // Used by update; it binds ten values for nine SET columns plus the WHERE key.
        this.__updateAdapterOfBillingEntity = new EntityDeletionOrUpdateAdapter<BillingEntity>(__db) {
            @Override
            public String createQuery() {
                // SET also writes order_id, but from the same value bound to the WHERE clause, so
                // this statement never changes a row's key; an entity whose order_id is not stored
                // updates nothing.
                return "UPDATE OR ABORT `Billing` SET `order_id` = ?,`user_id` = ?,`item_id` = ?,`in_app_item_id` = ?,`total_coin_amount` = ?,`price` = ?,`billing_status` = ?,`purchase_signature` = ?,`purchase_original_json` = ? WHERE `order_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingEntity value) {
                if (value.getOrderId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOrderId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getItemId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemId());
                }
                if (value.getInAppItemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInAppItemId());
                }
                stmt.bindLong(5, value.getTotalCoinAmount());
                stmt.bindLong(6, value.getPrice());
                stmt.bindLong(7, __billingStatusConverter.billingStatusToSequence(value.getBillingStatus()));
                if (value.getPurchaseSignature() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPurchaseSignature());
                }
                if (value.getPurchaseOriginalJson() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPurchaseOriginalJson());
                }
                // Placeholder 10 is the WHERE order_id; it comes after the nine SET values to line
                // up with the query text.
                if (value.getOrderId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOrderId());
                }
            }
        };
    }

    /**
     * Declares no converter instance that must be supplied from the database side;
     * BillingStatusConverter is created by this class itself.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<BillingEntity> getBillingEntities() {
        // Reads every stored billing row; with no ORDER BY, the row order is whatever SQLite
        // returns.
        final String _sql = "\n"
                + "            SELECT * FROM Billing\n"
                + "        ";
        // Takes a pooled query object sized for zero arguments; it is released in the finally
        // block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if a suspending transaction is active, rather than running this blocking query
        // beside it.
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread with no cancellation signal; the cursor is
        // closed in the finally block on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // if the result lacks a column, so a renamed column fails here rather than yielding
            // wrong data.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfInAppItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app_item_id");
            final int _cursorIndexOfTotalCoinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coin_amount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
            final int _cursorIndexOfPurchaseSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_signature");
            final int _cursorIndexOfPurchaseOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_original_json");
            // Capacity comes from the row count, so the list does not grow while filling; an empty
            // table gives an empty list, never null.
            final List<BillingEntity> _result = new ArrayList<BillingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BillingEntity _item;
                final String _tmpOrderId;
                // A String column holding SQL NULL is read back as null, mirroring the bindNull
                // calls on the write side.
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpInAppItemId;
                if (_cursor.isNull(_cursorIndexOfInAppItemId)) {
                    _tmpInAppItemId = null;
                } else {
                    _tmpInAppItemId = _cursor.getString(_cursorIndexOfInAppItemId);
                }
                final int _tmpTotalCoinAmount;
                // Int columns are read without a null check, unlike the String columns above.
                _tmpTotalCoinAmount = _cursor.getInt(_cursorIndexOfTotalCoinAmount);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final BillingStatus _tmpBillingStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBillingStatus);
                // Turns the stored int back into a BillingStatus with the same converter instance
                // that wrote it.
                _tmpBillingStatus = __billingStatusConverter.sequenceToBillingStatus(_tmp);
                final String _tmpPurchaseSignature;
                if (_cursor.isNull(_cursorIndexOfPurchaseSignature)) {
                    _tmpPurchaseSignature = null;
                } else {
                    _tmpPurchaseSignature = _cursor.getString(_cursorIndexOfPurchaseSignature);
                }
                final String _tmpPurchaseOriginalJson;
                if (_cursor.isNull(_cursorIndexOfPurchaseOriginalJson)) {
                    _tmpPurchaseOriginalJson = null;
                } else {
                    _tmpPurchaseOriginalJson = _cursor.getString(_cursorIndexOfPurchaseOriginalJson);
                }
                // The arguments follow column order, which must match the constructor's parameter
                // order; swapping two String arguments would still compile but mix up fields.
                _item = new BillingEntity(_tmpOrderId,_tmpUserId,_tmpItemId,_tmpInAppItemId,_tmpTotalCoinAmount,_tmpPrice,_tmpBillingStatus,_tmpPurchaseSignature,_tmpPurchaseOriginalJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close and release run even when mapping throws; release returns the query object to
            // the shared pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BillingEntity> getBillingEntities(final String userId) {
        // Same mapping as the unfiltered read, restricted to one user_id.
        final String _sql = "\n"
                + "            SELECT * FROM Billing\n"
                + "            WHERE user_id = ?\n"
                + "        ";
        // One argument slot, bound at index 1 because SQLite numbers its placeholders from 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds SQL NULL, and user_id = NULL is never true, so null yields an empty
        // list rather than the rows whose user_id is null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfInAppItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app_item_id");
            final int _cursorIndexOfTotalCoinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coin_amount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
            final int _cursorIndexOfPurchaseSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_signature");
            final int _cursorIndexOfPurchaseOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_original_json");
            final List<BillingEntity> _result = new ArrayList<BillingEntity>(_cursor.getCount());
            // A user with no stored rows skips the loop and gets an empty list.
            while (_cursor.moveToNext()) {
                final BillingEntity _item;
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpInAppItemId;
                if (_cursor.isNull(_cursorIndexOfInAppItemId)) {
                    _tmpInAppItemId = null;
                } else {
                    _tmpInAppItemId = _cursor.getString(_cursorIndexOfInAppItemId);
                }
                final int _tmpTotalCoinAmount;
                _tmpTotalCoinAmount = _cursor.getInt(_cursorIndexOfTotalCoinAmount);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final BillingStatus _tmpBillingStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBillingStatus);
                _tmpBillingStatus = __billingStatusConverter.sequenceToBillingStatus(_tmp);
                final String _tmpPurchaseSignature;
                if (_cursor.isNull(_cursorIndexOfPurchaseSignature)) {
                    _tmpPurchaseSignature = null;
                } else {
                    _tmpPurchaseSignature = _cursor.getString(_cursorIndexOfPurchaseSignature);
                }
                final String _tmpPurchaseOriginalJson;
                if (_cursor.isNull(_cursorIndexOfPurchaseOriginalJson)) {
                    _tmpPurchaseOriginalJson = null;
                } else {
                    _tmpPurchaseOriginalJson = _cursor.getString(_cursorIndexOfPurchaseOriginalJson);
                }
                _item = new BillingEntity(_tmpOrderId,_tmpUserId,_tmpItemId,_tmpInAppItemId,_tmpTotalCoinAmount,_tmpPrice,_tmpBillingStatus,_tmpPurchaseSignature,_tmpPurchaseOriginalJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BillingEntity getBillingEntity(final String orderId) {
        // Looks up one order; only the first row is mapped, even if several rows share the
        // order_id.
        final String _sql = "\n"
                + "            SELECT * FROM Billing\n"
                + "            WHERE order_id = ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderId binds NULL, which matches no row, so the method returns null.
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfInAppItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app_item_id");
            final int _cursorIndexOfTotalCoinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coin_amount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_status");
            final int _cursorIndexOfPurchaseSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_signature");
            final int _cursorIndexOfPurchaseOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_original_json");
            final BillingEntity _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpInAppItemId;
                if (_cursor.isNull(_cursorIndexOfInAppItemId)) {
                    _tmpInAppItemId = null;
                } else {
                    _tmpInAppItemId = _cursor.getString(_cursorIndexOfInAppItemId);
                }
                final int _tmpTotalCoinAmount;
                _tmpTotalCoinAmount = _cursor.getInt(_cursorIndexOfTotalCoinAmount);
                final int _tmpPrice;
                _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final BillingStatus _tmpBillingStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBillingStatus);
                _tmpBillingStatus = __billingStatusConverter.sequenceToBillingStatus(_tmp);
                final String _tmpPurchaseSignature;
                if (_cursor.isNull(_cursorIndexOfPurchaseSignature)) {
                    _tmpPurchaseSignature = null;
                } else {
                    _tmpPurchaseSignature = _cursor.getString(_cursorIndexOfPurchaseSignature);
                }
                final String _tmpPurchaseOriginalJson;
                if (_cursor.isNull(_cursorIndexOfPurchaseOriginalJson)) {
                    _tmpPurchaseOriginalJson = null;
                } else {
                    _tmpPurchaseOriginalJson = _cursor.getString(_cursorIndexOfPurchaseOriginalJson);
                }
                _result = new BillingEntity(_tmpOrderId,_tmpUserId,_tmpItemId,_tmpInAppItemId,_tmpTotalCoinAmount,_tmpPrice,_tmpBillingStatus,_tmpPurchaseSignature,_tmpPurchaseOriginalJson);
            } else {
                // Callers must handle null: it means no stored row has this order_id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the whole batch in one transaction, so the call stores all entities or none.
     * Example: if the third of three entities hits a constraint under OR ABORT, the adapter
     * throws, setTransactionSuccessful is skipped, and endTransaction rolls back the first two.
     */
    @Override
    public void insert(final BillingEntity... billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity.insert(billingEntities);
            // Success is marked only after every row went in; endTransaction in finally then
            // commits, or rolls back if this line was never reached.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final BillingEntity... billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity_1.insert(billingEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOnConflictIgnore(final BillingEntity... billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity_2.insert(billingEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, summed over the batch by handleMultiple. Example: three
     * entities whose order_ids match two stored rows return 2, and an empty batch returns 0.
     */
    @Override
    public int delete(final BillingEntity... billingEntities) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result += __deletionAdapterOfBillingEntity.handleMultiple(billingEntities);
            __db.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so endTransaction commits after
            // the success mark.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were rewritten; an entity with no stored row adds 0, so a result below
     * the batch size means at least one entity was not stored.
     */
    @Override
    public int update(final BillingEntity... billingEntities) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result += __updateAdapterOfBillingEntity.handleMultiple(billingEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of insert; it is atomic in the same way as the varargs form, so a conflict on any
     * element rolls back the whole list.
     */
    @Override
    public void insert(final List<? extends BillingEntity> billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity.insert(billingEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of insertOrUpdate; replaced and new rows commit together in one transaction.
     */
    @Override
    public void insertOrUpdate(final List<? extends BillingEntity> billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity_1.insert(billingEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of insertOnConflictIgnore; conflicting elements are dropped without an error, and
     * the others commit.
     */
    @Override
    public void insertOnConflictIgnore(final List<? extends BillingEntity> billingEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingEntity_2.insert(billingEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of delete, returning the total rows removed; elements whose order_id matches no
     * row add 0.
     */
    @Override
    public int delete(final List<? extends BillingEntity> billingEntities) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result += __deletionAdapterOfBillingEntity.handleMultiple(billingEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of update; the returned count covers the whole list, and the changes commit only
     * if every statement completes.
     */
    @Override
    public int update(final List<? extends BillingEntity> billingEntities) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result += __updateAdapterOfBillingEntity.handleMultiple(billingEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
