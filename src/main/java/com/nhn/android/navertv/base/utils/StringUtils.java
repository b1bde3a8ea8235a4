/*
 * Static string helpers: null-safe comparisons and blank checks, concatenation and joining, time
 * formatting from seconds or milliseconds, score rounding, padding and casing, and cleanup of
 * escaped markup text. unescapeXml chains removeDoubleLineBreak with the UNESCAPE_XML translator,
 * and applyCharacterWrap uses TRANSLATE_WRAP_TEXT; both translators are built once as static
 * fields. The time-unit constants feed getColonSeperatedTimeString_Sec. The String and
 * CharSequence overloads of isBlank, isEmpty and concatenate behave alike, the overload being
 * picked by the argument's static type.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.utils.apache.AggregateTranslator;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;
import com.nhn.android.navertv.base.utils.apache.CharSequenceTranslator;
import com.nhn.android.navertv.base.utils.apache.EntityArrays;
import com.nhn.android.navertv.base.utils.apache.LookupTranslator;
import com.nhn.android.navertv.base.utils.apache.NumericEntityUnescaper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * 문자열 관련 유틸 클래스<br/>
 */
public class StringUtils {

    @SuppressWarnings("unused")
    private static final String TAG = "StringUtils";

    public static final String ASTERISK = "*";
    public static final long DAYS_PER_YEAR = 365;
    public static final String DASH = "-";
    public static final String DASH_WITH_SPACE = " " + DASH + " ";
    public static final String EMPTY = "";
    public static final String EQUAL = "=";
    public static final String END_BRACKET = ")";
    /**
     * HTML_START_TAG matches an opening tag with optional attributes whose values may be
     * double-quoted, single-quoted or bare; HTML_TAG_CLOSING is the same pattern ending in a slash
     * before the bracket, HTML_END_TAG matches a closing tag, and HTMLENTRY matches a named entity
     * such as &amp;.
     */
    public static final String HTML_START_TAG = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>";
    public static final String HTML_END_TAG = "\\</\\w+\\>";
    public static final String HTML_TAG_CLOSING = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>";
    public static final String HTMLENTRY = "&[a-zA-Z][a-zA-Z0-9]+;";
    public static final int INVALID_STRING_RESOURCE_ID = -1;
    public static final String COMMA = ",";
    public static final String COMMA_WITH_SPACE = COMMA + " ";
    public static final int NOT_FOUND_STRING_INDEX = -1;
    public static final String QUATATION_MARK = "\"";
    public static final String SPACE = " ";
    public static final String START_BRACKET = "(";
    public static final String LINE_BREAK = "\n";
    public static final String UNDER_LINE = "_";
    public static final String SLASH = "/";
    public static final long HOURS_PER_DAY = 24;
    public static final long MILLISECONDS_PER_SECOND = 1000;
    public static final long MILLISECONDS_PER_MINUTE = 60 * MILLISECONDS_PER_SECOND;
    public static final long MILLISECONDS_PER_HOUR = 60 * MILLISECONDS_PER_MINUTE;
    public static final long MILLISECONDS_PER_DAY = 24 * MILLISECONDS_PER_HOUR;
    /**
     * Years are fixed at 365 days, so MILLISECONDS_PER_YEAR is 31,536,000,000 and leap days are
     * not counted.
     */
    public static final long MILLISECONDS_PER_YEAR = DAYS_PER_YEAR * MILLISECONDS_PER_DAY;
    public static final long MINUTES_PER_DAY = 60 * 24;
    public static final long MINUTES_PER_HOUR = 60;
    public static final long MINUTES_PER_YEAR = DAYS_PER_YEAR * MINUTES_PER_DAY;
    public static final long SECONDS_PER_DAY = 24 * 60 * 60;
    public static final long SECONDS_PER_MINUTE = 60;
    public static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    public static final long SECONDS_PER_YEAR = DAYS_PER_YEAR * SECONDS_PER_DAY;
    public static final String UTF_8 = "UTF-8";

