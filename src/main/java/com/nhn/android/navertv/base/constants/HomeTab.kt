/*
 * Ties each home tab to a tab position, a title string and the statistics category it reports
 * under.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

enum class HomeTab(val tabIndex: Int, @StringRes val tabNameStringRes: Int) {
    /**
     * MOVIE_HOME and BROADCAST_HOME share tab index 0, so of() chooses between them by media type
     * before the index search, which would otherwise always find MOVIE_HOME first.
     */
    MOVIE_HOME(0,  R.string.movie_home),
    BROADCAST_HOME(0,  R.string.broadcast_home),
    FREE(1,  R.string.free),
    TOP_100(2,  R.string.top_100_with_space),
    EVENT(3,  R.string.event),
    CATEGORY(4,  R.string.category);

    companion object {
        @JvmStatic
        fun of(tabIndex: Int, mediaType: MediaType): HomeTab? {
            if (tabIndex == 0) {
                return if (mediaType == MediaType.MOVIE) MOVIE_HOME else BROADCAST_HOME
            }

            // Any index outside 0 to 4 returns null.
            return values().firstOrNull { it.tabIndex == tabIndex }
        }

        @JvmStatic
        fun getNewCategory(homeTab: HomeTab): NewCategory = when (homeTab) {
            MOVIE_HOME, BROADCAST_HOME -> NewCategory.LNB_HOME
            FREE -> NewCategory.LNB_FREE
            TOP_100 -> NewCategory.LNB_TOP100
            EVENT -> NewCategory.LNB_EVENT
            CATEGORY -> NewCategory.LNB_CATEGORY
        }
    }
}
