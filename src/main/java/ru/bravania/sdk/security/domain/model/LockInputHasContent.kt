package ru.bravania.sdk.security.domain.model

/**
 * Distinct lock input with content that unlocks a lock.
 */
sealed class LockInputHasContent : LockInputDistinct(), LockInputUnlocker
