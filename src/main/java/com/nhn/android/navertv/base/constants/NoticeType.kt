/*
 * Maps notice parameters and media types to notice kinds.
 */
package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

enum class NoticeType(val param: String) {
    MOVIE_WINNER("MOVIE_WINNER"),
    BROADCASTING_WINNER("BCAST_WINNER"),
    NOTICE("NOTICE");

    companion object {
        @JvmStatic
        fun of(param: String?): NoticeType {
            // Matching ignores case, and a null or unknown parameter gives NOTICE.
            return values().find { it.param.equals(param, true) } ?: NOTICE
        }

        @JvmStatic
        fun of(mediaType: MediaType): NoticeType {
            return when (mediaType) {
                // Any media type other than MOVIE maps to BROADCASTING_WINNER.
                MediaType.MOVIE -> MOVIE_WINNER
                else -> BROADCASTING_WINNER
            }
        }
    }
}
