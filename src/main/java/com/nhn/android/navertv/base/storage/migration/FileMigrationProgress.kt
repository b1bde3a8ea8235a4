package com.nhn.android.navertv.base.storage.migration

import com.nhn.android.navertv.base.notification.NotificationInfo

/**
 * 이관 작업 진행 상태
 *
 * - [succeeded] 성공 개수 입니다.
 * - [failed] 실패 개수 입니다.
 * - [totalCount] 대상 개수 입니다.
 */
data class FileMigrationProgress(
    val succeeded: Int,
    val failed: Int,
    val totalCount: Int,
) : NotificationInfo {
    override fun getKey(): Int = NOTIFICATION_KEY

    /**
     * 성공 진행 상황을 늘립니다.
     */
    fun increaseSuccess(): FileMigrationProgress {
        // Returns a new instance; the receiver is never changed.
        return copy(succeeded = succeeded + 1)
    }

    /**
     * 실패 진행 상황을 늘립니다.
     */
    fun increaseFailure(): FileMigrationProgress {
        return copy(failed = failed + 1)
    }

    /**
     * 완료 상태([COMPLETE]) 여부를 알려줍니다.
     */
    val isCompleted: Boolean
        get() = this == COMPLETE

    /**
     * 진행 상태가 초기(준비) 상태 여부를 알려줍니다.
     */
    val isReady: Boolean
        get() = succeeded == 0 && failed == 0

    companion object {
        const val NOTIFICATION_KEY = 990

        /**
         * Sentinel with -1 counts. isCompleted is true only for this exact value, so counts that
         * reach totalCount do not make a progress completed.
         */
        val COMPLETE = FileMigrationProgress(-1, -1, -1)

        /**
         * [totalCount] 개에 대해 이관 작업을 시작(준비) 합니다.
         */
        fun ready(totalCount: Int) = FileMigrationProgress(0, 0, totalCount)
    }
}
