/*
 * Coupack status values, looked up from a string ignoring case, where null or unknown input gives
 * null.
 */
package com.nhn.android.navertv.base.constants

enum class CoupackStatusType {
    AVAIL,
    UNAVAIL,
    FINISH,
    ;

    companion object {

        fun of(typeName: String?): CoupackStatusType? {
            return values().find { it.name.equals(typeName, true) }
        }
    }
}
