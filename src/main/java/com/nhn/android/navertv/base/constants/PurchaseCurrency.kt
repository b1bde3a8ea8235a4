/*
 * Represents purchase currencies keyed by constant name, where toString gives the localized label.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class PurchaseCurrency constructor(@StringRes val strResId: Int) {
    NONE(R.string.empty_string),
    SONCASH(R.string.cash),
    KRW(R.string.krw);

    companion object {
       /**
        * Compares against the constant name case-insensitively, so "soncash" gives true and null
        * gives false.
        */
       fun isCash(purchaseCurrency: String?) : Boolean {
           return SONCASH.name.equals(purchaseCurrency, true)
       }

        /**
         * Unknown or null input gives NONE.
         */
        fun of(currency: String?) : PurchaseCurrency {
            return values().find {
                it.name.equals(currency, true)
            }?: NONE
        }
    }

    override fun toString(): String {
        return ResourceUtils.getString(strResId)
    }
}
