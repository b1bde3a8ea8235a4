package com.nhn.android.navertv.base.storage.migration

/**
 * 파일 이관 작업 Step 입니다.
 */
enum class FileMigrationTaskStep(val index: Int) {
    /**
     * Index follows declaration order, from READY 0 to COMPLETED 3.
     */
    READY(0),
    MIGRATE_FILE(1),
    REMOVE_SOURCE(2),
    COMPLETED(3)
}
