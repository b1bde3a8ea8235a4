/*
 * FlushManager stores the ordinal, so the order of these constants is part of every buffered row.
 */
package com.naver.nelo.sdk.android.log

/**
 * Kind of a buffered log entry.
 */
enum class LogType {
    NORMAL,
    CRASH
}
