package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
<<<<<<< HEAD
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
            val group = if (mediaType == MediaType.MOVIE) MOVIE_CATEGORY_GROUP else BROADCAST_CATEGORY_GROUP
            val type = group.getOrNull(position) ?: return ""
            return ResourceUtils.getString(type.titleRes)
        }

        /** The categoryGroupType query value of the group. */
        @JvmStatic
        fun getParams(categoryGroupType: CategoryGroupType): String = categoryGroupType.name
=======
 * 카테고리 그룹 타입. 카테고리 탭은 영화와 방송이 각자의 그룹 목록을 순서대로 보여준다.
 */
enum class CategoryGroupType(@StringRes val titleResId: Int) {
    GENRE(R.string.genre),
    BRAND(R.string.brand),
    CHANNEL(R.string.channel);

    companion object {
        /**
         * 영화 카테고리 탭의 그룹 순서
         */
        @JvmField
        val MOVIE_CATEGORY_GROUP = listOf(GENRE, BRAND)

        /**
         * 방송 카테고리 탭의 그룹 순서
         */
        @JvmField
        val BROADCAST_CATEGORY_GROUP = listOf(GENRE, CHANNEL)

        /**
         * categoryGroupType query value of HomeApiV2.getCategoryGroups.
         */
        @JvmStatic
        fun getParams(categoryGroupType: CategoryGroupType): String = categoryGroupType.name

        /**
         * Title of the category tab page at position; MOVIE uses the movie groups, any other media
         * type the broadcast groups.
         */
        @JvmStatic
        fun getCategoryPagerTitle(position: Int, mediaType: MediaType): String {
            val groups = if (mediaType == MediaType.MOVIE) MOVIE_CATEGORY_GROUP else BROADCAST_CATEGORY_GROUP
            return ResourceUtils.getString(groups[position].titleResId)
        }
>>>>>>> part-data
    }
}
