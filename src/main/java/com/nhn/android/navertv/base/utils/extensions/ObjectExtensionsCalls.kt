package com.nhn.android.navertv.base.utils.extensions

import kotlin.reflect.KProperty0

/**
 * The extensions of ObjectExtensions.kt in the form the callers use them: `ObjectExtensions.isNull(x)`,
 * from Java and from Kotlin alike.
 */
object ObjectExtensions {

    @JvmStatic
    fun getSimpleNameTag(any: Any?): String = any.getSimpleNameTag()

    @JvmStatic
    fun isNull(any: Any?): Boolean = any.isNull()

    @JvmStatic
    fun isNotNull(any: Any?): Boolean = any.isNotNull()

    @JvmStatic
    fun isLazyInitialized(property: KProperty0<*>): Boolean = property.isLazyInitialized()
}

val Any?.simpleNameTag: String
    get() = getSimpleNameTag()

fun getSimpleNameTag(any: Any?): String = any.getSimpleNameTag()

val Any?.isNull: Boolean
    get() = this == null

val Any?.isNotNull: Boolean
    get() = this != null
