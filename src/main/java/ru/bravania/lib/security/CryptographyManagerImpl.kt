/*
 * Encrypts and decrypts bytes with one AES/CBC/PKCS7 key kept in the Android Keystore under a
 * fixed alias, and creates that key on first use. Each encrypt or decrypt call builds a fresh
 * Cipher and fetches or creates the key. Encrypt returns the IV together with the ciphertext so
 * that decrypt can reuse it. The key requires user authentication, and each authentication lets it
 * be used for AUTH_DURATION_SEC. Failures are logged, reported and rethrown as
 * InitializationException, AuthenticationRequiredException or OperationFailedException.
 */
package ru.bravania.lib.security

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import ru.bravania.lib.log.SLog
import ru.bravania.lib.security.models.AuthenticationRequiredException
import ru.bravania.lib.security.models.EncryptedData
import ru.bravania.lib.security.models.InitializationException
import ru.bravania.lib.security.models.OperationFailedException

class CryptographyManagerImpl : CryptographyManager {
    /**
     * load(null) initialises the AndroidKeyStore instance; its entries cannot be read before the
     * keystore is loaded.
     */
    private val keyStore = KeyStore.getInstance(KEY_STORE_TYPE).apply {
        load(null)
    }

    /**
     * Any failure in lookup or creation becomes InitializationException, which mapErrors passes
     * through unchanged.
     */
    private fun getOrCreateKey(): SecretKey = try {
        retrieveKey() ?: createKey()
    } catch (error: Throwable) {
        SLog.e(tag = TAG, msg = "[getOrCreateKey] Failed to create secret key: %s", error)
        SLog.report(error.wrap(method = "getOrCreateKey"))
        throw InitializationException()
    }

    /**
     * Returns null both when no entry exists and when reading fails, so a read failure makes
     * getOrCreateKey generate a new key under the same alias.
     */
    private fun retrieveKey(): SecretKey? {
        SLog.v(tag = TAG, msg = "[retrieveKey] no args")
        return try {
            val secretKeyEntry = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
            secretKeyEntry?.secretKey
        } catch (error: Throwable) {
            SLog.e(tag = TAG, "[retrieveKey] Failed to retrieve existing secret key: %s", error)
            SLog.report(error.wrap(method = "retrieveKey"))
            null
        }
    }

    private fun createKey(): SecretKey {
        SLog.v(tag = TAG, msg = "[createKey] no args")
        return KeyGenerator.getInstance(ALGORITHM, KEY_STORE_TYPE).apply {
            val key = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            ).apply {
                setBlockModes(BLOCK_MODE)
                setEncryptionPaddings(PADDING)
                // With randomized encryption the keystore rejects an IV supplied by the caller
                // when encrypting, so encrypt lets the cipher choose the IV and reads it back
                // afterwards.
                setRandomizedEncryptionRequired(true)
                setUserAuthenticationRequired(true)
                // API 30 and later name the allowed credential types explicitly; older versions
                // accept only the validity window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setUserAuthenticationParameters(
                        AUTH_DURATION_SEC,
                        KeyProperties.AUTH_DEVICE_CREDENTIAL or KeyProperties.AUTH_BIOMETRIC_STRONG,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    setUserAuthenticationValidityDurationSeconds(AUTH_DURATION_SEC)
                }
            }.build()
            SLog.v(
                tag = TAG,
                msg = "[createKey] New secret key created. Authentication validitiy duration: %s",
                AUTH_DURATION_SEC
            )
            init(key)
        }.generateKey()
    }

    override fun encrypt(bytes: ByteArray): EncryptedData = try {
        Cipher.getInstance(TRANSFORMATION).run {
            init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            val data = doFinal(bytes)
            // The IV generated by the cipher must be stored with the ciphertext, because decrypt
            // cannot work without it.
            val iv = iv
            EncryptedData(data, iv)
        }
    } catch (error: Throwable) {
        SLog.e(tag = TAG, msg = "[encrypt] Encryption failed: %s", error)
        SLog.report(error.wrap(method = "encrypt"))
        throw mapErrors(error)
    }

    override fun decrypt(encryptedData: EncryptedData): ByteArray = try {
        Cipher.getInstance(TRANSFORMATION).run {
            // Decryption in CBC mode needs an explicit IV, taken from the IV that encrypt saved.
            init(Cipher.DECRYPT_MODE, getOrCreateKey(), IvParameterSpec(encryptedData.iv))
            val data = doFinal(encryptedData.data)
            data
        }
    } catch (error: Throwable) {
        SLog.e(tag = TAG, msg = "[decrypt] Decryption failed: %s", error)
        SLog.report(error.wrap(method = "decrypt"))
        throw mapErrors(error)
    }

    companion object {
        private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
        private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
        private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    }

    /**
     * An expired authentication window surfaces as UserNotAuthenticatedException during cipher
     * init and becomes AuthenticationRequiredException, so callers can prompt the user and retry.
     */
    private fun mapErrors(throwable: Throwable): Exception = when (throwable) {
        // Thrown by getOrCreateKey().
        is InitializationException -> throwable

        // The user hasn't authenticated recently enough to use the key.
        is UserNotAuthenticatedException -> AuthenticationRequiredException()

        // Other unknown errors.
        else -> OperationFailedException()
    }
}
