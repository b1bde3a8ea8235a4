package com.nhn.android.navertv.base.constants

import android.content.Intent
import kotlin.jvm.JvmStatic

enum class MountState(private val action: String) {
    /** The storage medium was inserted and mounted successfully  */
    MOUNTED(Intent.ACTION_MEDIA_MOUNTED),

    /** The storage medium was removed unexpectedly */
    UNMOUNTED(Intent.ACTION_MEDIA_UNMOUNTED);

    companion object {
        @JvmStatic
        fun of(action: String?): MountState? {
            // Matched against the Intent action string. Other actions, and null, return null.
            return values().find { it.action.equals(action, true) }
        }
    }
}
