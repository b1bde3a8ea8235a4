/*
 * Episode sort orders, each paired with the ASC or DESC value sent as the sort parameter.
 */
package com.nhn.android.navertv.base.constants

enum class EpisodeOrderBy(private val title: String, val sortParameter: String) {

    RECENTLY("RECENTLY", "DESC"),
    FIRST("FIRST", "ASC");

    companion object {
        /**
         * Unknown or null titles default to RECENTLY (DESC).
         */
        fun of(title: String?): EpisodeOrderBy {
            return values().firstOrNull { it.title.equals(title, true) } ?: RECENTLY
        }

        @JvmStatic
        fun of(
            supportTvodOnly: Boolean,
            supportTvodWithSvod: Boolean,
            supportSvodOnly: Boolean
        ): EpisodeOrderBy {
            // Flags are checked in order, so TVOD-only wins over the others; TVOD with SVOD or
            // SVOD-only gives FIRST (ASC), and no flag set gives RECENTLY.
            return when {
                supportTvodOnly -> RECENTLY
                supportTvodWithSvod -> FIRST
                supportSvodOnly -> FIRST
                else -> RECENTLY
            }
        }
    }
}
