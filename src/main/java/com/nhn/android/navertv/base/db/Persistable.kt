package com.nhn.android.navertv.base.db

/**
 * Room Database(SQLite)로부터 읽어온 데이터를 Entity로 변환할 필요가 있을 때 구현한다.
 */
interface Persistable <T> {
    /**
     * Converts one stored row into its entity type T.
     */
    fun toEntity(): T
}
