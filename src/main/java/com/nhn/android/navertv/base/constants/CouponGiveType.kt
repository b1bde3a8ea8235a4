/*
 * Parses a give-type name case-insensitively and returns null, not a default, when nothing
 * matches.
 */
package com.nhn.android.navertv.base.constants

enum class CouponGiveType {
    ADMIN,
    AUTO,
    DOWNLOAD;

    companion object {
        fun of(typeName: String?): CouponGiveType? {
            return values().firstOrNull { it.name.equals(typeName, true) }
        }
    }
}
