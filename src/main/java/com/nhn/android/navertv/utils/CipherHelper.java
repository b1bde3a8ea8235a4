/*
 * Encrypts and decrypts strings with AES/CBC/PKCS7Padding through the BouncyCastle provider, using
 * a 128-bit key derived by PKCS5S2 (PBKDF2) from a phrase resource and a random salt. encrypt
 * outputs the hex salt followed by the hex ciphertext. decrypt splits that same layout, derives
 * the key again from the salt and decrypts with the fixed IV. Both methods log a failure and
 * return null instead of throwing.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.statistics.log.NLogger;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CipherHelper {

    private static final String TAG = CipherHelper.class.getSimpleName();

    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";
    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    /**
     * A fixed 16-byte IV shared by encrypt and decrypt; decryption works only when both sides use
     * the same bytes.
     */
    private static final byte[] mIv = new byte[]{
            0x28, 0x34, 0x39, (byte) 0xA1, (byte) 0xF4, 0x3A, (byte) 0xF2, (byte) 0x84,
            0x1C, 0x31, (byte) 0xBB, (byte) 0xF5, 0x1D, 0x56, (byte) 0xA3, 0x2F};
    /**
     * Resolved once, when the class is initialized, and reused for every key derivation.
     */
    private static final String PHRASE = ResourceUtils.getString(R.string.cipher_phrase);
    private static final int ITERATION_COUNT = 10;
    /**
     * 20 salt bytes hex-encode to 40 characters, which is why decrypt treats the first 40
     * characters as the salt.
     */
    private static final int SALT_LENGTH = 20;

    private CipherHelper() {

    }

    @Nullable
    private static Cipher createCipher() {
        // Runs on every call; Security.addProvider does nothing and returns -1 when a provider of
        // the same name is already installed, so no duplicates build up.
        Security.addProvider(new BouncyCastleProvider());
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        } catch (Exception e) {
            // On failure cipher stays null; the caller's cipher.init then throws
            // NullPointerException, which that caller's catch turns into a null result.
            NLogger.d(TAG, "createCipher", "transformation: " + CIPHER_ALGORITHM, e);
        }
        return cipher;
    }

    @Nullable
    public static String decrypt(String cipherText) {
        try {
            // 앞의 40자는 hex로 인코딩된 salt 입니다.
            byte[] salt = HexEncoder.decodeHex(cipherText.substring(0, 40).toCharArray());
            SecretKey secretKey = getSecretKey(PHRASE, salt);

            // Everything after the 40-character salt is the hex ciphertext; for example, 16 bytes
            // of plaintext pad to 32 bytes, giving 64 hex characters and 104 characters in total.
            String encryptedText = cipherText.substring(40);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(mIv);

            Cipher cipher = createCipher();
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

            byte[] cipherBytes = HexEncoder.decodeHex(encryptedText.toCharArray());
            byte[] plainBytes = cipher.doFinal(cipherBytes);

            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            NLogger.d(TAG, "decrypt", cipherText, e);
        }
        return null;
    }

    @Nullable
    public static String encrypt(String plainText) {
        try {
            byte[] salt = generateSalt();
            SecretKey secretKey = getSecretKey(PHRASE, salt);
            String sSalt = new String(HexEncoder.encodeHex(salt));

            IvParameterSpec ivParameterSpec = new IvParameterSpec(mIv);

            Cipher cipher = createCipher();
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            byte[] cipherBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            // The salt comes first so that decrypt can recover it from a fixed 40-character
            // prefix.
            return sSalt + new String(HexEncoder.encodeHex(cipherBytes));
        } catch (Exception e) {
            NLogger.d(TAG, "encrypt", "Failed to encrypt", e);
        }
        return null;
    }

    @Nullable
    private static byte[] generateSalt() {
        try {
            byte[] bytes = new byte[SALT_LENGTH];

            SecureRandom secureRandom = SecureRandom.getInstance(RANDOM_ALGORITHM);
            secureRandom.nextBytes(bytes);

            return bytes;
        } catch (NoSuchAlgorithmException e) {
            NLogger.d(TAG, "generateSalt", "algorithm: " + RANDOM_ALGORITHM, e);
        }
        return null;
    }

    private static SecretKey getSecretKey(String phrase, byte[] salt) {
        PBEParametersGenerator generator = new PKCS5S2ParametersGenerator();
        generator.init(PHRASE.getBytes(), salt, ITERATION_COUNT);
        // Requests 128 bits, which gives a 16-byte AES key; encrypt and decrypt obtain the same
        // key only when the salt and ITERATION_COUNT match.
        KeyParameter keyParameter = (KeyParameter) generator.generateDerivedParameters(128);
        return new SecretKeySpec(keyParameter.getKey(), "AES");
    }
}
