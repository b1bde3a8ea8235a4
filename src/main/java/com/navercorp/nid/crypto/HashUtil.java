/*
 * Hashes the UTF-8 bytes of a text with SHA-256 and writes the 32-byte digest as 64 hex digits.
 */
package com.navercorp.nid.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 of a text, as lower-case hex; null for null. */
public class HashUtil {
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x05 gives "05" and every digest keeps its
                // full length.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 also gives null, the same as null input.
            return null;
        }
    }
}
