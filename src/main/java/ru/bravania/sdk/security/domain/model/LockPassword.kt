/*
 * An enabled lock holding a hash and a fingerprint flag; getLockType maps it only by
 * useFingerprint.
 */
package ru.bravania.sdk.security.domain.model

data class LockPassword(
        override val hash: String,
        override val useFingerprint: Boolean,
) : LockEnabled()
