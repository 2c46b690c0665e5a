package ru.bravania.sdk.security.domain.model

/**
 * Only enabled locks carry a hash and fingerprint flag; LockDisabled has neither.
 */
sealed class LockEnabled : Lock() {

    /** hash of the user's lock input. */
    abstract val hash: String

    /** user's decision to enable/disable fingerprint feature */
    abstract val useFingerprint: Boolean
}
