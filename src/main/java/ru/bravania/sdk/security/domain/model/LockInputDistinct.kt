package ru.bravania.sdk.security.domain.model

/**
 * Lock values that has a defined content.
 */
sealed class LockInputDistinct : LockInput()
