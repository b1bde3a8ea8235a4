/*
 * Casts a value to the given class, or returns null when it is not an instance.
 */
package com.nhn.android.navertv.base.utils

import kotlin.jvm.JvmStatic

object ClassUtils {
    @JvmStatic
    fun <T> safeCasting(any: Any?, clazz: Class<T>): T? {
        return if (clazz.isInstance(any)) clazz.cast(any) else null
    }
}
