/*
 * Small numeric helpers for rounding, summing and averaging numbers.
 */
package com.nhn.android.navertv.utils;

import java.util.List;

public class MathUtils {

    /**
     * 소숫점 아래 digit에서 반올림을 한다. ex).
     * <p>
     * {@code round(6.123, 1) = 6.1}
     */
    public static double round(double value, int digit) {

        if (value == 0) { // 0.0, -0.0
            return 0.0;
        }

        // Scales, rounds half up to a long and scales back: 6.125 with digit 2 becomes 612.5, then
        // 613, then 6.13.
        double tmp = Math.pow(10, digit);
        value = Math.round(value * tmp) / tmp;

        return value;
    }

    public static long sum(List<? extends Number> integerList) {

        if (integerList == null) {
            return 0;
        }

        if (integerList.isEmpty()) {
            return 0;
        }

        long sum = 0;
        for (Number i : integerList) {
            sum += i.longValue();
        }

        return sum;
    }

    public static float avg(List<? extends Number> integerList) {

        if (integerList == null) {
            return 0.0f;
        }

        if (integerList.isEmpty()) {
            return 0.0f;
        }

        // Sums as long and then divides in float, so [1, 2] gives 1.5; a null or empty list gives
        // 0.
        return (float) sum(integerList) / integerList.size();
    }

    /**
     * percent is a fraction, not a value out of 100: 200 with 0.25 gives 50.0.
     */
    public static double fractionBy(long total, double percent) {
        return total * percent;
    }
}
