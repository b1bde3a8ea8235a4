/*
 * Null-check helpers backed by compiler contracts, an inline state check, a reflective test of
 * whether a lazy property has run, and Bundle and Intent reads of Serializable values that pick
 * the typed overload from API 33 on.
 */
@file:JvmName("ObjectExtensionsKt")
@file:JvmMultifileClass

package com.nhn.android.navertv.base.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * condition runs only for a non-null receiver; otherwise the result is false.
 */
inline infix fun <T> T.isNotNullAnd(condition: (T) -> Boolean) = isNotNull() && condition(this)

/**
 * condition is skipped for null, so the !! never runs on a null receiver.
 */
inline infix fun <T> T?.isNullOr(condition: (T) -> Boolean) = isNull() || condition(this!!)

inline fun <T> T.check(message: String = "invalid state error", block: (T) -> Boolean): T {
    // Returns the receiver unchanged when block passes, which allows chaining.
    if (block(this)) return this
    else throw IllegalStateException(message)
}

@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    // The contract lets callers smart-cast the receiver to non-null after a false result.
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun <T> T?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

fun KProperty0<*>.isLazyInitialized(): Boolean {
    // Accessibility is switched on only to reach the delegate, then set back to its earlier value.
    val wasAccessible = isAccessible
    isAccessible = true
    // A property not delegated to Lazy fails this cast with ClassCastException.
    val initialized = (getDelegate() as Lazy<*>).isInitialized()
    isAccessible = wasAccessible
    return initialized
}

fun Any?.getSimpleNameTag(): String {
    // A null receiver gets "unknownTag".
    return this?.javaClass?.simpleName ?: "unknownTag"
}

inline fun <reified T : Serializable> Bundle.parseSerializable(key: String): T? {
    return when {
        // From API 33 the class-checked overload is used; below it the value is cast to the
        // reified T, which throws on a mismatched type.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
        else -> getSerializable(key) as T?
    }
}

inline fun <reified T : Serializable> Intent.parseSerializable(key: String): T? {
    return when {
        // Same split as the Bundle version, applied to the intent's extras.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
        else -> getSerializableExtra(key) as T?
    }
}
