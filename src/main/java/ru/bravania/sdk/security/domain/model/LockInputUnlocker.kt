package ru.bravania.sdk.security.domain.model

/**
 * User input for Lock that unlocks a lock.
 */
sealed interface LockInputUnlocker
