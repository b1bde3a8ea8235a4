/*
 * RSA-encrypts the session key, id and password as one length-prefixed UTF-8 text, with PKCS#1
 * v1.5 padding, under a public key built from the hex modulus and exponent, and returns the
 * ciphertext as lower-case hex in an EncryptResult. Any exception, from a bad hex string to a text
 * too long for the key, is caught and leaves ENCRYPT_FAIL with encryptedPassword null.
 */
package com.navercorp.nid.crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the session key, id and password for the sign-in request with the server's RSA key
 * (modulus and exponent in hex). Each part goes in prefixed by its length as one character; the
 * result is hex.
 */
public class Encrypt {

    public enum ENCRYPT_ERROR_TABLE {
        ENCRYPT_SUCCESS,
        ENCRYPT_FAIL
    }

    public static class EncryptResult {
        /**
         * Starts as failure, so only a run that reaches the end reports success.
         */
        public ENCRYPT_ERROR_TABLE status = ENCRYPT_ERROR_TABLE.ENCRYPT_FAIL;
        public String encryptedPassword;
    }

    public EncryptResult encrypt(String sessionKey, String id, String password, String modulus, String exponent) {
        EncryptResult result = new EncryptResult();
        try {
            String plain = part(sessionKey) + part(id) + part(password);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(exponent, 16)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : encrypted) {
                // Formatter prints a negative byte as unsigned, so -1 gives "ff" and every byte is
                // exactly two digits.
                sb.append(String.format("%02x", b));
            }
            result.encryptedPassword = sb.toString();
            result.status = ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS;
        } catch (Exception e) {
            result.status = ENCRYPT_ERROR_TABLE.ENCRYPT_FAIL;
        }
        return result;
    }

    private static String part(String text) {
        String value = text == null ? "" : text;
        // The length goes in as one char: "abc" becomes char 3 followed by "abc", and null becomes
        // a lone char 0.
        return (char) value.length() + value;
    }
}
