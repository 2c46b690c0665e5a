package ru.bravania.sdk.security.domain.model

/**
 * App Lock using Pin.
 *
 * @param hash hash representation of user provided pin.
 * @param useFingerprint user's decision to enable/disable fingerprint feature
 */
data class LockPin(
    override val hash: String,
    override val useFingerprint: Boolean
) : LockEnabled()
