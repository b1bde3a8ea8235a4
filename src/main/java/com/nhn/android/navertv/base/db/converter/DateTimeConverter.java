/*
 * Room type converters that store a Joda DateTime as epoch milliseconds; null passes through both
 * ways, and reads rebuild the instant in the default time zone.
 */
package com.nhn.android.navertv.base.db.converter;

import androidx.room.TypeConverter;

import org.joda.time.DateTime;

public class DateTimeConverter {
    @TypeConverter
    public static DateTime toDate(Long timestamp) {
        return timestamp == null ? null : new DateTime(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(DateTime date) {
        return date == null ? null : date.getMillis();
    }
}
