/*
 * Lists the sections of the MY screen, each with a position index, a title resource and a scheme
 * parameter. A section can be looked up by index or by scheme parameter.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class MyLNB(
    val index: Int,
    @StringRes private val titleStrRes: Int,
    val schemeParam: String
) {
    /** 라이브러리 */
    LIBRARY(0, R.string.my_library, "LIBRARY"),

    /** 다운로드 */
    DOWNLOAD(1, R.string.my_download, "DOWNLOAD"),

    /** 즐겨찾기 */
    FAVORITE(2, R.string.my_favorite, "FAVORITE"),

    /** 쿠폰박스 */
    COUPON(3, R.string.my_coupon_box, "COUPON"),

    /** 구매내역 */
    PURCHASE_HISTORY(4, R.string.my_purchase_history, "PURCHASE");

    val title: String
        get() = ResourceUtils.getString(titleStrRes)

    companion object {
        fun of(index: Int): MyLNB? {
            // An index with no section, such as 5, gives null.
            return values().find { it.index == index }
        }

        fun of(schemeParam: String?): MyLNB {
            // Matching ignores case, so "purchase" gives PURCHASE_HISTORY, and a null or unknown
            // value falls back to LIBRARY.
            return values().find { it.schemeParam.equals(schemeParam, true) } ?: LIBRARY
        }
    }
}
