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

}
