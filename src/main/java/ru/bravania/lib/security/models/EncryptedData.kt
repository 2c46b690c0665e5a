package ru.bravania.lib.security.models

/**
 * Cipher text and the IV it was encrypted with; both are needed to decrypt it.
 */
class EncryptedData(
    val data: ByteArray,
    val iv: ByteArray
)
