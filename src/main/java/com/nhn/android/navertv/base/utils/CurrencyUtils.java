/*
 * Formats prices as digit-grouped text and wraps that text in string resources for a cash unit, a
 * KRW unit or a free label. Every int, long and float overload is cast to float and ends in
 * applyCurrency, whose shared DecimalFormat adds the thousands separators. The resource-backed
 * methods then insert that text into a format string.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PurchaseCurrency;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.ParseException;

public class CurrencyUtils
{
	private CurrencyUtils()
	{
	}

	public final static int INVALID_RES_ID = -1;
	public final static int INVALID_NUMBER = 0;

	/**
	 * The pattern has no fraction digits, so values round to whole numbers with DecimalFormat's
	 * default half-even rounding: 1234567 prints "1,234,567" and 2.5 prints "2".
	 */
	private static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("###,###,###");

	public static String applyCurrency(float price)
	{
		return CURRENCY_FORMAT.format(price);
	}

	public static String applyCurrency(int price)
	{
		return applyCurrency((float) price);
	}

	public static String applyCurrency(long price)
	{
		return applyCurrency((float) price);
	}

	@NonNull
	public static String getPriceTextByCurrencyFormat(int cash, boolean withCashText)
	{
		return getPriceTextByCurrencyFormat((float) cash, withCashText);
	}

	@NonNull
	public static String getPriceTextByCurrencyFormat(long cash, boolean withCashText)
	{
		return getPriceTextByCurrencyFormat((float) cash, withCashText);
	}

	@NonNull
	public static String toCurrencyFormat(PurchaseCurrency purchaseCurrency, long price)
	{
		return toCurrencyFormat(purchaseCurrency, (float) price);
	}

	@NonNull
	public static String getPriceTextByCurrencyFormat(float cash, boolean withCashText)
	{
		// Zero and negative amounts show the free label instead of a number, so 0 or -100 never
		// reach toCashFormat.
		if (cash <= INVALID_NUMBER)
		{
			return ResourceUtils.getString(R.string.free);
		}
		return toCashFormat(cash, withCashText);
	}

	public static String removeCurrency(@NonNull String formattedCurrencyPrice) throws ParseException
	{
		// Strips every comma and so undoes the grouping from applyCurrency: "1,234,567" becomes
		// "1234567".
		return formattedCurrencyPrice.replaceAll("\\,", "");
	}

	@NonNull
	public static String toCashFormat(float cash, boolean withCashText)
	{
		if (withCashText)
		{
			String price = applyCurrency(cash);
			return ResourceUtils.getString(R.string.price_with_cash_unit, price);
		}
		return applyCurrency(cash);
	}

	@NonNull
	public static String toCurrencyFormat(PurchaseCurrency purchaseCurrency, float price)
	{
		// Only SONCASH uses the cash-unit text. Every other currency value, including null, goes
		// to the KRW format with a space.
		return (purchaseCurrency == PurchaseCurrency.SONCASH) ? toCashFormat(price, true) : toPriceFormat(price, true);
	}

	@NonNull
	public static String toPriceFormat(float price, boolean withSpace)
	{
		String priceText = applyCurrency(price);
		if (withSpace)
		{
			return ResourceUtils.getString(R.string.price_with_currency_krw_with_space, priceText);
		}
		else
		{
			return ResourceUtils.getString(R.string.price_with_currency_krw, priceText);
		}
	}

	@NonNull
	public static String toPriceFormatWithUnit(float price)
	{
		String priceText = applyCurrency(price);
		return ResourceUtils.getString(R.string.price_with_currency_krw_with_unit, priceText);
	}
}
