/*
 * Converts Joda DateTime values to display and server strings through fixed patterns, and parses
 * server text back into DateTime. Localized year, month and day labels are read from app resources
 * once, when the class loads, and built into the unit-bearing patterns. Most formatters are
 * created once as static fields and reused. The parsing helpers catch exceptions and return null
 * or false instead of throwing.
 */
package com.nhn.android.navertv.base.utils;

import android.content.res.Resources;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtils
{
	private DateTimeUtils()
	{
	}

	public final static String YEAR_UNIT;
	public final static String MONTH_UNIT;
	public final static String DAY_UNIT;
	public final static String HOUR_UNIT;
	public final static String MINUTE_UNIT;

	/**
	 * This block runs at class load, so the application context from NGlobalApplication must be
	 * available before any method here is first used. It sits above the formatter fields because
	 * static initializers run in source order, and the unit-based patterns below need these labels
	 * already assigned.
	 */
	static
	{
		Resources resource = ResourceUtils.getResources(NGlobalApplication.getContext());
		YEAR_UNIT = resource.getString(R.string.year);
		MONTH_UNIT = resource.getString(R.string.month);
		DAY_UNIT = resource.getString(R.string.day);
		HOUR_UNIT = resource.getString(R.string.hour);
		MINUTE_UNIT = resource.getString(R.string.minute);
	}

	/**
	 * E prints the short day-of-week text for the default locale after the dotted date.
	 */
	private static final DateTimeFormatter DOT_DATE_DOW_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.E");
	private static final DateTimeFormatter DOT_DATE_WITH_SPACE_DOW_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. E");
	private static final DateTimeFormatter DOT_DATE_WITH_BRACKET_DOW_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.(E)");
	private static final DateTimeFormatter DOT_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy.M.d");
	private static final DateTimeFormatter DOT_FULL_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd.");
	private static final DateTimeFormatter DOT_FULL_DATE_WITH_HOUR_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH");
	private static final DateTimeFormatter DOT_FULL_DATE_FORMATTER_WITHOUT_END_DOT = DateTimeFormat.forPattern("yyyy.MM.dd");
	private static final DateTimeFormatter DOT_SHORT_YEAR_FULL_DATE_FORMATTER = DateTimeFormat.forPattern("yy.MM.dd.");
	private static final DateTimeFormatter DOT_FULL_DATE_WITH_HOUR_MINUTES_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm");
	private static final DateTimeFormatter DOT_SHORT_DATE_WITH_HOUR_MINUTES_FORMATTER = DateTimeFormat.forPattern("yy.MM.dd. HH:mm");
	/**
	 * convertMcmsDateTimeToString uses this formatter for output and toMcmsDatetime uses it for
	 * parsing, so both directions share one layout.
	 */
	private static final DateTimeFormatter MCMS_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter SERVER_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy.MM.dd. HH:mm:ss");
	private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");
	private static final DateTimeFormatter YEAR_FORMATTER = DateTimeFormat.forPattern("yyyy");
	/**
	 * Single M and d print month and day without zero padding, unlike convertDateTimeWithUnit,
	 * which uses MM and dd.
	 */
	private static final DateTimeFormatter MONTH_DAY_UNIT_FORMATTER = DateTimeFormat.forPattern("M" + MONTH_UNIT + " d" + DAY_UNIT);
	private static final DateTimeFormatter YEAR_MONTH_DAY_UNIT_FORMATTER = DateTimeFormat.forPattern("yyyy" + YEAR_UNIT + " M" + MONTH_UNIT + " d" + DAY_UNIT);

	public static String convertDateTimeWithUnit(@Nullable DateTime dateTime)
	{
		if (dateTime == null)
		{
			return "";
		}

		// Builds a new formatter on every call; MM and dd always give two-digit month and day
		// values.
		return DateTimeFormat.forPattern("yyyy" + YEAR_UNIT + " MM" + MONTH_UNIT + " dd" + DAY_UNIT).print(dateTime);
	}

	public static String convertMcmsDateTimeToString(DateTime dateTime)
	{
		if (dateTime == null)
		{
			return "";
		}

		return MCMS_DATE_TIME_FORMATTER.print(dateTime);
	}

	public static int convertSecondToMinute(int secondTime)
	{
		// Integer division truncates toward zero: 125 seconds gives 2 and 59 gives 0.
		return secondTime / 60;
	}

	public static String convertShortYearFullDateTimeWithUnit(@Nullable DateTime dateTime)
	{
		if (dateTime == null)
		{
			return "";
		}

		// Same as convertDateTimeWithUnit but with a two-digit year.
		return DateTimeFormat.forPattern("yy" + YEAR_UNIT + " MM" + MONTH_UNIT + " dd" + DAY_UNIT).print(dateTime);
	}

	public static String formattedDot(DateTime dateTime)
	{
		return DOT_DATE_FORMATTER.print(dateTime);
	}

	public static String formattedDotFull(DateTime dateTime)
	{
		return DOT_FULL_DATE_FORMATTER.print(dateTime);
	}

	public static String formattedDotFullWithHour(DateTime dateTime)
	{
		return DOT_FULL_DATE_WITH_HOUR_FORMATTER.print(dateTime);
	}

	public static String formattedDotFullWithHourMinutes(DateTime dateTime)
	{
		return DOT_FULL_DATE_WITH_HOUR_MINUTES_FORMATTER.print(dateTime);
	}

	public static String formattedDotFullWithoutEndDot(DateTime dateTime)
	{
		return DOT_FULL_DATE_FORMATTER_WITHOUT_END_DOT.print(dateTime);
	}

	public static String formattedDotShortWithHourMinutes(DateTime dateTime)
	{
		return DOT_SHORT_DATE_WITH_HOUR_MINUTES_FORMATTER.print(dateTime);
	}

	public static String formattedDotShortYearFullDate(DateTime dateTime)
	{
		return DOT_SHORT_YEAR_FULL_DATE_FORMATTER.print(dateTime);
	}

	public static String formattedDotWithBracketDOW(DateTime dateTime)
	{
		return DOT_DATE_WITH_BRACKET_DOW_FORMATTER.print(dateTime);
	}

	public static String formattedDotWithDOW(DateTime dateTime)
	{
		return DOT_DATE_DOW_FORMATTER.print(dateTime);
	}

	public static String formattedDotWithSpaceDow(DateTime dateTime)
	{
		return DOT_DATE_WITH_SPACE_DOW_FORMATTER.print(dateTime);
	}

	public static String formattedMonthAndDayUnit(DateTime dateTime)
	{
		return MONTH_DAY_UNIT_FORMATTER.print(dateTime);
	}

	public static String formattedYear(DateTime dateTime)
	{
		return YEAR_FORMATTER.print(dateTime);
	}

	public static String formattedYearMonthAndDayUnit(DateTime dateTime)
	{
		return YEAR_MONTH_DAY_UNIT_FORMATTER.print(dateTime);
	}

	public static String getServerDateTimeString(@Nullable DateTime dateTime)
	{
		if (dateTime == null)
		{
			return "";
		}

		return SERVER_DATE_TIME_FORMATTER.print(dateTime);
	}

	public static boolean isAdult(@NonNull String birthDayDate)
	{
		boolean isAdult = false;

		try
		{
			// Expects yyyy-MM-dd text; any parse failure is caught below and leaves the result
			// false.
			DateTime birthdayDate = DATE_FORMATTER.parseDateTime(birthDayDate);
			int year = birthdayDate.getYear();
			// Compares calendar years only and ignores month and day: a birth year Y gives true
			// for the whole of year Y+19, even before the birthday.
			isAdult = DateTime.now().getYear() - year >= 19;
		}
		catch (Exception e)
		{ // parse, exception
		}

		return isAdult;
	}

	public static boolean moreThan(@NonNull DateTime fromDateTime, @NonNull DateTime toDateTime, int day)
	{
		// daysBetween counts whole elapsed days, so 23 hours gives 0. When toDateTime is earlier,
		// the count is negative, and any positive threshold returns false.
		return Days.daysBetween(fromDateTime, toDateTime).getDays() >= day;
	}

	public static boolean moreThan7Days(@NonNull DateTime fromDateTime, @NonNull DateTime toDateTime)
	{
		return moreThan(fromDateTime, toDateTime, 7);
	}

	public static boolean moreThanDay(@NonNull DateTime fromDateTime, @NonNull DateTime toDateTime)
	{
		return moreThan(fromDateTime, toDateTime, 1);
	}

	/**
	 * string 형태의 date time을 iso8601 형태 또는 mcms의 timezone 없는형태를 파싱하여 {@link DateTime} 객체로 반환한다.
	 * 반환값은 파싱에 실패시 null일수 있음.
	 */
	public static DateTime toDateTime(String dateTimeText)
	{
		// ISO 8601 is tried first. Only text it rejects falls back to the yyyy-MM-dd HH:mm:ss
		// pattern, which has no zone and is parsed in the default time zone.
		DateTime iso8601DateTime = toISO8601DateTime(dateTimeText);
		if (iso8601DateTime != null)
		{
			return iso8601DateTime;
		}
		else
		{
			return toMcmsDatetime(dateTimeText);
		}
	}

	public static DateTime toISO8601DateTime(String dateTimeText)
	{
		try
		{
			// Any exception from the ISO parser is swallowed and turned into null, so the caller
			// can try the next format.
			return new DateTime(dateTimeText);
		}
		catch (Exception e)
		{
		}

		return null;
	}

	public static DateTime toMcmsDatetime(String dateTimeText)
	{
		try
		{
			return MCMS_DATE_TIME_FORMATTER.parseDateTime(dateTimeText);
		}
		catch (Exception e)
		{
		}

		return null;
	}
}
