/*
 * Kotlin extension shorthands that forward each value to its PlayerUtils conversion.
 */
package com.nhn.android.navertv.base.player.player

fun Int.toMills(): Long = PlayerUtils.toMills(this)

fun Long.toSec(): Int = PlayerUtils.toSec(this)

fun Int.formatPlayingTime(): String = PlayerUtils.formatPlayingTime(this)
