/*
 * URL-encodes text by delegating to URLEncoder. A null source is turned into the string "null"
 * before encoding. If the charset name is not supported, the source is returned unencoded.
 */
package com.nhn.android.navertv.base.utils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class UrlUtils {
    public static String encode(@Nullable final String source, final String enc) {
        try {
            return URLEncoder.encode(Objects.toString(source), enc);
        } catch (final UnsupportedEncodingException ignored) {
            return source;
        }
    }

    /**
     * Encodes the decimal form of the int, so 42 becomes "42".
     */
    public static String encodeUTF8(final int source) {
        return encodeUTF8(String.valueOf(source));
    }
    
    public static String encodeUTF8(@Nullable final String source) {
        return encode(source, "UTF-8");
    }
}
