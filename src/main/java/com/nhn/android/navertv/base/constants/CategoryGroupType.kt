/*
 * Defines three category groups, each carrying the string resource of its pager tab title, plus
 * two fixed tab orders for the movie and broadcast pagers. The title lookup picks the order by
 * media type and resolves the resource, and the query parameter is the constant's own name.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * Category groups of the category screens and searches: the group's name is the API's
 * categoryGroupType value, and titleRes names its pager tab.
 */
enum class CategoryGroupType(@StringRes val titleRes: Int) {
    GENRE(R.string.genre),
    CHANNEL(R.string.channel),
    BRAND(R.string.brand);

    companion object {
        /** Pager tabs of the movie category screen, in order. */
        @JvmField
        val MOVIE_CATEGORY_GROUP = listOf(GENRE, BRAND)

        /** Pager tabs of the broadcast category screen, in order. */
        @JvmField
        val BROADCAST_CATEGORY_GROUP = listOf(GENRE, CHANNEL)

        /** Tab title at position of the media type's category pager; empty outside the group. */
        @JvmStatic
        fun getCategoryPagerTitle(position: Int, mediaType: MediaType): String {
            // Every media type other than MOVIE falls back to the broadcast order.
            val group = if (mediaType == MediaType.MOVIE) MOVIE_CATEGORY_GROUP else BROADCAST_CATEGORY_GROUP
            // A position outside the chosen list, such as 2 or -1, yields an empty title instead
            // of throwing.
            val type = group.getOrNull(position) ?: return ""
            return ResourceUtils.getString(type.titleRes)
        }

        /** The categoryGroupType query value of the group. */
        @JvmStatic
        fun getParams(categoryGroupType: CategoryGroupType): String = categoryGroupType.name
    }
}
