/*
 * Integer request codes that tell apart which started activity a returned result belongs to.
 */
package com.nhn.android.navertv.base.constants

object ActivityRequestCodes {

    const val REQUEST_NPAY_CHARGE = 2000

    const val REQUEST_CODE_GOOGLE_API_ERROR = 4322

    const val REQUEST_CODE_RESUME_FOREGROUND = 1111
}
