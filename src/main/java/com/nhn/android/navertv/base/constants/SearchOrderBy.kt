/*
 * Defines the search sort orders, each pairing a request parameter with a legacy parameter and a
 * display string resource.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

enum class SearchOrderBy(
    val param: String,
    val legacyParam: String,
    private val title: String,
    @StringRes private val strResId: Int
) {
    ACCURACY("ACCURACY", "ACCURACY", "ACCURACY", R.string.order_by_accuracy),
    OPEN("OPEN", "RECENTLY", "OPEN", R.string.order_by_recently);

    companion object {
        @JvmStatic
        fun of(param: String?): SearchOrderBy {
            // Compares against title or legacyParam ignoring case, so "recently" resolves to OPEN;
            // null or unknown input falls back to ACCURACY.
            return values()
                .firstOrNull { it.title.equals(param, true) || it.legacyParam.equals(param, true) }
                ?: ACCURACY
        }

        @JvmStatic
        fun toText(searchOrderBy: SearchOrderBy): String {
            // Resolves the entry's private string resource into display text.
            return ResourceUtils.getString(searchOrderBy.strResId)
        }
    }
}