    /**
     * Unescapes the basic XML entities, the apostrophe entity and numeric references such as
     * &#65;, the translators being tried in the listed order at each position.
     */
    public static final CharSequenceTranslator UNESCAPE_XML = new AggregateTranslator(
            new LookupTranslator(EntityArrays.BASIC_UNESCAPE()),
            new LookupTranslator(EntityArrays.APOS_UNESCAPE()),
            new NumericEntityUnescaper());

    /**
     * Each character a line may break at is mapped to a non-breaking look-alike: U+2011
     * non-breaking hyphen, U+00A0 no-break space and U+2044 fraction slash.
     */
    private static final String[][] BASIC_TEXT_WRAP = {
            {"-", "\u2011"},     // 하이픈
            {" ", "\u00a0"},   // 공백문자
            {"/", "\u2044"},     // 슬래시
    };

    private static final CharSequenceTranslator TRANSLATE_WRAP_TEXT =
            new AggregateTranslator(
                    new LookupTranslator(BASIC_TEXT_WRAP.clone()));

    /**
     * Every hyphen, space and slash is replaced, so line wrapping no longer splits the text at
     * those characters.
     */
    public static String applyCharacterWrap(@NonNull String input) {
        return TRANSLATE_WRAP_TEXT.translate(input);
    }

    public static String applyLineBreak(@Nullable CharSequence input) {
        if (isBlank(input)) {
            return EMPTY;
        }
        // Replaces the two-character sequence backslash followed by n, not a real newline, with
        // the platform line separator; whitespace-only input also becomes EMPTY.
        return input.toString().replace("\\n", System.getProperty("line.separator"));
    }

    public static String applyScore(float input) {
        // Going through String.valueOf rounds the float's short decimal form rather than its exact
        // binary value: 1.05f becomes "1.05" and then "1.1", whereas its binary value
        // 1.04999995... would give "1.0"; 3f gives "3.0". NaN or infinity make the BigDecimal
        // constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(input)).setScale(1, RoundingMode.HALF_UP)
                .toString();
    }

