/*
 * Range checks and clamping for any comparable number type, with inclusive and exclusive bounds.
 */
@file:JvmName("NumberExtensions")
@file:JvmMultifileClass

package com.nhn.android.navertv.utils.extensions

inline fun <T:Number> T.closedInterval(start: T, end: T): Boolean where T : Comparable<T> =
    this >= start && this <= end

inline fun <T:Number> T.openInterval(start: T, end: T): Boolean  where T : Comparable<T> = start < this && this < end

/**
 * Does not check that min <= max; for example, 5.clamp(1, 3) returns 3.
 */
inline fun <T:Number> T.clamp(min: T, max: T): T where T : Comparable<T> {
    return when {
        min > this -> min
        this > max -> max
        else -> this
    }
}
