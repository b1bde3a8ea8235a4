/*
 * Joins ArrayDao's varargs writes and ListDao, parameterised with List<T>, under one interface.
 */
package com.nhn.android.navertv.db.dao;

import com.nhn.android.navertv.db.entity.BaseEntity;

import java.util.List;

public interface BaseDao<T extends BaseEntity>
        extends ArrayDao<T>, ListDao<List<T>> {
}
