/*
 * Looks up the push row stored for a user by its user_id column, alongside BaseDao's writes.
 */
package com.nhn.android.navertv.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.nhn.android.navertv.db.entity.PushEntity;

@Dao
public interface PushDao extends BaseDao<PushEntity> {

    @Query("SELECT * FROM push WHERE user_id = :userId")
    PushEntity getPush(String userId);

}
