package ru.bravania.sdk.security.domain.model

/**
 * Provides data that can be protected by a lock.
 * @param lock user's chosen lock
 * @param useFingerprint Whether to use fingerprint or not.
 */
data class SecurityInputLockable(val lock: LockInputDistinct, val useFingerprint: Boolean) : SecurityInput()
