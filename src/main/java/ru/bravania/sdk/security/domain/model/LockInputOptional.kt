package ru.bravania.sdk.security.domain.model

/**
 * Lock values that may not have a defined content but can be used to convey
 * an [accessGranted] value from processes that operates outside the lock
 * value matching algorithms.
 */
sealed class LockInputOptional : LockInput()
