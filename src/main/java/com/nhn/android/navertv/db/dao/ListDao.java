/*
 * Declares batch writes over a whole list of entities using Room annotations. Plain insert throws
 * SQLiteConstraintException on a conflict, the other two inserts replace or ignore, and update and
 * delete return the number of affected rows.
 */
package com.nhn.android.navertv.db.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.nhn.android.navertv.base.db.entity.BaseEntity;

import java.util.List;

public interface ListDao<T extends List<? extends BaseEntity>> {
	@Insert
	void insert(@NonNull T entities) throws SQLiteConstraintException;

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertOrUpdate(@NonNull T entities);

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	void insertOnConflictIgnore(@NonNull T entities);

	@Update
	int update(@NonNull T entities);

	@Delete
	int delete(@NonNull T entities);
}
