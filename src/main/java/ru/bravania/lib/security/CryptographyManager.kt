/*
 * Contract for encrypting bytes into EncryptedData and decrypting such data back into bytes.
 */
package ru.bravania.lib.security

import ru.bravania.lib.security.models.EncryptedData

interface CryptographyManager {
    fun encrypt(bytes: ByteArray): EncryptedData

    fun decrypt(encryptedData: EncryptedData): ByteArray
}
