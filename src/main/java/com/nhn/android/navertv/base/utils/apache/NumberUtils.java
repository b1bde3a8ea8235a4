/*
 * Parses strings to int, long or float, returning the caller's default (0 for toInt(str)) instead
 * of throwing on null or malformed text.
 */
package com.nhn.android.navertv.base.utils.apache;

/**
 * 문자열을 숫자로 변환하는 유틸리티. 변환할 수 없으면 기본값을 돌려준다.
 */
public class NumberUtils {

    public static int toInt(final String str) {
        // A result of 0 can't tell "0" from unparsable input such as "12a".
        return toInt(str, 0);
    }

    public static int toInt(final String str, final int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // No trimming: " 5" and "5.0" both give the default, while "+5" and "-5" parse.
            return Integer.parseInt(str);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(final String str, final long defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float toFloat(final String str, final float defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Float.parseFloat is looser than the integer parsers: it ignores surrounding
            // whitespace and accepts forms such as "1e3" and "NaN".
            return Float.parseFloat(str);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * int 범위의 정수 문자열이면 true.
     */
    public static boolean isInteger(final String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (final NumberFormatException e) {
            return false;
        }
    }

    /**
     * int 범위를 벗어나는 값은 Integer.MAX_VALUE 또는 Integer.MIN_VALUE가 된다.
     */
    public static int saturatedCast(final long value) {
        // Clamps rather than truncating: 3000000000L gives Integer.MAX_VALUE, where a plain (int)
        // cast would give -1294967296.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
