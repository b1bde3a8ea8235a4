/*
 * Pairs a request code with optional Play Core update info, and reports whether an update can be
 * started from it.
 */
package com.nhn.android.navertv.base.config.update

import androidx.annotation.IntDef
import com.google.android.play.core.appupdate.AppUpdateInfo

data class InAppUpdateRequest @JvmOverloads constructor(
    @Code val code : Int,
    val appUpdateInfo: AppUpdateInfo? = null
) {

    fun availableUpdate(): Boolean {
        // A null appUpdateInfo makes the subject null and falls to false, as does any availability
        // other than 2 or 3.
        return when (appUpdateInfo?.updateAvailability()) {
            // update available, or a developer-triggered update in progress
            2,
            3-> true
            else -> false
        }
    }

    /**
     * Source-retained IntDef lets lint check that a code is one of these four constants, with no
     * runtime cost.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        Code.OPTIONAL_UPDATE,
        Code.REQUIRED_UPDATE,
        Code.FETCH_UPDATE_INFO,
        Code.CHECK_UPDATE_IN_PROGRESS,
    )
    annotation class Code {
        companion object {
            /** 선택적 업데이트 타입 */
            const val OPTIONAL_UPDATE = 6322
            const val REQUIRED_UPDATE = 6321
            const val FETCH_UPDATE_INFO = 6323
            const val CHECK_UPDATE_IN_PROGRESS = 6324
        }
    }

}
