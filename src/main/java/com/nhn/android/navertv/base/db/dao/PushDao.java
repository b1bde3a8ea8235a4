package com.nhn.android.navertv.base.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.nhn.android.navertv.base.db.entity.PushEntity;

import androidx.annotation.Nullable;

/**
 * 푸시 관련 DB
 *
 */
@Dao
public interface PushDao extends BaseDao<PushEntity> {

    /**
     * 푸시 데이터 조회<p>
     * @param userId 사용자 아이디
     * @return 푸시 엔티티
     */
    @Query("SELECT * FROM push WHERE user_id = :userId")
    @Nullable
    PushEntity getPush(String userId);
}
