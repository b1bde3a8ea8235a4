/*
 * Groups the library's category and sort options, each carrying an API parameter value, an mcms
 * number and a menu label, and the private constructor stops the outer class from being
 * instantiated.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import androidx.annotation.StringRes

class LibraryFilter private constructor() {
    enum class Category(private val paramValue: String, val mcmsValue: Int, @StringRes val menuStringResId: Int) {
        /**
         * ALL sends an empty parameter value.
         */
        ALL("", 0, R.string.all),
        MOVIE("MOVIE", 1, R.string.movie),
        BROADCASTING("BROADCASTING", 2, R.string.broadcast);

        /**
         * ALL is treated as MOVIE here, because only BROADCASTING maps to MediaType.BROADCASTING.
         */
        val mediaType: MediaType
            get() = if (this == BROADCASTING) MediaType.BROADCASTING else MediaType.MOVIE

        fun getParamValue(): String {
            return paramValue
        }
    }

    enum class Sort(private val paramValue: String, val mcmsValue: Int, @StringRes val menuStringResId: Int) {
        NEWEST("NEWEST", 1, R.string.sorting_purchased_data_order),
        ALPHABETICAL("ALPHABETICAL", 2, R.string.sorting_title_order),
        /**
         * The parameter value sent for this option is NO, not its enum name.
         */
        EPISODE_NUMBER("NO", 3, R.string.order_by_series);

        fun getParamValue(): String {
            return paramValue
        }
    }

}
