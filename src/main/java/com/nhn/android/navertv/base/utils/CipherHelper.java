/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived by PBKDF2 from a phrase
 * resource and a random per-message salt. encrypt writes the 20-byte salt as 40 hex characters
 * followed by the hex ciphertext. decrypt splits the string at that 40-character mark to rebuild
 * the same key. Both use the same fixed IV and a BouncyCastle cipher, and both log and return null
 * on any failure.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.Nullable;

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

/**
 * data cipher helper
 * 실패 시 예외를 던지지 않고 null 을 반환한다.
 */
public class CipherHelper {
    private static final String TAG = CipherHelper.class.getSimpleName();

    /**
     * Fixed 16-byte IV shared by encrypt and decrypt; changing it makes earlier ciphertext
     * undecryptable.
     */
    private static final byte[] mIv = new byte[]{0x28, 0x34, 0x39, (byte) 0xA1, (byte) 0xF4, 0x3A, (byte) 0xF2, (byte) 0x84,
            0x1C, 0x31, (byte) 0xBB, (byte) 0xF5, 0x1D, 0x56, (byte) 0xA3, 0x2F};
    /**
     * Resolved once when the class is initialized, and used as the password for key derivation.
     */
    private static final String PHRASE = ResourceUtils.getString(R.string.cipher_phrase);

    /**
     * Both the iteration count and the salt length are baked into stored ciphertext, so changing
     * either one breaks decryption of existing data.
     */
    private static final int ITERATION_COUNT = 10;
    private static final int SALT_LENGTH = 20;

    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    /**
     * AES/CBC/PKCS7Padding 알고리즘을 사용한다.
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";

    private CipherHelper() {
    }

    /**
     * BC provider 를 등록하고 AES/CBC/PKCS7Padding Cipher 를 생성한다.
     *
     * @return Cipher 객체
     */
    @Nullable
    private static Cipher createCipher() {
        // PKCS7Padding is taken from the BouncyCastle provider, so the provider is registered
        // first. Security.addProvider leaves an already installed provider in place, so repeated
        // calls do not stack.
        Security.addProvider(new BouncyCastleProvider());
        try {
            return Cipher.getInstance(CIPHER_ALGORITHM);
        } catch (Exception e) {
            NLogger.d(TAG, "createCipher", "transformation: " + CIPHER_ALGORITHM, e);
        }

        return null;
    }

    /**
     * 암호화된 데이터를 복호화한다.
     * cipher 방식은 AES, CBC, PKCS7Padding 방식을 사용하며 데이터 앞부분의 salt 값과 phrase 로 생성한 secretKey, IV(initial vector)가 사용된다.
     * Phrase 는 리소스 문자열에 정의되어 있다.
     *
     * @param encrypted 암호화된 데이터
     * @return 복호화된 데이터
     */
    @Nullable
    public static String decrypt(final String encrypted) {
        // Reverses encrypt: the first 40 hex characters give the salt, and the key is re-derived
        // from PHRASE and that salt. The remainder is then hex-decoded and decrypted with the
        // fixed IV. Any exception, such as a null cipher, short input or bad padding, is caught
        // and yields null.
        try {

            // 암호화 할 때 함께 인코딩 되었던 20 byte 값을 decode 한다.
            byte[] salt = HexEncoder.decodeHex(encrypted.substring(0, SALT_LENGTH * 2).toCharArray());

            // get the secret
            SecretKey secret = getSecretKey(PHRASE, salt);

            // the rest of the string represents the ciphered String.
            String string = encrypted.substring(SALT_LENGTH * 2);

            // initial vector
            IvParameterSpec ivParameterSpec = new IvParameterSpec(mIv);

            // get the cipher
            Cipher cipher = createCipher();

            // initialize the cipher
            cipher.init(Cipher.DECRYPT_MODE, secret, ivParameterSpec);

            // decrypt the string.
            byte[] out = cipher.doFinal(HexEncoder.decodeHex(string.toCharArray()));

            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            NLogger.d(TAG, "decrypt", "failed to decrypt", e);
        }

        return null;
    }

    /**
     * 데이터를 암호화한다.
     * cipher 방식은 AES, CBC, PKCS7Padding 방식을 사용하며 무작위로 생성한 salt 값과 phrase 로 생성한 secretKey, IV(initial vector)가 사용된다.
     * Phrase 는 리소스 문자열에 정의되어 있다.
     *
     * @param string 암호화할 데이터
     * @return 암호화된 데이터
     */
    @Nullable
    public static String encrypt(final String string) {
        // A 16-byte UTF-8 plaintext pads to 32 cipher bytes under PKCS7, so the result is 40 salt
        // characters plus 64 ciphertext characters, 104 in all.
        try {
            // salt 값 생성
            byte[] salt = generateSalt();

            // secret key 생성
            SecretKey secret = getSecretKey(PHRASE, salt);

            // convert the byte array to a hex string.
            String saltString = new String(HexEncoder.encodeHex(salt));

            // initial vector
            IvParameterSpec ivParameterSpec = new IvParameterSpec(mIv);

            // get the cipher
            Cipher cipher = createCipher();

            // initialize the cipher.
            cipher.init(Cipher.ENCRYPT_MODE, secret, ivParameterSpec);

            // encrypt the string.
            byte[] out = cipher.doFinal(string.getBytes(StandardCharsets.UTF_8));

            // The salt hex comes first so decrypt can recover the key from the string alone.
            return saltString + new String(HexEncoder.encodeHex(out));
        } catch (Exception e) {
            NLogger.d(TAG, "encrypt", "failed to encrypt", e);
        }

        return null;
    }

    /**
     * AES/CBC/PKCS7Padding 의 PBKDF2WithHmacSHA1 값에 대한 salt 를 생성한다.
     *
     * @return salt 값
     */
    @Nullable
    private static byte[] generateSalt() {
        try {
            // A fresh random salt per call means encrypting the same text twice gives different
            // output.
            SecureRandom random = SecureRandom.getInstance(RANDOM_ALGORITHM);

            byte[] bytes = new byte[SALT_LENGTH];

            random.nextBytes(bytes);

            return bytes;
        } catch (NoSuchAlgorithmException e) {
            NLogger.d(TAG, "generateSalt", "algorithm: " + RANDOM_ALGORITHM, e);
        }

        return null;
    }

    private static SecretKey getSecretKey(String phrase, byte[] salt) {
        // PKCS5S2ParametersGenerator performs PBKDF2 with HMAC-SHA1 by default, running
        // ITERATION_COUNT rounds over the PHRASE bytes and the salt.
        PBEParametersGenerator generator = new PKCS5S2ParametersGenerator();
        generator.init(PHRASE.getBytes(), salt, ITERATION_COUNT);

        // The size is given in bits, so 128 yields a 16-byte AES key.
        KeyParameter keyParam = (KeyParameter) generator.generateDerivedParameters(128);

        return new SecretKeySpec(keyParam.getKey(), "AES");
    }
}
