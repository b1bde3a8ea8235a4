/*
 * Encrypts and decrypts SDK data with Tink. Short strings go through an AES-128-GCM Aead and
 * travel as URL-safe, unwrapped Base64. Whole files go through an AES-256 CTR-HMAC streaming AEAD
 * in 256-byte chunks. Both keysets are loaded or created by AndroidKeysetManager in one
 * shared-preferences file through AppLogger.context, which must therefore be set before the first
 * crypto call. Each crypto method calls initKeysets lazily while the initialized flag is false,
 * and every failure is rethrown as UnexpectedSecurityException, except in readFileOrDefault, which
 * returns a fallback.
 */
package com.naver.nelo.sdk.android.buffer

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.exceptions.UnexpectedSecurityException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

object BufferCrypto {

    private val TAG = "[" + BufferCrypto::class.java.simpleName + "] "

    /**
     * The two keysets sit under separate names in the same preference file; renaming either makes
     * the builder generate a fresh key, so data encrypted earlier can no longer be read.
     */
    private const val aeadKeysetName = "neloV1"
    private const val streamKeysetName = "neloSdk"
    private const val prefFileName = "_neloSdk_log_crypto_pref_"

    /**
     * Null until initKeysets succeeds, and set back to null when it fails.
     */
    var aead: Aead? = null
    private var streamingAead: StreamingAead? = null

    /**
     * Set to true only after both primitives are built; callers check it without the lock as a
     * fast path, and initKeysets checks it again under the lock.
     */
    var initialized = AtomicBoolean(false)

    private fun decodeBase64(string: String): ByteArray {
        // Uses the same NO_WRAP and URL_SAFE flags as encodeBase64, so strings that encrypt
        // produces decode back byte for byte.
        return Base64.decode(string, Base64.NO_WRAP or Base64.URL_SAFE)
    }

    private fun encodeBase64(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
    }

    public fun decodeBase64String(s: String): String {
        // Converts the decoded bytes with the default charset, which is the reverse of
        // encodeUtf8Base64.
        return String(decodeBase64(s))
    }

