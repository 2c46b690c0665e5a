package ru.bravania.lib.security.models

/**
 * Encryption or decryption failed for another reason.
 */
class OperationFailedException : Exception()
