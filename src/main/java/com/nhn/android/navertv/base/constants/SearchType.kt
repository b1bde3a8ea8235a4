/*
 * Defines the search categories, each with a request parameter and a label resource that is
 * formatted with a result count.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils
import androidx.annotation.StringRes

enum class SearchType(val title: String, val param: String, @StringRes private val strResId: Int) {
    ALL("ALL", "ALL", R.string.all),
    MOVIE("MOVIE", "MOVIE", R.string.search_category_movie_format),
    BROADCASTING("BROADCASTING", "SEASON", R.string.search_category_broadcast_format);

    companion object {
        fun getTitle(searchType: SearchType, count: Int): String {
            // Passes count as the format argument of the entry's string resource.
            return ResourceUtils.getString(searchType.strResId, count)
        }

        fun of(params: String?): SearchType {
            // Compares against title or param ignoring case, so "SEASON" gives BROADCASTING; null
            // or any unmatched input gives ALL.
            return values()
                .firstOrNull { it.title.equals(params, true) || it.param.equals(params, true) }
                ?: ALL
        }
    }
}
