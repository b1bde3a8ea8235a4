/*
 * Names the two video orientations by field name.
 */
package com.nhn.android.navertv.base.constants

enum class VideoType(val fieldName: String) {
    HORIZONTAL("HORIZONTAL"), VERTICAL("VERTICAL");

    companion object {
        fun of(fieldName: String?): VideoType {
            // Ignores case; null or unknown names default to HORIZONTAL.
            return values()
                .firstOrNull { it.fieldName.equals(fieldName, true) }
                ?: HORIZONTAL
        }
    }
}