    public fun decrypt(cipher: String): String {
        try {
            if (!initialized.get()) {
                initKeysets()
            }
            val encrypted = decodeBase64(cipher)
            // Associated data is empty, matching encrypt; a changed or foreign ciphertext fails
            // the GCM tag check and is wrapped below.
            val decrypted = aead!!.decrypt(encrypted, byteArrayOf())
            return String(decrypted)
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    public fun readEncryptedFile(inputFile: File?): String {
        try {
            ByteArrayOutputStream().use { outputStream ->
                FileInputStream(inputFile).use { fileInputStream ->
                    if (!initialized.get()) {
                        initKeysets()
                    }
                    // Decrypts the file channel with empty associated data, matching
                    // writeEncryptedFile, and appends the plaintext to the in-memory buffer.
                    streamingAead?.newDecryptingChannel(fileInputStream.channel, byteArrayOf())
                        .use { decryptionChannel ->
                            val byteBuffer: ByteBuffer = ByteBuffer.allocate(256)
                            var nrOfBytesRead: Int = -1
                            // Keeps reading until the channel returns 0 or -1.
                            while (decryptionChannel!!.read(byteBuffer).also {
                                    nrOfBytesRead = it
                                } > 0) {
                                // Writes only the bytes from this read, then clear resets the
                                // position so the next read starts at index 0.
                                outputStream.write(byteBuffer.array(), 0, nrOfBytesRead)
                                byteBuffer.clear()
                            }
                        }

                    // The decrypting channel's use block has already closed it, so the buffer
                    // holds the full plaintext.
                    return String(outputStream.toByteArray())
                }

            }
        } catch (e: Exception) {

            throw UnexpectedSecurityException(e)
        }
    }

    public fun encodeUtf8Base64(s: String): String {
        return encodeBase64(s.toByteArray())
    }

    public fun encrypt(plain: String): String {
        try {
            if (!initialized.get()) {
                initKeysets()
            }

            val plaintext = plain.toByteArray()
            // GCM adds a random IV, so encrypting the same text twice gives different Base64
            // strings.
            val ciphertext = aead!!.encrypt(plaintext, byteArrayOf())
            return encodeBase64(ciphertext)
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    public fun writeEncryptedFile(bytes: ByteArray?, outputFile: File?) {
        try {
            ByteArrayInputStream(bytes!!).use { inputStream ->
                FileOutputStream(outputFile).use { fileOutputStream ->
                    if (!initialized.get()) {
                        initKeysets()
                    }
                    // Closing the channel at the end of the use block finalizes the last segment;
                    // until then the file is not complete.
                    streamingAead?.newEncryptingChannel(fileOutputStream.channel, byteArrayOf())
                        .use { encryptionChannel ->
                            val byteBuffer: ByteBuffer = ByteBuffer.allocate(256)
                            // ByteArrayInputStream returns at most 256 bytes per read; for
                            // example, 600 input bytes arrive as 256, 256 and 88, and then -1 ends
                            // the loop.
                            var nrOfBytesRead: Int = inputStream.read(byteBuffer.array())
                            while (-1 != nrOfBytesRead) {
                                // The limit makes the write take only the bytes just read, so the
                                // short last chunk carries no stale bytes.
                                byteBuffer.limit(nrOfBytesRead)
                                encryptionChannel!!.write(byteBuffer)
                                byteBuffer.clear()
                                nrOfBytesRead = inputStream.read(byteBuffer.array())
                            }
                        }
                }
            }
        } catch (e: Exception) {
            throw UnexpectedSecurityException(e)
        }
    }

    /**
     * Synchronized so that concurrent first callers wait; the later caller then sees initialized
     * as true and returns.
     */
    @Synchronized
     fun initKeysets() {
        try {
            if (initialized.get()) {
                return
            }

            // Registers the Tink primitives before the keyset managers build their handles.
            TinkConfig.register()
            // Loads the keyset stored under aeadKeysetName, or generates and stores a new
            // AES-128-GCM keyset if none exists.
            val aeadKeysetHandle = AndroidKeysetManager.Builder().withKeyTemplate(
                AesGcmKeyManager.aes128GcmTemplate()
            ).withSharedPref(AppLogger.context, aeadKeysetName, prefFileName)
                .build().keysetHandle
            aead = aeadKeysetHandle.getPrimitive(Aead::class.java)

            val streamingAeadKeysetHandle = AndroidKeysetManager.Builder()
                .withKeyTemplate(
                    AesCtrHmacStreamingKeyManager.aes256CtrHmacSha2564KBTemplate()
                )
                .withSharedPref(AppLogger.context, streamKeysetName, prefFileName).build()
                .keysetHandle
            streamingAead =
                streamingAeadKeysetHandle.getPrimitive(StreamingAead::class.java)

            // Set last, so the flag is true only after both aead and streamingAead are assigned.
            initialized.set(true)
        } catch (e: Exception) {
            // Clears all state so that the next crypto call retries initialization from the start.
            aead = null
            streamingAead = null
            initialized.set(false)
            throw UnexpectedSecurityException(
                TAG + "fail to create cipher key internal. " + e.message, e
            )
        }
    }

    /**
     * Any failure, such as a missing file or content that fails authentication, returns nullValue
     * instead.
     */
    public fun readFileOrDefault(inputFile: File?, nullValue: String?): String? {
        return try {
            readEncryptedFile(inputFile)
        } catch (e: Exception) {
            nullValue
        }
    }

    public fun saveEncryptedFile(saveValue: String, saveFile: File) {
        // createNewFile does nothing if the file already exists; FileOutputStream then replaces
        // its contents.
        saveFile.createNewFile()
        writeEncryptedFile(
            saveValue.toByteArray(), saveFile
        )
    }

}
