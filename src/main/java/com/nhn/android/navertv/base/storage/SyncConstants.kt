package com.nhn.android.navertv.base.storage

/**
 * Unit and ID timeouts are in seconds. The total timeout is in milliseconds (120000 ms = 2
 * minutes).
 */
object SyncConstants {
    const val TAG = "[SYNC]"

    const val MAX_ID_REQUEST_COUNT = 10

    /**
     * 전체 동기화의 Timeout.
     */
    const val TOTAL_TIME_OUT_IN_MILLISECONDS = 120000L

    /**
     * 한 [StorageSyncUnit] 당 Timeout.
     */
    const val STORAGE_SYNC_UNIT_TIME_OUT_IN_SECONDS = 10L

    /**
     * ID 를 요청하는 Callable 의 Timeout.
     */
    const val ID_CALLABLE_TIME_OUT_IN_SECONDS = 30L
}
