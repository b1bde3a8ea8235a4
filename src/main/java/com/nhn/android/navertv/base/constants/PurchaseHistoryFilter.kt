/*
 * Groups the purchase history filter options, sale or lending scope and sort order, each decoded
 * from an integer code by its own of function.
 */
package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

class PurchaseHistoryFilter {
    enum class SaleLendingType constructor(val code: Int, val param: String) {
        ALL(0, "ALL"),
        SALE(1, "SALE"),
        LENDING(2, "LENDING");

        companion object {
            @JvmStatic
            fun of(code: Int): SaleLendingType {
                return values().find {
                    it.code == code
                } ?: ALL
            }
        }
    }

    enum class OrderType constructor(val code: Int) {
        CREATE(0),
        ALPHABET(1);

        companion object {
            @JvmStatic
            fun of(code: Int): OrderType {
                return values().find {
                    it.code == code
                } ?: CREATE
            }
        }
    }

}
