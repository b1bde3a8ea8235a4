/*
 * Sort orders, each with a legacy parameter, a v2 parameter, a scheme parameter and a label
 * resource.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R

enum class OrderType(
    val param: String,
    val v2Param: String,
    val schemeParam: String,

    @StringRes
    val strResId: Int
) {
    UPDATE("new", "RECENT_REGISTRATION", "NEW", R.string.order_by_update),
    SCORE("star_score", "HIGH_RATING_SCORE", "SCORE", R.string.order_by_score),
    POPULAR("sale", "MANY_PURCHASE_COUNT", "SALE", R.string.order_by_popular),
    PRICE("price", "LOW_PRICE", "LOW_PRICE", R.string.order_by_price);

    companion object {
        // Score ordering is only supported for movies
        fun getSupportBy(mediaType: MediaType, orderType: OrderType?): OrderType {
            // A null order returns UPDATE early, before the when runs.
            return when (orderType ?: return UPDATE) {
                // For example, SCORE with BROADCASTING gives UPDATE.
                SCORE -> if (mediaType == MediaType.MOVIE) SCORE else UPDATE
                POPULAR -> POPULAR
                PRICE -> PRICE
                UPDATE -> UPDATE
            }
        }

        fun of(schemeParam: String?): OrderType {
            // Only the v2 and scheme parameters are compared, ignoring case, so "low_price" gives
            // PRICE while the legacy "star_score" falls back to UPDATE.
            return values().find {
                it.v2Param.equals(schemeParam, true) || it.schemeParam.equals(schemeParam, true)
            } ?: UPDATE
        }
    }
}
