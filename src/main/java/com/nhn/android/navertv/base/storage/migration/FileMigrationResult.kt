package com.nhn.android.navertv.base.storage.migration

/**
 * DB 업데이트와 소스(source) 제거를 포함한 이관작업 결과입니다.
 */
sealed class FileMigrationResult {
    /**
     * 성공입니다.
     */
    object Success : FileMigrationResult()

    /**
     * 실패입니다.
     *
     * - [initialStep] 시작 Step 입니다.
     * - [failedStep] 실패한 Step 입니다.
     * - [throwable] null 허용입니다.
     */
    data class Failure(
        val initialStep: FileMigrationTaskStep,
        val failedStep: FileMigrationTaskStep,
        val throwable: Throwable?,
    ) : FileMigrationResult()
}
