/*
 * Formats prices as comma-grouped whole numbers and places them in string resources for cash or
 * KRW units; a zero or negative price is shown as the free label instead. toCurrencyFormat uses
 * the cash form for SONCASH and the spaced KRW form for every other currency.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency;

import java.text.DecimalFormat;
import java.text.ParseException;

public class CurrencyUtils {

    public static final int INVALID_RES_ID = -1;

    public static final int INVALID_NUMBER = 0;

    /**
     * A grouping pattern with no fraction digits, so 12345.6f formats as "12,346" under
     * DecimalFormat's default HALF_EVEN rounding.
     */
    private static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("###,###,###");

    private CurrencyUtils() {
    }

    public static String applyCurrency(float value) {
        return CURRENCY_FORMAT.format(value);
    }

    @NonNull
    public static String getPriceTextByCurrencyFormat(float priceValue, boolean hasCurrencyUnit) {
        // Any value at or below zero, negatives included, shows the free label instead of a
        // number.
        if (priceValue <= INVALID_NUMBER) {
            return ResourceUtils.getString(R.string.free);
        } else {
            return toCashFormat(priceValue, hasCurrencyUnit);
        }
    }

    public static String removeCurrency(@NonNull String value) throws ParseException {
        // Removes every comma, so "1,200" becomes "1200"; nothing in the body throws the declared
        // ParseException.
        return value.replaceAll("\\,", "");
    }

    @NonNull
    public static String toCashFormat(float value, boolean hasCashUnit) {
        if (hasCashUnit) {
            return ResourceUtils.getString(R.string.price_with_cash_unit, applyCurrency(value));
        } else {
            return applyCurrency(value);
        }
    }

    @NonNull
    public static String toCurrencyFormat(PurchaseCurrency currency, float value) {
        if (currency == PurchaseCurrency.SONCASH) {
            return toCashFormat(value, true);
        }
        return toPriceFormat(value, true);
    }

    @NonNull
    public static String toPriceFormat(float value, boolean hasSpace) {
        // hasSpace picks between two KRW resource strings, and both receive the same formatted
        // number.
        return ResourceUtils.getString(hasSpace ? R.string.price_with_currency_krw_unit_with_space : R.string.price_with_currency_krw_unit, applyCurrency(value));
    }
}
