/*
 * Confirmation failure for an expired session, carrying only a message.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class SessionExpiredException(override val message: String) : ConfirmationException(message)
