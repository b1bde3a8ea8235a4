/*
 * URL-encodes ints and strings with URLEncoder, in UTF-8 unless a charset is given, so "a b"
 * becomes "a+b".
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class UrlUtils {
    public static String encodeUTF8(int who) {
        return encodeUTF8(String.valueOf(who));
    }

    public static String encodeUTF8(@Nullable String who) {
        return encode(who, StringUtils.UTF_8);
    }

    public static String encode(@Nullable String who, String charset) {
        try {
            return URLEncoder.encode(Objects.toString(who), charset);
        } catch (UnsupportedEncodingException e) {
            // If the charset is not supported, the input is returned unencoded.
            return who;
        }
    }
}
