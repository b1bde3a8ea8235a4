/*
 * Small numeric helpers for averages, sums and decimal rounding over lists of Number values, where
 * a null or empty list counts as zero.
 */
package com.nhn.android.navertv.base.utils;

import java.util.List;

public class MathUtils {

    public static float avg(final List<? extends Number> numbers) {
        if (numbers == null) {
            return 0f;
        }
        if (numbers.isEmpty()) {
            return 0f;
        }
        return (float) sum(numbers) / numbers.size();
    }

    /**
     * Scales by 10^decimalPlaces, rounds with Math.round and scales back; e.g. round(3.14159, 2)
     * goes 314.159 → 314 → 3.14.
     */
    public static double round(double number, int decimalPlaces) {
        if (number == 0) {
            return 0.0;
        }
        final double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    /**
     * Each element is converted with longValue(), so fractions are dropped before adding: [1.9,
     * 2.9] sums to 3, and avg gives 1.5.
     */
    public static long sum(final List<? extends Number> numbers) {
        if (numbers == null) {
            return 0;
        }
        if (numbers.isEmpty()) {
            return 0;
        }
        long result = 0;
        for (Number number : numbers) {
            result += number.longValue();
        }
        return result;
    }

    public static double fractionBy(final long number, final double fraction) {
        return number * fraction;
    }
}
