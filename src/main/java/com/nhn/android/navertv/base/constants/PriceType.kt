/*
 * Defines price filter buckets whose ranges join without gaps from 0 to 10000, each with a label,
 * a scheme code and a page index.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R

enum class PriceType constructor(
        @StringRes val strResId: Int,
        val schemeParam: String,
        val minPrice: Int,
        val maxPrice: Int,
        val pageIndex: Int
) {
    P1000(R.string.price_filter_1000, "P10", 0, 1000, 0),
    P2500(R.string.price_filter_2500, "P25", 1001, 2500, 1),
    P5000(R.string.price_filter_5000, "P50", 2501, 5000, 2),
    P10000(R.string.price_filter_10000, "P100", 5001, 10000, 3);

    companion object {
        fun of(priceType: String?) : PriceType {
            return values().find {
                it.schemeParam.equals(priceType, true)
            }?: P1000
        }

        /**
         * Both bounds must match exactly: of(1001, 2500) gives P2500, while of(1000, 2500) falls
         * back to P1000.
         */
        fun of(minPrice: Int, maxPrice: Int) : PriceType {
            return values().find {
                it.minPrice == minPrice && it.maxPrice == maxPrice
            }?: P1000
        }
    }
}