    /**
     * 첫글자를 대문자로 변경하기.
     *
     * @param str target string
     * @return result string
     */
    public static String capitalize(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return str;
        }
        // Only the first char is title-cased and the rest kept as is, so "hELLO" becomes "HELLO";
        // null and empty input are returned unchanged.
        return new StringBuffer(strLen).append(Character.toTitleCase(str.charAt(0))).append(str.substring(1))
                .toString();
    }

    /**
     * 주어진 문자열들을 붙이는 함수.
     *
     * @param strings target string.
     * @return 붙여진 문자열.
     */
    public static String concatenate(@Nullable String... strings) {
        StringBuilder builder = new StringBuilder();

        // A null or empty array yields an empty string, and null elements count as EMPTY, so ("a",
        // null, "b") gives "ab".
        if (strings == null || strings.length == 0) {
            return builder.toString();
        }

        for (String string : strings) {
            if (string == null) {
                string = EMPTY;
            }
            builder.append(string);
        }

        return builder.toString();
    }

    public static String concatenateWithDivider(@NonNull String div, @Nullable String... strings) {
        if (ArrayUtils.isEmpty(strings)) {
            return EMPTY;
        }

        // The divider goes only between elements: ("-", "a", "b", "c") gives "a-b-c", and a single
        // element is returned alone.
        StringBuilder builder = new StringBuilder(strings[0]);

        for (int i = 1; i < strings.length; i++) {
            builder.append(div + strings[i]);
        }
        return builder.toString();
    }

    /**
     * 대소문자를 구분하지 않고 포함 여부를 확인하는 함수
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        int len = searchStr.length();
        int max = str.length() - len;
        // Tries every start index from the last possible one down to 0. A searchStr longer than
        // str makes max negative, so the loop is skipped and false returned, while an empty
        // searchStr matches at once. Example: "Hello" and "LL" check index 3 ("lo"), then index 2
        // ("ll"), which matches.
        for (int i = max; i >= 0; i--) {
            if (str.regionMatches(true, i, searchStr, 0, len)) {
                return true;
            }
        }
        return false;
    }

    public static String defaultLocaleFormat(String format, Object... args) {
        // Follows the device locale for digits and separators, unlike the time formatters, which
        // pin Locale.US.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String defaultIfNull(String originText, String defaultString) {
        return originText == null ? defaultString : originText;
    }

    public static String emptyIfNull(String originText) {
        return defaultIfNull(originText, EMPTY);
    }

    /**
     * 두개 문자열이 같은지 여부를 반환.
     *
     * @param str1 비교할 문자열.
     * @param str2 비교할 문자열.
     * @return 같으면 true, 아니면 false.
     */
    public static boolean equals(@Nullable String str1, @Nullable String str2) {
        // Two nulls count as equal; one null against a non-null does not.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean equalsIgnoreCase(@Nullable String str1, @Nullable String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * msec를 변환하여 콜론으로 구분되는 Time 정보로 변환
     *
     * @param msec millisecond
     * @return 콜론으로 구분되는 Time 정보. ex) 01:04:10
     */
    public static String getColonSeperatedTimeString_Msec(long msec) {
        // Truncates to whole seconds and narrows to int: 3,850,999 ms gives 3,850 s and then
        // "01:04:10".
        return getColonSeperatedTimeString_Sec((int) (msec / 1000));
    }

    /**
     * Android Default API 중에 time string을 만들어줄 수 있는 방법도 있으나
     * 초 단위가 포함되지 않았기 때문에 코드로 만들어 둠.
     *
     * @param sec 초 단위 정수데이터
     * @return hh:mm:ss 형태의 문자열
     */
    public static String getColonSeperatedTimeString_Sec(int sec) {
        // For 3850 s: hours 3850/3600 = 1, minutes (3850/60)%60 = 64%60 = 4, seconds 3850%60 = 10,
        // giving "01:04:10". Under an hour only minutes and seconds show, e.g. 75 gives "01:15".
        // Hours are not capped, so 360000 gives "100:00:00".
        int hours = (int) (sec / SECONDS_PER_HOUR);
        int minutes = (int) ((sec / SECONDS_PER_MINUTE) % 60);
        int seconds = sec % 60;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).trim();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).trim();
        }
    }

    /**
     * @return 개행 문자의 개수
     */
    public static int getLineBreakCount(@NonNull String input) {
        // Returns the number of split pieces when there are more than one: "a", newline, "b" gives
        // 2, a single line gives 0, and split drops trailing empty pieces, so "a" followed by a
        // newline also gives 0. A CRLF pair counts once because the alternation tries it first.
        String[] temp = input.split("\r\n|\r|\n");
        return (temp != null && temp.length > 1) ? temp.length : 0;
    }

    public static boolean isBlank(@Nullable String string) {
        int strLen;
        // Whitespace follows Character.isWhitespace, which excludes U+00A0, so a space turned into
        // a no-break space by applyCharacterWrap no longer counts as blank.
        if (string == null || (strLen = string.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(@Nullable String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotBlank(@Nullable String string) {
        return !isBlank(string);
    }

    public static boolean isNotEmpty(@Nullable String string) {
        return !isEmpty(string);
    }

    /**
     * 주어진 collection을 주어진 separator를 붙여 하나의 문자열로 만드는 함수.
     *
     * @param iterable  컬렉션 객체.
     * @param separator 구분자 문자열.
     * @return 만들어진 문자열.
     */
    @NonNull
    public static String join(Collection iterable, String separator) {
        if (iterable == null) {
            return EMPTY;
        }

        return join(iterable.iterator(), separator);
    }

    /**
     * 주어진 iterator를 주어진 separator를 붙여 하나의 문자열로 만드는 함수.
     *
     * @param iterator  이터레이터 객체.
     * @param separator 구분자 문자열.
     * @return 만들어진 문자열.
     */
    @NonNull
    public static String join(Iterator iterator, String separator) {

        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return EMPTY;
        }
        // Null elements add nothing but their separators stay, so [a, null, b] with "," gives
        // "a,,b"; a single element is returned through toString with no separator.
        if (!iterator.hasNext()) {
            return EMPTY;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first != null ? first.toString() : EMPTY;
        }

        // two or more elements
        StringBuilder buf = new StringBuilder();
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            buf.append(separator);
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    public static String leftPad(@NonNull String str, int len) {
        // Pads on the left with the letter x, not spaces, one char per pass: ("42", 5) gives
        // "xxx42"; a string already len long or longer is returned unchanged.
        if (len <= str.length()) {
            return str;
        }

        while (len > str.length()) {
            str = "x" + str;
        }

        return str;
    }

    public static String toCamelCase(String str) {
        // Unlike capitalize, blank input gives EMPTY and the tail is lowercased with the default
        // locale: "hELLO wORLD" gives "Hello world".
        if (isBlank(str)) {
            return EMPTY;
        }
        return new StringBuffer(str.length())
                .append(Character.toTitleCase(str.charAt(
                        0))).append(str.substring(1).toLowerCase())
                .toString();
    }

    public static boolean notEquals(@Nullable String str1, @Nullable String str2) {
        return !equals(str1, str2);
    }

    public static boolean notEqualsIgnoreCase(@Nullable String str1, @Nullable String str2) {
        return !equalsIgnoreCase(str1, str2);
    }

    /**
     * remove double line breaks by regex
     *
     * @return 공백이 앞선 연속된 뉴라인을 하나로 치환해서 리턴
     */
    public static String removeDoubleLineBreak(@NonNull String unescapedString) {
        // After trimming, a run of whitespace followed by one or more CR or LF chars collapses
        // into one newline: "a", three newlines, "b" becomes "a", newline, "b". The pattern needs
        // at least one whitespace char before the newline run, so a lone break with nothing before
        // it is kept.
        return unescapedString.trim().replaceAll("[\\s]+[\\r\\n]+", "\n");
    }

    /**
     * 이스케이핑된 Xml 문자를 원래 문자로 처리해준다
     *
     * @param unescapedString xml로 된 plain text
     * @return 언이스케이핑된 plain text
     */
    public static String unescapeXml(@NonNull String unescapedString) {
        // 공백줄 정리
        unescapedString = removeDoubleLineBreak(unescapedString);
        // Runs after the line cleanup and unescapes named and numeric character references, e.g.
        // "&lt;b&gt;" gives "<b>".
        return UNESCAPE_XML.translate(unescapedString.trim());
    }

    public static boolean isEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isNotBlank(@Nullable CharSequence charSequence) {
        return !isBlank(charSequence);
    }

    public static boolean isNotEmpty(@Nullable CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    public static boolean isBlank(@Nullable CharSequence charSequence) {
        int strLen;
        if (charSequence == null || (strLen = charSequence.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Same rule as the String overload, but reads chars through the CharSequence
            // interface.
            if ((Character.isWhitespace(charSequence.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @see #concatenate
     */
    public static CharSequence concatenate(@Nullable CharSequence... charSequences) {
        // The result is a plain String, so spans carried by Spanned inputs are not kept; null
        // elements count as EMPTY as in the String overload.
        StringBuilder builder = new StringBuilder();

        if (charSequences == null || charSequences.length == 0) {
            return builder.toString();
        }

        for (CharSequence charSequence : charSequences) {
            if (charSequence == null) {
                charSequence = EMPTY;
            }
            builder.append(charSequence);
        }

        return builder.toString();
    }
}
