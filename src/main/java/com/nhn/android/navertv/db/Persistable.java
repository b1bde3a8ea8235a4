package com.nhn.android.navertv.db;

import androidx.annotation.NonNull;

/**
 * DB 저장용으로 entity 로 변환가능한 데이터.
 */
public interface Persistable<T> {

    /**
     * Must return a non-null entity to be stored.
     */
    @NonNull
    T toEntity();
}
