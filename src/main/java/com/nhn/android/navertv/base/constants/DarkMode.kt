/*
 * Turns a stored integer flag into a dark-mode state: 2 means ON, and every other value falls back
 * to OFF.
 */
package com.nhn.android.navertv.base.constants

enum class DarkMode(val flag: Int) {
    ON(2),
    OFF(1);

    companion object {
        @JvmStatic
        fun of(flag: Int): DarkMode {
            values().forEach {
                if (flag == it.flag) {
                    return it
                }
            }

            return OFF
        }
    }
}
