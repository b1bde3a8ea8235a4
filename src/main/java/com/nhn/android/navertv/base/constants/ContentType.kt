/*
 * Maps content kinds to URL path names, and resolves them from a meta type string ignoring case.
 * It also folds them into the two-valued MediaType.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.utils.StringUtils
import kotlin.jvm.JvmStatic

/** 컨텐츠 타입 */
enum class ContentType(val pathName: String) {

    /** 영화 */
    MOVIE("movies"),

    /** 시리즈 */
    SEASON("seasons"),

    /** 에피소드 */
    EPISODE("episodes");

    companion object {

        @JvmStatic
        fun of(metaType: String?): ContentType? {
            // Returns null when no enum name matches the given meta type.
            return values().find { StringUtils.equalsIgnoreCase(it.name, metaType) }
        }

        /**
         * Only MOVIE maps to MediaType.MOVIE, while SEASON and EPISODE both become BROADCASTING.
         * As a companion member extension, this needs the companion in scope to be called.
         */
        fun ContentType.toMediaType(): MediaType {
            return if (this === MOVIE) MediaType.MOVIE else MediaType.BROADCASTING
        }
    }
}
