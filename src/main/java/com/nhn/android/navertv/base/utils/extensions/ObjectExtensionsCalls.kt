/*
 * Exposes the null checks and the simple-name tag as static calls on an object for Java, and as
 * properties for Kotlin. Each one forwards to the same-named extension function.
 */
package com.nhn.android.navertv.base.utils.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.reflect.KProperty0

/**
 * The extensions of ObjectExtensions.kt in the form the callers use them: `ObjectExtensions.isNull(x)`,
 * from Java and from Kotlin alike.
 */
object ObjectExtensions {

    @JvmStatic
    fun getSimpleNameTag(any: Any?): String = any.getSimpleNameTag()

    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun isNull(any: Any?): Boolean {
        // Lets Kotlin callers smart-cast the argument to non-null after a false result, for
        // example inside if (!ObjectExtensions.isNull(x)).
        contract { returns(false) implies (any != null) }
        return any.isNull()
    }

    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun isNotNull(any: Any?): Boolean {
        contract { returns(true) implies (any != null) }
        return any.isNotNull()
    }

    @JvmStatic
    fun isLazyInitialized(property: KProperty0<*>): Boolean = property.isLazyInitialized()
}

val Any?.simpleNameTag: String
    /**
     * Without this name, the getter would compile to getSimpleNameTag(Object), the same JVM
     * signature as the top-level function below.
     */
    @JvmName("simpleNameTagOf")
    get() = getSimpleNameTag()

fun getSimpleNameTag(any: Any?): String = any.getSimpleNameTag()

val Any?.isNull: Boolean
    get() = this == null

val Any?.isNotNull: Boolean
    get() = this != null
