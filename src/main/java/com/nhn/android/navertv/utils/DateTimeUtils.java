/*
 * Formats Joda DateTime values into fixed display patterns, parses date strings back into
 * DateTime, and compares dates. The unit words are read from string resources once, in the static
 * block, and the unit-based formatters are built from them. For that reason the application
 * context must be available when the class is first loaded. Joda formatters are immutable, so most
 * are cached as static fields, while the two convertXWithUnit methods compile a new pattern on
 * each call. toDateTime tries the ISO8601 parser first and falls back to the yyyy-MM-dd HH:mm:ss
 * formatter.
 */
package com.nhn.android.navertv.utils;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtils {

    private DateTimeUtils() {
    }
    
    /**
     * These hold localized unit words assigned in the static block below; being static final, they
     * keep the values read at class load for the life of the process.
     */
    public static final String YEAR_UNIT;
    public static final String MONTH_UNIT;
    public static final String DAY_UNIT;
    public static final String HOUR_UNIT;
    public static final String MINUTE_UNIT;

    static {
        // This runs on first use of the class, so NGlobalApplication.getContext() must already
        // return a usable context at that point.
        Resources resources = ResourceUtils.getResources(NGlobalApplication.getContext());
        YEAR_UNIT = resources.getString(R.string.year);
        MONTH_UNIT = resources.getString(R.string.month);
        DAY_UNIT = resources.getString(R.string.day);
        HOUR_UNIT = resources.getString(R.string.hour);
        MINUTE_UNIT = resources.getString(R.string.minute);
    }

    /**
     * 'E' prints the short day-of-week text in the formatter's default locale.
     */
    private static final DateTimeFormatter DOT_DATE_DOW_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.E");
    private static final DateTimeFormatter DOT_DATE_WITH_BRACKET_DOW_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.(E)");
    /**
     * Single M and d drop leading zeros, so month 3 and day 5 print as 3 and 5, whereas the MM/dd
     * patterns below give 03 and 05.
     */
    private static final DateTimeFormatter DOT_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy.M.d");
    private static final DateTimeFormatter DOT_FULL_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.");
    private static final DateTimeFormatter DOT_FULL_DATE_WITH_HOUR_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH");
    private static final DateTimeFormatter DOT_FULL_DATE_FORMATTER_WITHOUT_END_DOT = DateTimeFormat.forPattern("yyyy.MM.dd");
    private static final DateTimeFormatter DOT_SHORT_YEAR_FULL_DATE_FORMATTER = DateTimeFormat.forPattern("yy.MM.dd.");
    private static final DateTimeFormatter DOT_FULL_DATE_WITH_HOUR_MINUTES_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm");
    private static final DateTimeFormatter DOT_SHORT_DATE_WITH_HOUR_MINUTES_FORMATTER = DateTimeFormat.forPattern("yy.MM.dd. HH:mm");

    /**
     * This formatter is used both to print (convertMcmsDateTimeToString) and to parse
     * (toMcmsDatetime), so changing the pattern changes both directions.
     */
    private static final DateTimeFormatter MCMS_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SERVER_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm:ss");
    
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");
    private static final DateTimeFormatter YEAR_FORMATTER = DateTimeFormat.forPattern("yyyy");
    /**
     * This must stay after the static block that assigns the unit strings it concatenates. The
     * units are inserted unquoted, so any ASCII letters in a resource value would be read as
     * pattern letters.
     */
    private static final DateTimeFormatter MONTH_DAY_UNIT_FORMATTER = DateTimeFormat.forPattern("M" + MONTH_UNIT + " d" + DAY_UNIT);
    private static final DateTimeFormatter YEAR_MONTH_DAY_UNIT_FORMATTER = DateTimeFormat.forPattern("yyyy" + YEAR_UNIT + " M" + MONTH_UNIT + " d" + DAY_UNIT);

    public static String convertDateTimeWithUnit(@Nullable DateTime dateTime) {
        if(dateTime == null) return "";
        // Unlike YEAR_MONTH_DAY_UNIT_FORMATTER, this pads month and day to two digits.
        return DateTimeFormat.forPattern("yyyy" + YEAR_UNIT + " MM" + MONTH_UNIT + " dd" + DAY_UNIT).print(dateTime);
    }

    public static String convertMcmsDateTimeToString(DateTime dateTime){
        if (dateTime == null) {
            return "";
        }

        return MCMS_DATE_TIME_FORMATTER.print(dateTime);
    }

    /**
     * Integer division truncates toward zero: 119 gives 1 and -61 gives -1.
     */
    public static int convertSecondToMinute(int seconds){
        return seconds/60;
    }
    
    public static String convertShortYearFullDateTimeWithUnit(@Nullable DateTime dateTime) {
        if(dateTime == null) return "";
        // yy prints only the last two digits of the year.
        return DateTimeFormat.forPattern("yy" + YEAR_UNIT + " MM" + MONTH_UNIT + " dd" + DAY_UNIT).print(dateTime);
    }

    /**
     * The formattedX methods have no null guard; Joda prints a null instant as the current time
     * rather than failing.
     */
    public static String formattedDot(DateTime dateTime) {
        return DOT_DATE_FORMATTER.print(dateTime);
    }

    public static String formattedDotFull(DateTime dateTime) {
        return DOT_FULL_DATE_FORMATTER.print(dateTime);
    }

    public static String formattedDotFullWithHour(DateTime dateTime) {
        return DOT_FULL_DATE_WITH_HOUR_FORMATTER.print(dateTime);
    }

    public static String formattedDotFullWithHourMinutes(DateTime dateTime) {
        return DOT_FULL_DATE_WITH_HOUR_MINUTES_FORMATTER.print(dateTime);
    }

    public static String formattedDotFullWithoutEndDot(DateTime dateTime) {
        return DOT_FULL_DATE_FORMATTER_WITHOUT_END_DOT.print(dateTime);
    }

    public static String formattedDotShortWithHourMinutes(DateTime dateTime) {
        return DOT_SHORT_DATE_WITH_HOUR_MINUTES_FORMATTER.print(dateTime);
    }

    public static String formattedDotShortYearFullDate(DateTime dateTime) {
        return DOT_SHORT_YEAR_FULL_DATE_FORMATTER.print(dateTime);
    }

    /**
     * 요일 포함되는 날짜 표시 (yyyy.MM.dd.(E))
     */
    public static String formattedDotWithBracketDOW(DateTime dateTime) {
        return DOT_DATE_WITH_BRACKET_DOW_FORMATTER.print(dateTime);
    }

    /**
     * 요일 포함되는 날짜 표시 (yyyy.MM.dd.E)
     */
    public static String formattedDotWithDOW(DateTime dateTime) {
        return DOT_DATE_DOW_FORMATTER.print(dateTime);
    }

    public static String formattedMonthAndDayUnit(DateTime dateTime) {
        return MONTH_DAY_UNIT_FORMATTER.print(dateTime);
    }

    public static String formattedYear(DateTime dateTime) {
        return YEAR_FORMATTER.print(dateTime);
    }

    public static String formattedYearMonthAndDayUnit(DateTime dateTime) {
        return YEAR_MONTH_DAY_UNIT_FORMATTER.print(dateTime);
    }
    
    public static String getServerDateTimeString(@Nullable DateTime dateTime){
        if(dateTime == null) return "";
        return SERVER_DATE_TIME_FORMATTER.print(dateTime);
    }

    /**
     * Only calendar years are compared, not month and day. A birth year 19 years before the
     * current year returns true for the whole current year. Input that does not parse as
     * yyyy-MM-dd is caught and gives false.
     */
    public static boolean isAdult(@NonNull String born) {
        try {
            DateTime dateTime = DATE_FORMATTER.parseDateTime(born);

            int year = dateTime.getYear();
            int currentYear = DateTime.now().getYear();

            return currentYear - year >= 19;

        } catch (Exception e) {
        }

        return false;
    }

    public static boolean moreThan(@NonNull DateTime srcDate, @NonNull DateTime dstDate, int days) {
        // daysBetween counts whole days from src to dst, so it is negative when dst is earlier.
        // Two times 23 hours apart give 0, so moreThanDay is false. Exactly 7 days gives true for
        // moreThan7Days because the check is >=.
        Days d = Days.daysBetween(srcDate, dstDate);
        return d.getDays() >= days;
    }

    public static boolean moreThan7Days(@NonNull DateTime srcDate, @NonNull DateTime dstDate) {
        return moreThan(srcDate, dstDate, 7);
    }

    public static boolean moreThanDay(@NonNull DateTime srcDate, @NonNull DateTime dstDate) {
        return moreThan(srcDate, dstDate, 1);
    }

    /**
     * Returns null when neither format parses.
     */
    public static DateTime toDateTime(String isoOrMCMSDateTimeString){
        DateTime result;

        result = toISO8601DateTime(isoOrMCMSDateTimeString); // ISO8601 날짜 형식 체크
        if(result != null){
            return result;
        }

        result = toMcmsDatetime(isoOrMCMSDateTimeString); // MCMS 날짜 형식 체크
        return result;
    }

    /**
     * ISO8601 날짜 형식에 대해서만 체크하여 DateTime 생성
     * @param iso8601DateTimeString yyyy-MM-ddTHH:mm:ss+09:00, yyyy-MM-ddTHH:mm:ssZ 형식의 날자
     * @return iso8601DateTimeString 파싱에 대한 {@link DateTime} 결과
     */
    public static DateTime toISO8601DateTime(String iso8601DateTimeString){
        DateTime result = null;

        try{
            // A String argument goes through Joda's ISO parser, so the space-separated yyyy-MM-dd
            // HH:mm:ss form throws here and falls through to null. A null argument is read by Joda
            // as "now", so it returns the current time instead of null.
            result = new DateTime(iso8601DateTimeString);
        }catch (Exception e){}

        return result;
    }

    /**
     * MCMS 날짜 형식에 대해서만 체크하여 DateTime 생성
     * @param mcmsDateTimeString yyyy-MM-dd HH:mm:ss 형식의 날자
     * @return mcmsDateTimeString 파싱에 대한 {@link DateTime} 결과
     */
    public static DateTime toMcmsDatetime(String mcmsDateTimeString){
        DateTime result = null;

        try{
            // Any exception, including one from null or mismatched input, is swallowed and leaves
            // the result null.
            result = MCMS_DATE_TIME_FORMATTER.parseDateTime(mcmsDateTimeString);
        }catch (Exception e){}

        return result;
    }

}
