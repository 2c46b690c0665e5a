package ru.bravania.sdk.security.domain.model

/**
 * App Lock.
 *
 * @see LockDisabled
 * @see LockPin
 * @see LockPattern
 */
sealed class Lock
