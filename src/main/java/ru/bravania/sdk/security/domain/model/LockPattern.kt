package ru.bravania.sdk.security.domain.model

/**
 * App Lock using connections pattern.
 * @param hash hash representation of user provided pattern.
 * @param useFingerprint user's decision to enable/disable fingerprint feature
 */
data class LockPattern(
    override val hash: String,
    override val useFingerprint: Boolean
) : LockEnabled()
