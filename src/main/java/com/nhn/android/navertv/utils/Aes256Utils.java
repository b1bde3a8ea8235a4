/*
 * Decrypts a Base64 AES/CBC/PKCS5Padding ciphertext to UTF-8 text, taking both the key and the IV
 * from the string that getKey builds from the raw key. Any failure in key handling, Base64
 * decoding or decryption is rethrown as AesException, with the original cause attached.
 */
package com.nhn.android.navertv.utils;

import android.util.Base64;

import com.nhn.android.navertv.player.error.AesException;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes256Utils {

    public static final String AES = "AES";
    public static final String AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    public static String decode(String rawKey, String dec) throws AesException {
        try {
            int keyLength = 16;
            int ivLength = 16;

            String buffer = getKey(rawKey, keyLength);
            // The IV is the first 16 characters of the padded key; if that string is shorter,
            // substring throws, and the exception surfaces as AesException.
            String iv = buffer.substring(0, ivLength);
            byte[] key = new byte[keyLength];
            byte[] b = buffer.getBytes(StandardCharsets.UTF_8);
            // At most 16 bytes are copied, so a longer key is cut off, and a shorter one leaves
            // the rest of the 16-byte array at its default zero; for example, 20 UTF-8 bytes keep
            // only the first 16.
            System.arraycopy(b, 0, key, 0, b.length <= keyLength ? b.length : keyLength);
            SecretKeySpec keySpec = new SecretKeySpec(key, AES);
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            byte[] byteEnc = Base64.decode(dec.getBytes(), Base64.DEFAULT);
            byte[] byteStrEnc = cipher.doFinal(byteEnc);
            return new String(byteStrEnc, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AesException("Failed to AES256 decode.", e);
        }
    }

    public static String getKey(String rawKey, int keyLength) {
        // Delegates to StringUtils.leftPad with the requested length; decode always asks for 16.
        return StringUtils.leftPad(rawKey, keyLength);
    }
}
