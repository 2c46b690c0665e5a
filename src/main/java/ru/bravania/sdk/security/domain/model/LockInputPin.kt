package ru.bravania.sdk.security.domain.model

/**
 * Pin input for pin locked storage.
 */
data class LockInputPin(val pin: String) : LockInputHasContent()
