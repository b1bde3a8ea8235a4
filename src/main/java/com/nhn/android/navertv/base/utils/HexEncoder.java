/*
 * Converts each byte to two lowercase hex characters and back, with no separator or prefix;
 * decoding rejects bad input by throwing instead of skipping it.
 */
package com.nhn.android.navertv.base.utils;

/**
 * 바이트 배열과 16진수 문자 배열 사이의 변환. 인코딩은 소문자를 쓰고, 디코딩은 대소문자를 모두 받는다.
 */
public class HexEncoder {

    private static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Two characters per byte, high nibble first.
     */
    public static char[] encodeHex(final byte[] data) {
        final char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The mask drops sign extension. Example: byte 0xAB (-85) gives 0xA0 >>> 4 = 10, which
            // is 'a', then 0x0B gives 'b'.
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return out;
    }

    /**
     * An odd number of characters or a character that is not a hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] decodeHex(final char[] data) {
        if ((data.length & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        final byte[] out = new byte[data.length >> 1];
        // j advances two characters per output byte while i indexes the output.
        for (int i = 0, j = 0; j < data.length; i++) {
            // toDigit receives j so the exception names the bad character's position.
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            // f is always 0 to 255; the cast turns values above 127 into negative bytes, so "ff"
            // becomes -1.
            out[i] = (byte) (f & 0xFF);
        }
        return out;
    }

    private static int toDigit(final char ch, final int index) {
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
