/*
 * Maps free-broadcast page variants between a scheme string, a page index, a request's freeAll
 * flag and a display string, and every lookup falls back to EPISODE_FREE when nothing matches. The
 * Boolean lookups compare against SEASON_FREE.freeAllParam, so only true selects SEASON_FREE,
 * while false and null both give EPISODE_FREE.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.utils.ResourceUtils
import androidx.annotation.StringRes

enum class FreeBroadcastYnType(
    val freeParam: Boolean,
    val freeAllParam: Boolean,
    val schemeParam: String,
    val pageIndex: Int,
    @StringRes val strResId: Int
) {
    EPISODE_FREE(freeParam = true, freeAllParam = false, "EPISODE", 0, R.string.episode_free),
    SEASON_FREE(freeParam = false, freeAllParam = true, "SEASON", 1, R.string.season_free);

    companion object {
        /**
         * Matches schemeParam ignoring case, so "season" gives SEASON_FREE, and null or an unknown
         * string gives EPISODE_FREE.
         */
        fun of(freeYnType: String?): FreeBroadcastYnType =
            values().firstOrNull { it.schemeParam.equals(freeYnType, ignoreCase = true) }
                ?: EPISODE_FREE

        fun of(categoryProductRequestParams: CategoryProductRequestParams?): FreeBroadcastYnType {
            return if (categoryProductRequestParams?.freeAll == SEASON_FREE.freeAllParam) SEASON_FREE else EPISODE_FREE
        }

        /**
         * Page index 1 yields SEASON_FREE's text, and any index other than 0 or 1 falls back to
         * EPISODE_FREE's text.
         */
        fun toText(pageIndex: Int): String {
            return ResourceUtils.getString(of(pageIndex).strResId)
        }

        fun of(pageIndex: Int): FreeBroadcastYnType =
            values().firstOrNull { it.pageIndex == pageIndex } ?: EPISODE_FREE

        fun of(freeAllParam: Boolean?): FreeBroadcastYnType =
            if (freeAllParam == SEASON_FREE.freeAllParam) SEASON_FREE else EPISODE_FREE
    }

}
