/*
 * Decrypts Base64 AES/CBC/PKCS5Padding text with a key and an IV that both come from one key
 * string, and turns every failure into an AesException.
 */
package com.nhn.android.navertv.base.utils;

import android.util.Base64;

import com.nhn.android.navertv.base.player.error.AesException;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes256Utils {

    public static final String AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    public static final String AES = "AES";

    public static String decode(String key, String encryptedText) throws AesException {
        try {
            String decryptKey = getKey(key, 16);
            // The first 16 characters of the padded key also serve as the IV. If the result is
            // shorter, substring throws, and that surfaces as AesException.
            String iv = decryptKey.substring(0, 16);

            byte[] keyBytes = new byte[16];

            byte[] strKeyBytes = decryptKey.getBytes(StandardCharsets.UTF_8);
            // Copies at most 16 UTF-8 bytes into the 16-byte key array; any remaining bytes stay
            // at their initial 0.
            System.arraycopy(strKeyBytes, 0, keyBytes, 0, strKeyBytes.length <= 16 ? strKeyBytes.length : 16);

            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, AES);

            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));

            byte[] decodedBtyes = Base64.decode(encryptedText.getBytes(), Base64.DEFAULT);

            return new String(cipher.doFinal(decodedBtyes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AesException("Failed to AES256 decode.", e);
        }
    }

    public static String getKey(String key, int digit) {
        return StringUtils.leftPad(key, digit);
    }

}
