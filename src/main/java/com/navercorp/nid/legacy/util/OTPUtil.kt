package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.Keep

@Keep
object OTPUtil {

	/**
	 * Both accessors share the object lock. A later inject replaces the earlier one.
	 */
	private var instance: OTPExtract? = null

	/**
	 * OTP extract 구현부가 있는 경우에만 동작하는 메서드. 없는 경우 null이 반환된다.
	 */
	@Synchronized
	@JvmStatic
	fun getOTP(context: Context): String? = instance?.get(context)

	/**
	 * OTPExtract 구현부 inject
	 */
	@Synchronized
	@JvmStatic
	fun inject(extract: OTPExtract) {
		instance = extract
	}

}
