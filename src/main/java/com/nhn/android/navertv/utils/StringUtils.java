package com.nhn.android.navertv.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.apache.AggregateTranslator;
import com.nhn.android.navertv.utils.apache.ArrayUtils;
import com.nhn.android.navertv.utils.apache.CharSequenceTranslator;
import com.nhn.android.navertv.utils.apache.EntityArrays;
import com.nhn.android.navertv.utils.apache.LookupTranslator;
import com.nhn.android.navertv.utils.apache.NumericEntityUnescaper;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class StringUtils {

    // Constants
    public static final String LINE_BREAK = "\n";
    public static final String DASH = "-";
    public static final String SPACE = " ";
    public static final String QUATATION_MARK = "\"";
    public static final String SLASH = "/";
    public static final String EQUAL = "=";
    public static final String COMMA = ",";
    public static final String EMPTY = "";
    public static final String UTF_8 = "UTF-8";
    public static final String UNDER_LINE = "_";
    public static final String COMMA_WITH_SPACE = ", ";
    /**
     * Evaluates to " - ".
     */
    public static final String DASH_WITH_SPACE = SPACE + DASH + SPACE;
    public static final String ASTERISK = "*";
    public static final int INVALID_STRING_RESOURCE_ID = -1;
    /**
     * Matches the -1 that String.indexOf returns when nothing is found.
     */
    public static final int NOT_FOUND_STRING_INDEX = -1;
    public static final String START_BRACKET = "(";
    public static final String END_BRACKET = ")";

    // Time
    public static final long DAYS_PER_YEAR = 356L;
    public static final long HOURS_PER_DAY = 24L;
    public static final long MILLISECONDS_PER_DAY = 86400000L;
    public static final long MILLISECONDS_PER_HOUR = 3600000L;
    public static final long MILLISECONDS_PER_MINUTE = 60000L;
    public static final long MILLISECONDS_PER_SECOND = 1000L;
    /**
     * The year constants are multiples of DAYS_PER_YEAR, e.g. 356 × 86,400,000 = 30,758,400,000
     * ms, so they must change together.
     */
    public static final long MILLISECONDS_PER_YEAR = 30758400000L;
    public static final long MINUTES_PER_DAY = 1440L;
    public static final long MINUTES_PER_HOUR = 60L;
    public static final long MINUTES_PER_YEAR = DAYS_PER_YEAR * MINUTES_PER_DAY;
    public static final long SECONDS_PER_DAY = 86400L;
    public static final long SECONDS_PER_HOUR = 3600L;
    public static final long SECONDS_PER_MINUTE = 60L;
    public static final long SECONDS_PER_YEAR = 30758400L;

    // For XML Tag
    public static final String HTML_START_TAG = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>";
    public static final String HTML_END_TAG = "\\</\\w+\\>";
    /**
     * Same as HTML_START_TAG, but matches only self-closing tags such as <br/>.
     */
    public static final String HTML_TAG_CLOSING = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>";
    /**
     * Matches named entities with at least two characters after the ampersand, e.g. &lt; or &amp;.
     * Numeric entities such as &#38; do not match.
     */
    public static final String HTMLENTRY = "&[a-zA-Z][a-zA-Z0-9]+;";

    // Score 포맷
    private static final DecimalFormat SCORE_FORMAT = new DecimalFormat("0.0");

    // 줄바꿈되지 않는 문자로 바꿀 문자 목록
    private static final String[][] BASIC_TEXT_WRAP = {
            {DASH, "\u2011"},
            {SPACE, "\u00A0"},
            {SLASH, "\u2044"}
    };

    /**
     * Each character listed in BASIC_TEXT_WRAP is swapped for its non-breaking look-alike, so text
     * views do not wrap at it.
     */
    private static final CharSequenceTranslator TRANSLATE_WRAP_TEXT = new AggregateTranslator(
            new LookupTranslator(BASIC_TEXT_WRAP.clone()));


    //  Logging Tag
    private static final String TAG = "StringUtils";

    /**
     * <p> {@link String} 내의 XML Escape 문자를 원래 문자로 바꿔준다.
     * <p>
     * e.g. (&amp; to &), (&lt; to <)
     * <p>
     * </p>
     *
     * @see CharSequenceTranslator#translate
     */
    public static final CharSequenceTranslator UNESCAPE_XML =
            new AggregateTranslator(
                    new LookupTranslator(EntityArrays.BASIC_UNESCAPE()),
                    new LookupTranslator(EntityArrays.APOS_UNESCAPE()),
                    new NumericEntityUnescaper()
            );

    /**
     * <p>문자열 중 줄바꿈 기준이 되는 문자를 줄바꿈되지 않는 문자로 변경하여 반환한다.</p>
     * <p>
     * - : Non-Breaking Hyphen(U+2011)(으)로 변환된다.
     * 띄어쓰기 : No-Break Space(U+00A0)(으)로 변환된다.
     * / : Fraction Slash(U+2044)(으)로 변환된다.
     * </p>
     *
     * @param text 변환할 문자열
     * @return 번역된 문자열
     * @see #BASIC_TEXT_WRAP
     */
    public static String applyCharacterWrap(@NonNull String text) {
        // For example, "A-B C" renders the same afterwards but stays on one line.
        return TRANSLATE_WRAP_TEXT.translate(text);
    }

    /**
     * <p>문자 중 줄바꿈으로 변경한다.</p>
     *
     * - str 중 '\n' 문자열을 줄바꿈으로 변경한다. 최종 적용된 문자열이 반환된다.
     *
     * @return 줄바꿈으로 변경된 문자열
     */
    public static String applyLineBreak(@Nullable CharSequence str) {
        // Replaces the two-character sequence backslash-n, not a real newline, with the platform
        // line separator. Whitespace-only input also returns EMPTY.
        return isBlank(str) ? EMPTY : str.toString().replace("\\n", System.getProperty("line.separator"));
    }

    /**
     * <p>float타입의 score를 소수점 한 자리 형식의 String으로 변경</p>
     * <p>
     * <p>
     * <pre>
     * applyScore(9.8765f) => "9.9"
     * applyScore(9.4321f) => "9.4"
     * applyScore(10.0f) => "10.0"
     * </pre>
     * </p>
     *
     * @param score 변환할 숫자
     * @return Score format에 맞게 변환
     */
    public static String applyScore(float score) {
        return SCORE_FORMAT.format(score);
    }

    /**
     * <p>첫글자만 대문자로 변환한다.</p>
     * <p>
     * <p>
     * <pre>
     * capitalize(null)  = null
     * capitalize("")    = ""
     * capitalize("cat") = "Cat"
     * capitalize("cAt") = "CAt"
     * </pre>
     * </p>
     *
     * @param str The String to capitalize, may be null
     * @return the capitalized String, <code>null</code> if null String input
     */
    public static String capitalize(String str) {
        int strLen;
        // Only the first char is title-cased and the rest is kept as is; for some characters title
        // case differs from upper case.
        return str != null && (strLen = str.length()) != 0 ? (new StringBuffer(strLen)).append(Character.toTitleCase(str.charAt(0))).append(str.substring(1)).toString() : str;
    }

    /**
     * <p> {@link String} 내의 XML Escape 문자를 원래 문자로 바꿔준다.
     * <p>
     * e.g. (&amp; to &), (&lt; to <)
     *
     * @param xml xml escape가 포함된 문자열.
     * @return escape가 unescape된 문자열
     * @see #UNESCAPE_XML
     */
    public static String unescapeXml(@NonNull String xml) {
        // The input is trimmed before unescaping, so leading and trailing whitespace is always
        // lost.
        return UNESCAPE_XML.translate(xml.trim());
    }

    /**
     * <p>CharSequence의 문자열을 합친다</p>
     *
     * @param cs 합칠 문자열이 담긴 문자열 배열
     * @return cs를 합친 문자열
     */
    public static CharSequence concatenate(@Nullable CharSequence... cs) {
        StringBuilder sb = new StringBuilder();
        if (cs == null || cs.length == 0) {
            return sb.toString();
        }

        // Null elements count as empty strings; a null or empty array gives "".
        for (CharSequence chars : cs) {
            if (chars == null) {
                chars = "";
            }
            sb.append(chars);
        }

        return sb.toString();
    }

    /**
     * <p>String의 문자열을 delimiter를 사이에 넣어 합친다</p>
     *
     * @param delimiter 문자열 사이에 들어갈 delimiter(s)
     * @param cs        합칠 String 타입 문자열
     * @return delimiter로 join된 문자열
     */
    public static String concatenateWithDivider(@NonNull String delimiter, @Nullable String... cs) {
        if (ArrayUtils.isEmpty(cs)) {
            return EMPTY;
        }

        // For example, ("/", "a", "b", "c") gives "a/b/c"; a single element comes back with no
        // delimiter.
        StringBuilder sb = new StringBuilder(cs[0]);
        for (int i = 1; i < cs.length; i++) {
            sb.append(delimiter + cs[i]);
        }

        return sb.toString();
    }

    /**
     * <p>String의 문자열을 합친다</p>
     *
     * @param concatenatedString 합쳐질 문자열 배열
     * @return Concatenated 된 문자열
     */
    public static String concatenate(@Nullable String... concatenatedString) {
        // Same rules as the CharSequence overload; String arguments bind here because it is the
        // more specific overload.
        StringBuilder sb = new StringBuilder();
        if (concatenatedString == null || concatenatedString.length == 0) {
            return sb.toString();
        }

        for (String source : concatenatedString) {
            if (source == null) {
                source = "";
            }
            sb.append(source);
        }

        return sb.toString();
    }

    /**
     * <p>검색하려는 문자열이 주어진 문자열에 포함되어 있는지 대소문자를 구분하지 않고 검색하는 메소드
     * 
     * @param str 검색 대상 문자열
     * @param searchStr 포함되어 있는지 확인하려는 문자열
     * @return 포함되어 있으면 true
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str != null && searchStr != null) {
            int len = searchStr.length();
            int max = str.length() - len;
            // Scans from the last possible start back to 0. An empty searchStr matches any
            // non-null str. A searchStr longer than str makes max negative, so the loop never runs
            // and the result is false.
            for (int i = max; i >= 0; --i) {
                if (str.regionMatches(true, i, searchStr, 0, len)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * <p> 지원되는 문자열 포맷에 Format Specifier를 적용시킨 후 {@link String} 형태로 리턴한다. 대상의 언어의 Locale은 Default</p>
     *
     * @param format Format specifier을 포함할 수 있는 문자열
     * @param args   Format specifier에 바인딩 하고자 하는 유효한 Object
     * @return argument 들이 적용된 {@link String}
     */
    public static String defaultLocaleFormat(String format, Object... args) {
        // Uses the device locale, so digits and separators may differ from the Locale.US output of
        // the time formatters.
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * <p> <code>string</code> 이 null 일 경우, empty String <code>""</code>로 반환하고 그렇지 않으면 
     * string을 반환한다.</p>
     *
     * <pre>
     * StringUtils.emptyIfNull(null)       = ""
     * StringUtils.emptyIfNull("")         = ""
     * StringUtils.emptyIfNull("bat")      = "bat"
     * </pre>
     *
     * @param string {@link String} to default to, may be null
     * @return Empty String {@link #EMPTY} if <code>string</code> is null, Otherwise,
     *         <code>string</code>
     */
    public static String emptyIfNull(String string) {
        return defaultIfNull(string, EMPTY);
    }

    /**
     * <p> source 가 null 일 겨우, defaultString 으로 반환하고 그렇지 않으면 source 를 반환한다.</p>
     *
     * <pre>
     * StringUtils.defaultIfNull(null, "default")  = "default"
     * StringUtils.defaultIfNull("", "default")    = ""
     * StringUtils.defaultIfNull("bat", "default") = "bat"
     * </pre>
     *
     * @param source        {@link String} to default to, may be null
     * @param defaultString The default {@link String} to return if the input is null, may be null
     * @return defaultString if source is null, Othersie, source.
     */
    public static String defaultIfNull(String source, String defaultString) {
        return source == null ? defaultString : source;
    }

    /**
     * <p> <code>Collection</code>을 toString()의 결과로 구성된 String으로 {@link String} 형태로 Join한다.</p>
     * <p>
     * <pre>
     * StringUtils.join(null, *)                = {@link #EMPTY}
     * StringUtils.join([], *)                  = {@link #EMPTY}
     * StringUtils.join([null], *)              = ""
     * StringUtils.join([false, null], ",")     = "false,"
     * </pre>
     *
     * @param collection <code>Collection</code> to join together
     * @param delimiter  String[] separation between elements, may be null
     * @return {@link String} without delimiter or empty {@link String} if the {@link Collection} is
     *         empty, {@link #EMPTY} if null {@link Collection} passed in.
     */
    public static String join(Collection collection, String delimiter) {
        return collection == null ? EMPTY : join(collection.iterator(), delimiter);
    }

    /**
     * <p> <code>Iterator</code> 을 toString()의 결과로 구성된 구분자로 {@link String} 형태로 Join한다.</p>
     * <p>
     * <pre>
     * StringUtils.join(null, *)                = {@link #EMPTY}
     * StringUtils.join([], *)                  = {@link #EMPTY}
     * StringUtils.join([null], *)              = ""
     * StringUtils.join([false, null], ",")     = "false,"
     * </pre>
     *
     * @param iterator <code>Iterator</code> to join together, may be null
     * @param delimiter String[] separation between elements, may be null
     * @return {@link String} without delimiter or empty {@link String} if the {@link Collection} is
     *         empty, {@link #EMPTY} if null {@link Collection} passed in.
     */
    public static String join(Iterator iterator, String delimiter) {
        // With two or more elements a delimiter is always written between positions, so null
        // elements leave empty slots: [a, null, b] with "," gives "a,,b".
        if (iterator == null) {
            return EMPTY;
        }

        if (!iterator.hasNext()) {
            return EMPTY;
        }

        Object object = iterator.next();
        // A lone element is returned through toString without a builder.
        if (!iterator.hasNext()) {
            return object != null ? object.toString() : EMPTY;
        }

        StringBuilder builder = new StringBuilder();
        if (object != null) {
            builder.append(object);
        }

        while (iterator.hasNext()) {
            builder.append(delimiter);
            object = iterator.next();
            if (object != null) {
                builder.append(object);
            }
        }

        return builder.toString();
    }

    /**
     * <p> <code>String</code>의 각 문자가 {@link Character#isWhitespace(char)}가 true이거나 빈 string("")이면 true</p>
     * <p>
     * <pre>
     * isBlank(null)   = true
     * isBlank("")     = true
     * isBlank(" ")    = true
     * isBlank("bob")  = false
     * isBlank("  bob  ") = false
     * </pre>
     *
     * @param str {@link String} to empty check, may be null(whitespace, empty("") String will
     *            return true)
     * @return true if string is null, empty, or blank ({@link Character#isWhitespace})<br>
     *         false if a {@link String} object with text.
     */
    public static boolean isBlank(@Nullable String str) {
        // The String overload mirrors the CharSequence one; both treat null, "" and
        // whitespace-only text as blank.
        if (str == null) {
            return true;
        }

        int strLen = str.length();
        if (strLen == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p> <code>CharSequence</code>의 각 문자가 {@link Character#isWhitespace(char)}가
     * true이거나 빈 CharSequence("")이면 true를 Return한다.</p>
     * <p>
     * <p>
     * 
     * <pre>
     * isBlank(null)   = true
     * isBlank("")     = true
     * isBlank(" ")    = true
     * isBlank("bob")  = false
     * isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs {@link CharSequence} to empty check, may be null(whitespace, empty("") String will
     *            return true)
     * @return true if cs is null, empty, or blank ({@link Character#isWhitespace})<br>
     *         false if a {@link CharSequence} object with text.
     */
    public static boolean isBlank(@Nullable CharSequence cs) {
        if (cs == null) {
            return true;
        }

        int strLen = cs.length();
        if (strLen == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p> <code>String</code> 값이 empty string("")이거나 null인 경우 true</p>
     * <p>
     * 
     * <pre>
     * isEmpty(null)   = true
     * isEmpty("")     = true
     * isEmpty(" ")    = false
     * isEmpty("bob")  = false
     * isEmpty("  bob  ") = false
     * </pre>
     *
     * @param str <code>String</code> to isEmpty check, may be null(whitespace, empty("") String is
     *            not be empty)
     * @return true if string is null, empty ("").<br>
     *         false if a {@link String} object with text,whitespace value.
     * @see #isBlank(String) Null of empty("") String(" ") Statement Example
     */
    public static boolean isEmpty(@Nullable String str) {
        return str == null || str.length() == 0;
    }

    /**
     * <p> <code>CharSequence</code> 값이 empty string("")이거나 null이면 true를 반환한다.</p>
     * <p>
     * 
     * <pre>
     * isEmpty(null)   = true
     * isEmpty("")     = true
     * isEmpty(" ")    = false
     * isEmpty("bob")  = false
     * isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs <code>CharSequence</code> to isEmpty check, may be null(whitespace, empty("")
     *            String is not be empty)
     * @return true if string is null, empty ("").<br>
     *         false if a {@link CharSequence} object with text,whitespace value.
     * @see #isBlank(CharSequence) Null of empty("") String(" ") Statement Example
     */
    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * <p> <code>String</code>의 각 문자가 {@link Character#isWhitespace(char)}가 false이거나 빈 CharSequence("")것이 아니면 true를 리턴한다.</p>
     * <p>
     * <p>
     * 
     * <pre>
     * isNotBlank(null)   = false
     * isNotBlank("")     = false
     * isNotBlank(" ")    = false
     * isNotBlank("bob")  = true
     * isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param cs {@link CharSequence} to empty check, may be null(whitespace, empty("") String will
     *            return true)
     * @return false if cs is null, empty, or blank ({@link Character#isWhitespace})<br>
     *         true if a {@link CharSequence} object with text.
     * @see {@link #isBlank(CharSequence)} {@link #isEmpty(String)} Method.
     */
    public static boolean isNotBlank(@Nullable CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * <p> <code>String</code>의 각 문자가 {@link Character#isWhitespace(char)}가 false이거나 빈 String("")것이 아니면 true를 리턴한다.</p>
     * <p>
     * 
     * <pre>
     * isNotBlank(null)   = false
     * isNotBlank("")     = false
     * isNotBlank(" ")    = false
     * isNotBlank("bob")  = true
     * isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str {@link String} to empty check, may be null(whitespace, empty("") String will
     *            return true)
     * @return false if string is null, empty, or blank ({@link Character#isWhitespace})<br>
     *         true if a {@link String} object with text.
     * @see {@link #isBlank(String)} {@link #isEmpty(String)} Method.
     */
    public static boolean isNotBlank(@Nullable String str) {
        return !isBlank(str);
    }

    /**
     * <p> <code>CharSequence</code> 값이 empty string("")이거나 null이 아니면 true</p>
     * <p>
     * 
     * <pre>
     * isNotEmpty(null)   = false
     * isNotEmpty("")     = false
     * isNotEmpty(" ")    = true
     * isNotEmpty("bob")  = true
     * isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param cs <code>CharSequence</code> to isNotEmpty check, may be null(whitespace, empty("")
     *            String is not be empty)
     * @return false if string is null, empty ("").<br>
     *         true if a {@link CharSequence} object with text,whitespace value.
     * @see #isEmpty(CharSequence) null, empty("") 값 Check
     */
    public static boolean isNotEmpty(@Nullable CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * <p> <code>String</code> 값이 empty string("")이거나 null이 아니면 true</p>
     * <p>
     * 
     * <pre>
     * isNotEmpty(null)   = false
     * isNotEmpty("")     = false
     * isNotEmpty(" ")    = true
     * isNotEmpty("bob")  = true
     * isNotEmpty("  bob  ") = true
     * </pre>
     *
     * @param str <code>String</code> to isNotEmpty check, may be null(whitespace, empty("") String
     *            is not be empty)
     * @return false if string is null, empty ("").<br>
     *         true if a {@link String} object with text,whitespace value.
     * @see isEmpty(String) null, empty("") 값 Check
     */
    public static boolean isNotEmpty(@Nullable String str) {
        return !isEmpty(str);
    }

    /**
     * 문자열의 길이가 length가 될 때까지 왼쪽에 특정 문자(x)를 추가해준다.
     * 
     * @param text 대상 문자열
     * @param length 만들고자 하는 길이
     * @return text의 자리수를 length만큼 왼쪽에 특정문자(x)를 붙여주는 메소드
     */
    public static String leftPad(@NonNull String text, int length) {
        // Pads on the left with the letter x, not spaces or zeros: leftPad("7", 3) gives "xx7".
        // Text already at least length long is returned unchanged.
        if (length <= text.length()) {
            return text;
        } else {
            String plus = "x";
            String result = text;
            while (length > result.length()) {
                result = plus + result;
            }
            
            return result;
        }
    }

    /**
     * 
     * <p> <code>String</code> 값이 Not Equal를 체크한다.</p>
     * <p>
     * 
     * <pre>
     * notEquals(null,null)   = false
     * notEquals(null,"test") = true
     * notEquals("test",null) = true
     * notEquals("test","test") = false
     * </pre>
     *
     * @param str1 <code>String</code> to notEquals check, may be null(whitespace, empty("") String
     *            is not be empty)
     * @param str2 <code>String</code> to notEquals check, may be null(whitespace, empty("") String
     *            is not be empty)
     * @return false id string is equals.<br>
     *         true if a {@link String} object not equals
     */
    public static boolean notEquals(@Nullable String str1, @Nullable String str2) {
        return !(equals(str1, str2));
    }

    /**
     * <p> <code>String</code> 값이 대소문자 구별없이 Not Equal를 체크한다.</p>
     * <p>
     * 
     * <pre>
     * notEqualsIgnoreCase(null,null)   = false
     * notEqualsIgnoreCase(null,"test") = true
     * notEqualsIgnoreCase("test",null) = true
     * notEqualsIgnoreCase("test","test") = false
     * </pre>
     *
     * @param str1 <code>String</code> to notEqualsIgnoreCase check, may be null(whitespace,
     *            empty("") String is not be empty)
     * @param str2 <code>String</code> to notEqualsIgnoreCase check, may be null(whitespace,
     *            empty("") String is not be empty)
     * @return false id string is equals.<br>
     *         true if a {@link String} object not equals
     */
    public static boolean notEqualsIgnoreCase(@Nullable String str1, @Nullable String str2) {
        return !(equalsIgnoreCase(str1, str2));
    }

    /**
     * <p> <code>String</code> 값이 Equal를 체크한다.</p>
     * <p>
     * 
     * <pre>
     * equals(null,null)   = true
     * equals(null,"test") = false
     * equals("test",null) = false
     * equals("test","test") = true
     * </pre>
     *
     * @param str1 <code>String</code> to equals check, may be null(whitespace, empty("") String is
     *            not be empty)
     * @param str2 <code>String</code> to equals check, may be null(whitespace, empty("") String is
     *            not be empty)
     * @return true id string is equals.<br>
     *         false if a {@link String} object not equals
     */
    public static boolean equals(@Nullable String str1, @Nullable String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * <p> <code>String</code> 값이 대소문자 구별없이 Equal를 체크한다.</p>
     * <p>
     * 
     * <pre>
     * equalsIgnoreCase(null,null)   = true
     * equalsIgnoreCase(null,"test") = false
     * equalsIgnoreCase("test",null) = false
     * equalsIgnoreCase("test","test") = true
     * </pre>
     *
     * @param str1 <code>String</code> to equalsIgnoreCase check, may be null(whitespace, empty("")
     *            String is not be empty)
     * @param str2 <code>String</code> to equalsIgnoreCase check, may be null(whitespace, empty("")
     *            String is not be empty)
     * @return true id string is equals.<br>
     *         false if a {@link String} object not equals
     */
    public static boolean equalsIgnoreCase(@Nullable String str1, @Nullable String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * <p> 첫 글자는 대문자, 나머지는 소문자 형식으로 리턴</p>
     * <p>
     * <p>
     * <pre>
     * toCamelCase(null)  = ""
     * toCamelCase("cat") = "Cat"
     * toCamelCase("cAt") = "Cat"
     * toCamelCase("Cat") = "Cat"
     * </pre>
     * </p>
     *
     * @param str The String to toCamelCase, may be null
     * @return the CamelCase String, {@link #EMPTY} if null String input
     */
    public static String toCamelCase(String str) {
        // Whitespace-only input returns EMPTY too, not just null. The lowercasing of the tail uses
        // the default locale.
        if (isBlank(str)) {
            return EMPTY;
        }

        return (new StringBuffer(str.length()))
                .append(Character.toTitleCase(str.charAt(0)))
                .append(str.substring(1).toLowerCase())
                .toString();
    }

    /**
     * <p> 밀리초를 시분초 형태로 리턴 e.g) 08:56</p>
     * @param msec 밀리초
     * @return String
     */
    public static String getColonSeperatedTimeString_Msec(long msec) {
        // Truncates toward zero to whole seconds, so 1999 ms shows as "00:01".
        return getColonSeperatedTimeString_Sec((int) (msec / 1000));
    }

    /**
     * <p> 단위가 초(seconds)를 시분초 형태로 리턴</p>
     * @param sec 초
     * @return String
     */
    public static String getColonSeperatedTimeString_Sec(int sec) {
        // For example, 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05"; 536 s has no hours
        // and gives "08:56". Hours are not wrapped at 24.
        int hours = (int) (sec / SECONDS_PER_HOUR);
        int minutes = (int) (sec / SECONDS_PER_MINUTE % MINUTES_PER_HOUR);
        int seconds = (int) (sec % SECONDS_PER_MINUTE);

        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).trim();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).trim();
        }
    }

    /**
     * 개행문자를 통해 라인 수를 리턴
     * 
     * @param source 대상 문자열
     * @return  문자열이 개행문자로 2줄 이상 나뉘는 경우 라인 수를 리턴.
     *          그렇지 않은 경우 0을 리턴
     */
    public static int getLineBreakCount(@NonNull String source) {
        // split drops trailing empty strings, so "a\nb" gives 2 and "a\n" gives 0. A one-line
        // string gives 0, not 1.
        String[] lines = source.split("\r\n|\r|\n");

        int linecount = 0;
        if (lines != null && lines.length > 1) {
            linecount = lines.length;
        }

        return linecount;
    }

    /**
     * <p> <code>String</code> 값에 2개이상의 라인 브레이크 및 스페이스 제거&nbsp;</p>
     * <p>
     * <pre>
     * test <br>  ->	test <br>
     * </pre>
     *
     * @param source <code>String</code> to convert
     * @return 한줄씩 Break또는 공백의 경우 라인 브레이크 1개 <br> 처리
     * 예) <br>test<br>  ->	test<br> (" " 는 공백의미)
     */
    public static String removeDoubleLineBreak(@NonNull String source) {
        // A whitespace run ending in line breaks becomes one "\n", so "a \n\nb" becomes "a\nb". A
        // bare "\n" with no whitespace before it does not match, so "a\nb" is unchanged.
        return source.trim().replaceAll("[\\s]+[\\r\\n]+", "\n");
    }

}
