/*
 * Parses a template name ignoring case, returning UNKNOWN for null or unrecognised names.
 */
package com.nhn.android.navertv.base.constants

enum class HomePopupTemplateType {
    IMAGE,
    TEXT,
    UNKNOWN;

    companion object {
        fun of(name: String?): HomePopupTemplateType {
            return values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
