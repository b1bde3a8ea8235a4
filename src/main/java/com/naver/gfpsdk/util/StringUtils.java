/*
 * isBlank returns at the first non-whitespace character, so a string of spaces followed by a is
 * not blank, while tabs and newlines alone are blank. isNotBlank is its exact negation.
 */
package com.naver.gfpsdk.util;

/**
 * Blank checks for strings: null, empty and whitespace-only strings are blank.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }
}
