package ru.bravania.sdk.auth.domain.exception

/** Confirmation of the contact with the given phone is needed */
data class ConfirmationNeededException(val phone: String, val contactId: Long, val ttl: Int) : AuthException()
