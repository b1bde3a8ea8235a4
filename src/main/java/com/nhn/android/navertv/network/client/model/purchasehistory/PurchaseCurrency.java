/*
 * Maps currency code strings to enum constants that each carry a string resource used as the
 * display label.
 */
package com.nhn.android.navertv.network.client.model.purchasehistory;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum PurchaseCurrency {

    /**
     * NONE is the fallback that of returns for any unmatched or null code, and its label is the
     * empty-string resource.
     */
    NONE(R.string.empty_string),

    SONCASH(R.string.cash),

    KRW(R.string.krw),

    ;

    @StringRes
    int strResId;

    PurchaseCurrency(int strResId) {
        this.strResId = strResId;
    }

    /**
     * This is a case-sensitive match, unlike of. For example, "soncash" gives SONCASH from of but
     * false from isCash.
     */
    public static boolean isCash(final String currencyStr) {
        return StringUtils.equals(SONCASH.name(), currencyStr);
    }

    /**
     * Checks each constant in declaration order and matches the name ignoring case, so "krw" gives
     * KRW.
     */
    public static PurchaseCurrency of(String currency) {
        for (PurchaseCurrency purchaseCurrency : PurchaseCurrency.values()) {
            if (StringUtils.equalsIgnoreCase(purchaseCurrency.name(), currency)) {
                return purchaseCurrency;
            }
        }
        return NONE;
    }

    /**
     * Returns the localized label, not the constant name, so code that needs the currency code
     * must use name().
     */
    @Override
    public String toString() {
        return ResourceUtils.getString(strResId);
    }
}
