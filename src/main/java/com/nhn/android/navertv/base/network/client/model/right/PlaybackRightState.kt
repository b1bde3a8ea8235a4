/*
 * Turns a playback-right status name into an enum constant, falling back to UNKNOWN for null or
 * unmatched names; only ACTIVE_NORMAL counts as active.
 */
package com.nhn.android.navertv.base.network.client.model.right

enum class PlaybackRightState {
    ACTIVE_NORMAL,
    INACTIVE_LIMIT_OVERSEA,
    INACTIVE_DUPLICATE_PLAYBACK,
    INACTIVE_LIMIT_AGE,
    UNKNOWN;

    fun isActive(): Boolean {
        return when (this) {
            ACTIVE_NORMAL -> true
            else -> false
        }
    }

    companion object {
        fun of(name: String?): PlaybackRightState {
            values().forEach {
                if (name == it.name) {
                    return it
                }
            }

            return UNKNOWN
        }
    }
}
