/*
 * Forwards every BaseDao call unchanged to a wrapped DAO, so a subclass implements BaseDao and
 * overrides only the operations it needs to change. Vararg arrays are re-spread on each call, and
 * update and delete return the wrapped DAO's count of affected rows.
 */
package com.nhn.android.navertv.base.db.dao

import android.database.sqlite.SQLiteConstraintException
import com.nhn.android.navertv.base.db.entity.BaseEntity

abstract class BaseDaoAdapter<T : BaseEntity>(private val baseDao: BaseDao<T>) : BaseDao<T> {

    override fun delete(vararg entities: T): Int {
        // The * spread is required: without it the array would not type-check against vararg T.
        return baseDao.delete(*entities)
    }

    @Throws(SQLiteConstraintException::class)
    override fun insert(vararg entities: T) {
        baseDao.insert(*entities)
    }

    override fun insertOnConflictIgnore(vararg entities: T) {
        baseDao.insertOnConflictIgnore(*entities)
    }

    override fun insertOrUpdate(vararg entities: T) {
        baseDao.insertOrUpdate(*entities)
    }

    override fun update(vararg entities: T): Int {
        return baseDao.update(*entities)
    }

    /**
     * The List overloads pass the list straight through without copying it into an array.
     */
    override fun delete(entities: List<T>): Int {
        return baseDao.delete(entities)
    }

    @Throws(SQLiteConstraintException::class)
    override fun insert(entities: List<T>) {
        baseDao.insert(entities)
    }

    override fun insertOnConflictIgnore(entities: List<T>) {
        baseDao.insertOnConflictIgnore(entities)
    }

    override fun insertOrUpdate(entities: List<T>) {
        baseDao.insertOrUpdate(entities)
    }

    override fun update(entities: List<T>): Int {
        return baseDao.update(entities)
    }
}
