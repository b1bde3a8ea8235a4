package com.navercorp.nid.keystore;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.Keep;

import com.navercorp.nid.log.SafetyStackTracer;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * @brief Singleton 형태의 KeyStoreManager
 *
 */
@Keep
public class NidKeyStoreManager extends KeyStoreManagerBase {
    private final String TAG = NidKeyStoreManager.class.getSimpleName();

    private static final int EC_PUBLIC_KEY_LEN_BYTES = 65;
    private static final int EC_COORDINATE_LEN_BYTES = 32;

    public static final String DEFAULT_PROVIDER = "AndroidKeyStore";
    public static final String ANDROID_BORING_SSL = "AndroidOpenSSL";
    public static final String ANDROID_OPEN_SSL = "AndroidOpenSSL";
    @Deprecated
    public static final String PROVIDER = "AndroidKeyStore";

    private static volatile NidKeyStoreManager instance;

    /**
     * @brief AndroidKeyStore 받아와서 NidKeyStoreManager Instance 만드는 메소드.
     *
     */
    private NidKeyStoreManager(){

        // If this fails, keyStore keeps its prior value and every later call depends on it.
        try {
            keyStore = KeyStore.getInstance(PROVIDER);
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
    }

    /**
     * @brief 싱글톤 형태로 인스턴스를 받아오기 위한 메소드
     *
     */
    public static NidKeyStoreManager getInstance() {
        // Double-checked locking; this relies on instance being volatile so a half-built object is
        // never seen.
        if(instance == null) {
            synchronized (NidKeyStoreManager.class) {
                if (instance == null) {
                    instance = new NidKeyStoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * @brief 키 페어를 생성하기 위한 메소드
     *
     * @param alias 키 생성시 사용할 provider.
     * @param algorithm 키 생성시 사용할 알고리즘.
     * @param keySize 생성할 키의 길이.
     */
    public KeyPair generateKeyPair(String alias, String algorithm, int keySize) {
        KeyPair keyPair = null;
        try {
            // alias is used as the provider name. Only missing algorithm or provider give null; a
            // bad keySize throws from initialize.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, alias);
            keyPairGenerator.initialize(keySize);
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return keyPair;
    }

    /**
     * @brief 해당 키를 갖는 키 페어가 있는지 확인하기 위한 메소드
     *
     * @param keyId 키 페어를 찾을 키.
     */
    public boolean isExistKeyPair(String keyId) {
        try {
            // Checked keystore errors are logged and reported as absent.
            return containsAlias(keyId);

        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return false;
    }

    /**
     * @brief 키 페어를 생성하기 위한 메소드
     *
     * @param alias 키 생성시 사용할 provider.
     * @param algorithm 키 생성시 사용할 알고리즘.
     * @param keySize 생성할 키의 길이.
     * @param secureRandom 내부적으로 사용할 SecureRandom.
     */
    public KeyPair generateKeyPair(String alias, String algorithm, int keySize, SecureRandom secureRandom) {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, alias);
            keyPairGenerator.initialize(keySize, secureRandom);
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return keyPair;
    }

    /**
     * @brief 해당 키를 갖는 키 페어가 있는지 확인하기 위한 메소드
     *
     * @param keys 키 페어를 찾기 위한 백업키 리스트.
     */
    public boolean isExistKeyPair(List<String> keys) {
        // Stops at the first alias that exists. An empty list gives false.
        for (String key : keys) {
            if(isExistKeyPair(key)) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyPair generateKeyPair(String alias, String algorithm, KeyGenParameterSpec spec) {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, alias);
            keyPairGenerator.initialize(spec);
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return keyPair;
    }

    public KeyPair generateKeyPair(String alias, String algorithm, AlgorithmParameterSpec spec) {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, alias);
            keyPairGenerator.initialize(spec);
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return keyPair;
    }

    /**
     * @brief Alias key에 의해 생성된 키 쌍을 리턴하기 위한 메소드.
     *
     * @param alias 키 페어를 반환하기 위한 alias key.
     */
    private KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            // The store must be loaded before getEntry, or it throws KeyStoreException.
            keyStore.load(null);

            KeyStore.Entry keyStoreEntry = keyStore.getEntry(alias, null);
            if(keyStoreEntry == null)  {
                return null;
            }
            // Secret-key entries under the same alias also give null here, so callers can't tell
            // them apart from a missing alias.
            if(!(keyStoreEntry instanceof KeyStore.PrivateKeyEntry))  {
                return null;
            }

            return (KeyStore.PrivateKeyEntry) keyStoreEntry;

        } catch (IOException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (CertificateException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (UnrecoverableEntryException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * Packs an EC point as an uncompressed 65-byte buffer: one marker byte, then x, then y, each
     * right-aligned in its 32-byte slot. A 31-byte x lands at index 2, leaving index 1 as a zero
     * pad.
     */
    private byte[] translateECCRawBuffer(BigInteger x, BigInteger y){

        byte[] paramx = x.toByteArray();
        byte[] paramy = y.toByteArray();
        byte[] resultY = new byte[EC_PUBLIC_KEY_LEN_BYTES];
        // y coordinate, right-aligned at the end of the buffer
        System.arraycopy(paramy, 0, resultY, EC_PUBLIC_KEY_LEN_BYTES - paramy.length, paramy.length);
        // x coordinate, right-aligned after the leading marker byte
        System.arraycopy(paramx, 0, resultY, 1 + EC_COORDINATE_LEN_BYTES - paramx.length, paramx.length);
        // uncompressed point marker
        resultY[0] = 4;
        return resultY;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public SecretKey generateKey(String provider, String algorithm, KeyGenParameterSpec spec) {
        SecretKey secKey = null;
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm, provider);
            keyGenerator.init(spec);
            secKey = keyGenerator.generateKey();
        } catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
        }
        return secKey;
    }

    /**
     * @brief KeyGenParameterSpec 만들기 위한 메소드.
     *
     * @param keyId 생성한 키의 아이디.
     * @param purpose 생성한 키의 목적.
     * @param digest 키 생성시 사용할 다이제스트 알고리즘.
     * @param spec KeyPairGenerator.initialize 시 사용되는 AlgorithmParameterSpec.
     * @param useUserAuth 키 생성시 유저 인증 여부.
     * @param hasValidity 키 생성시 유효기간 여부.
     * @param validitySeconds 키 생성시 유효기간 설정(초단위).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public KeyGenParameterSpec generateParameterSpec(String keyId, int purpose, String digest, AlgorithmParameterSpec spec, boolean useUserAuth, boolean hasValidity, int validitySeconds) {

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyId, purpose)
                .setDigests(digest)
                .setAlgorithmParameterSpec(spec)
                .setUserAuthenticationRequired(useUserAuth);
        // When hasValidity is false, the builder keeps its default validity.
        if (hasValidity) {
            builder.setUserAuthenticationValidityDurationSeconds(validitySeconds);
        }

        return builder.build();
    }

    /**
     * @brief 키 페어에서 ECPublicKey 만을 뽑아내기 위한 메소드
     *
     * @param keyId 공개키를 반환하기 위한 alias key.
     */
    public ECPublicKey getECPublicKey(String keyId) {
        return (ECPublicKey) getPublicKey(keyId);
    }

    /**
     * @brief 키 페어에서 ECPublicKey 만을 뽑아내기 위한 메소드(Base64로 인코딩된 데이터)
     *
     * @param keyId 공개키를 반환하기 위한 alias key.
     */
    public String getECPublicKeyEncodedBase64(String keyId) {
        ECPublicKey pk = getECPublicKey(keyId);
        // Sends the raw uncompressed point, not the X.509 encoding from getEncoded. keyId must
        // name an existing EC key pair.
        byte[] unwrappedKey = translateECCRawBuffer(pk.getW().getAffineX(), pk.getW().getAffineY());
        // With Base64.DEFAULT, 65 bytes become 88 characters, with a line break after 76 and a
        // trailing newline.
        return Base64.encodeToString(unwrappedKey, Base64.DEFAULT);
    }

    public SecretKey getKey(String alias) {
        try{
            // Anything that is not a SecretKey, or any lookup error, gives null.
            return (SecretKey) getInstance().getKey(alias, null);
        }catch (Exception e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }

    /**
     * @brief PrivateKey 를 가져오기 위한 메소드
     *
     * @param keyId 개인키를 반환하기 위한 alias key.
     */
    public PrivateKey getPrivateKey(String keyId) {
        KeyStore.PrivateKeyEntry pke = getPrivateKeyEntry(keyId);

        if(pke == null) {
            return null;
        }

        return pke.getPrivateKey();
    }


    /**
     * @brief 개인키를 가져오기 위한 메소드(Base64로 인코딩된 데이터)
     *
     * @param keyId 개인키를 반환하기 위한 alias key.
     */
    public String getPrivateKeyEncodedBase64(String keyId) {

        // keyId must exist. Keystore-held private keys may not expose encoded bytes, in which case
        // null is returned.
        if(getPrivateKey(keyId).getEncoded() == null)
            return null;

        return Base64.encodeToString(getPrivateKey(keyId).getEncoded(), Base64.DEFAULT);
    }

    /**
     * @brief 키 페어로부터 공개키를 추출하기 위한 메소드
     *
     * @param keyId 공개키를 반환하기 위한 alias key.
     */
    public PublicKey getPublicKey(String keyId) {
        KeyStore.PrivateKeyEntry pke = getPrivateKeyEntry(keyId);

        if(pke != null) {
            Certificate certificate = pke.getCertificate();
            // The public key comes from the entry's certificate, not from a stored public-key
            // entry.
            return certificate.getPublicKey();
        }
        return null;
    }

    /**
     * @brief 키 페어로부터 공개키를 추출하기 위한 메소드(Base64로 인코딩된 데이터)
     *
     * @param keyId 공개키를 반환하기 위한 alias key.
     */
    public String getPublicKeyEncodedBase64(String keyId) {
        // keyId must name an existing key pair.
        return Base64.encodeToString(getPublicKey(keyId).getEncoded(), Base64.DEFAULT);
    }

    /**
     * @brief 단말에 tee를 지원하는지 검증하기 위한 메소드
     *
     */
    @RequiresApi(23)
    public boolean hasTrustedExecutionEnvironment() {
        // Uses a fixed alias, so each call generates over the previous test key, and the key stays
        // in the store afterwards.
        String testKid = "test.key.id";
        KeyGenParameterSpec spec = generateParameterSpec(testKid, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY, KeyProperties.DIGEST_SHA256, new ECGenParameterSpec("secp256r1"), false, true, 1);
        generateKeyPair(DEFAULT_PROVIDER, "EC", spec);
        Key prikey = getPrivateKey(testKid);
        // A null key means generation failed, and that is reported as no secure hardware.
        if(prikey == null){
            return false;
        }
        try {
            KeyInfo kInfo = KeyFactory.getInstance(prikey.getAlgorithm(), DEFAULT_PROVIDER).getKeySpec(prikey, KeyInfo.class);
            return kInfo.isInsideSecureHardware();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return false;
    }

    /**
     * @brief 키 페어를 삭제하기 위한 메소드.
     *
     * @param keyId alias key.
     */
    public void removeKeyPair(String keyId) {
        try {
            // Loaded again so the delete runs against a loaded store.
            keyStore.load(null);
            keyStore.deleteEntry(keyId);

        } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException e) {
            SafetyStackTracer.print(TAG, e);
        }
    }

}
