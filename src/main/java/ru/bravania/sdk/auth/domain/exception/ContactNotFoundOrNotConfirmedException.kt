/*
 * Auth error with only a message, for a missing or unconfirmed contact.
 */
package ru.bravania.sdk.auth.domain.exception

data class ContactNotFoundOrNotConfirmedException(override val message: String) : AuthException(message)
