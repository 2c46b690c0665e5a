package ru.bravania.sdk.security.domain.model

/**
 * Fingerprint input for all fingerprint locks.
 * @param accessGranted true if the fingerprint was accepted.
 */
data class LockInputFingerprint(val accessGranted: Boolean) : LockInputOptional(), LockInputUnlocker
