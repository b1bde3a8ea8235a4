/*
 * Declares the shared Room insert, update and delete operations that each DAO inherits, in vararg
 * and List forms. Room generates their bodies for each concrete @Dao interface.
 */
package com.nhn.android.navertv.base.db.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.nhn.android.navertv.base.db.entity.BaseEntity

interface BaseDao<T : BaseEntity> {
    /**
     * Plain insert uses Room's default ABORT strategy, so a primary-key clash throws
     * SQLiteConstraintException.
     */
    @Insert
    @Throws(SQLiteConstraintException::class)
    fun insert(vararg entities: T)

    @Throws(SQLiteConstraintException::class)
    @Insert
    fun insert(entities: List<T>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOnConflictIgnore(vararg entities: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOnConflictIgnore(entities: List<T>)

    /**
     * REPLACE deletes the clashing row and inserts the new one, so this acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg entities: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entities: List<T>)

    @Update
    fun update(vararg entities: T): Int

    @Update
    fun update(entities: List<T>): Int

    @Delete
    fun delete(vararg entities: T): Int

    @Delete
    fun delete(entities: List<T>): Int
}
