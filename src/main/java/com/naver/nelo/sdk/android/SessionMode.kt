/*
 * A plain enum with no fields, so each mode is known only by its name and ordinal.
 */
package com.naver.nelo.sdk.android

/**
 * Whether session logs are produced: NONE sends none, SEND_WITH_SAVE marks them as saved.
 */
enum class SessionMode {
    NONE,
    SEND_WITH_SAVE
}
