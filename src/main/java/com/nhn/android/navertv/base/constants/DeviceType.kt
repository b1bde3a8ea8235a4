/*
 * Device kinds, each carrying a sort order, an exact request parameter and a label resource.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R

enum class DeviceType(val order: Int, val param: String, @StringRes val strResId: Int) {
    NONE(0, "NONE", R.string.empty_string),
    PC(1, "PC", R.string.pc),
    MOBILE(2, "MOBILE", R.string.mobile),
    TV(3, "TV", R.string.tv);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "pc" or null resolves to NONE rather than PC.
         */
        fun of(param: String?): DeviceType {
            return values().firstOrNull {
                it.param == param
            } ?: NONE
        }
    }
}
