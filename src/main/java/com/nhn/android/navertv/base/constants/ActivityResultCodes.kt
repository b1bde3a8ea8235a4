/*
 * Custom result codes telling a close or back button exit from a charging success or cancel.
 */
package com.nhn.android.navertv.base.constants

object ActivityResultCodes {

    const val RESULT_NPAY_CLOSE_BUTTON = 1000
    const val RESULT_NPAY_BACK_BUTTON = 1001

    const val RESULT_NPAY_CHARGING_SUCCEED = 3000
    const val RESULT_NPAY_CHARGING_CANCELED = 3001
}
