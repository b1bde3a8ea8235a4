/*
 * Decodes one numeric character reference at the given index for the translator walk. It writes
 * the character and returns the reference's length, or returns 0 so the walk copies the '&'
 * unchanged.
 */
package com.nhn.android.navertv.base.utils.apache;

import java.io.IOException;
import java.io.Writer;

/**
 * "&#65;" 또는 "&#x41;" 형태의 숫자 엔티티를 문자로 바꾼다. 끝의 ';'가 없거나 숫자가 아니면 바꾸지 않는다.
 */
public class NumericEntityUnescaper extends CharSequenceTranslator {

    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        final int seqEnd = input.length();
        // At least three characters must remain from index ('&', '#' and one more) before anything
        // past '#' is read.
        if (input.charAt(index) != '&' || index >= seqEnd - 2 || input.charAt(index + 1) != '#') {
            return 0;
        }
        int start = index + 2;
        boolean isHex = false;
        final char firstChar = input.charAt(start);
        if (firstChar == 'x' || firstChar == 'X') {
            start++;
            isHex = true;
            if (start == seqEnd) {
                return 0;
            }
        }
        int end = start;
        while (end < seqEnd && isDigit(input.charAt(end), isHex)) {
            end++;
        }
        if (end == start || end == seqEnd || input.charAt(end) != ';') {
            return 0;
        }
        final int entityValue;
        try {
            // A digit run too long for an int throws here, and the entity is left as it is.
            entityValue = Integer.parseInt(input.subSequence(start, end).toString(), isHex ? 16 : 10);
        } catch (final NumberFormatException e) {
            return 0;
        }
        if (!Character.isValidCodePoint(entityValue)) {
            return 0;
        }
        // For "&#x41;" this writes 'A', and the count below is 2 + 2 digits + 1 for 'x' + 1 for
        // ';' = 6. Every counted character is ASCII, so this equals the number of code points the
        // walk skips.
        out.write(Character.toChars(entityValue));
        // '&', '#', an optional 'x', the digits and ';'
        return 2 + (end - start) + (isHex ? 1 : 0) + 1;
    }

    private static boolean isDigit(final char c, final boolean hex) {
        return (c >= '0' && c <= '9') || (hex && ((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')));
    }
}
