package ru.bravania.sdk.security.domain.model

/**
 * User input for Lock
 */
sealed class LockInput
