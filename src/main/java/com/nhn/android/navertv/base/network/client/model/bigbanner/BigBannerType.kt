/*
 * Maps a type name to an enum constant by exact, case-sensitive match.
 */
package com.nhn.android.navertv.base.network.client.model.bigbanner

import kotlin.jvm.JvmStatic

enum class BigBannerType {
    HOME_MOVIE,
    HOME_BROADCASTING,
    HOME_SVOD
    ;

    companion object {
        @JvmStatic
        fun of(name: String?): BigBannerType {
            for (type in values()) {
                if (name == type.name) {
                    return type
                }
            }
            // Null, unknown or differently cased names fall back to HOME_MOVIE.
            return HOME_MOVIE
        }
    }
}
