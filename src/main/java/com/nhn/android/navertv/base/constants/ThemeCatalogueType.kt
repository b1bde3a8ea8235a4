/*
 * Names the two theme catalogue layouts by their code string.
 */
package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

enum class ThemeCatalogueType(val code: String) {
    LIST("LIST"),
    THUMBNAIL("THUMBNAIL");

    companion object {
        @JvmStatic
        fun of(codeName: String?): ThemeCatalogueType {
            // Exact, case-sensitive match; null or unknown codes give THUMBNAIL.
            return values().firstOrNull { it.code == codeName } ?: THUMBNAIL
        }
    }
}
