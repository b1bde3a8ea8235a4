package com.nhn.android.navertv.base.asynctask

/**
 * 앱 공용 Executor 모음
 */
object AppExecutors {
    @JvmField
    val MAIN = MainThreadExecutor()
}
