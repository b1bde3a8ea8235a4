package com.navercorp.nid.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Get Date of today
     *
     * @return date
     */
    public static Date now() {
        // Current wall-clock time from the system clock, so it can jump if the device clock is
        // changed.
        return new Date(System.currentTimeMillis());
    }

    /**
     * Get Date of today + addYear
     *
     * @param addYear the add year
     * @return date
     */
    public static Date addYears(int addYear) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(now());
        // Negative values subtract years. Calendar clamps the day when needed, so a leap-day start
        // moves to the last day of February.
        cal.add(Calendar.YEAR, addYear);
        return cal.getTime();
    }
}
