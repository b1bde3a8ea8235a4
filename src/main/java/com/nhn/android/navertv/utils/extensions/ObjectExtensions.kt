/*
 * Small null checks, a class-name tag lookup, and a check that returns its receiver or throws
 * IllegalStateException when the predicate fails.
 */
@file:JvmName("ObjectExtensions")
@file:JvmMultifileClass

package com.nhn.android.navertv.utils.extensions

inline fun Any?.isNull() = this == null
inline fun <T> T.isNotNull() = this != null

inline fun <T> T?.isNullOr(condition: (T) -> Boolean): Boolean =
    this == null || condition(this)

inline fun <T> T?.isNotNullAnd(condition: (T) -> Boolean): Boolean =
    if (this == null) false else condition(this)

/**
 * Returns "unknownTag" for a null receiver, otherwise the simple name of the runtime class.
 */
fun Any?.getSimpleNameTag(): String = this?.javaClass?.simpleName ?: "unknownTag"

inline fun <T> T.check(message: String = "invalid state error", block: (T) -> Boolean): T {
    if (block(this)) {
        return this
    } else {
        throw IllegalStateException(message)
    }
}
