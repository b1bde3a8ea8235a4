/*
 * Contract for a pluggable OTP source; get may return null.
 */
package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.Keep

@Keep
interface OTPExtract {
	fun get(context: Context): String?
}
