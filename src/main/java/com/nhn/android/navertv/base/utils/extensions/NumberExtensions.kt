/*
 * Range checks on comparable numbers plus conversions between Int flags and Boolean.
 */
@file:JvmName("NumberExtensions")
@file:JvmMultifileClass

package com.nhn.android.navertv.base.utils.extensions

fun <T> T.clamp(min: T, max: T): T where T : Number, T : Comparable<T> {
    return when {
        // min is tested first, so when min exceeds max the result is min: 5.clamp(10, 3) is 10.
        min > this -> min
        this > max -> max
        else -> this
    }
}

/**
 * Inclusive at both ends; openInterval below excludes both.
 */
fun <T> T.closedInterval(start: T, end: T): Boolean where T : Number, T : Comparable<T> =
    when (this) {
        in start..end -> true
        else -> false
    }

fun <T> T.openInterval(start: T, end: T): Boolean where T : Number, T : Comparable<T> =
    start < this && this < end

/**
 * Only 1 counts here; 2 is neither isTrue nor isFalse.
 */
val Int.isTrue: Boolean
    get() = this == 1

val Int.isFalse: Boolean
    get() = this == 0

fun Boolean.toInt(): Int = if (this) 1 else 0
