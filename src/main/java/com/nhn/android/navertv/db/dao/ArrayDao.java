package com.nhn.android.navertv.db.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.NonNull;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.nhn.android.navertv.base.db.entity.BaseEntity;

/**
 * Varargs writes for one entity type. Update and delete match rows by primary key and return how
 * many changed, 0 if none did. SQLite's REPLACE deletes the conflicting row and inserts a new one
 * instead of editing it.
 */
public interface ArrayDao<T extends BaseEntity> {
    /**
     * 포스팅 추가
     * @throws SQLiteConstraintException 키 충돌일 경우
     */
    @Insert
    void insert(@NonNull T... posting) throws SQLiteConstraintException;

    /**
     * 포스팅 추가(포스팅이 이미 존재할 경우, 기존 포스팅을 갱신)
     * @param posting 추가할 포스팅
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(@NonNull T... posting);

    /**
     * 포스팅 추가(포스팅이 이미 존재할 경우, 포스팅의 추가를 무시)
     * @param posting 추가할 포스팅
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOnConflictIgnore(@NonNull T... posting);

    /**
     * 포스팅 갱신
     * @return 업데이트된 포스팅의 개수
     */
    @Update
    int update(@NonNull T... posting);

    /**
     * 포스팅 삭제
     */
    @Delete
    int delete(@NonNull T... posting);
}
