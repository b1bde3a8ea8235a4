/*
 * Favorite filter kinds, each with a request parameter and a label resource resolved through
 * ResourceUtils.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class FavoriteMetaType(val param: String, @StringRes val resId: Int) {

    ALL("ALL", R.string.all),
    MOVIE("MOVIE", R.string.movie),
    SEASON("SEASON", R.string.broadcast);

    companion object {
        @JvmStatic
        fun getLabel(favoriteMetaType: FavoriteMetaType): String {
            return ResourceUtils.getString(favoriteMetaType.resId)
        }

        @JvmStatic
        fun of(mediaType: MediaType): FavoriteMetaType {
            return if (mediaType == MediaType.MOVIE) {
                MOVIE
            } else {
                SEASON
            }
        }
    }
}
