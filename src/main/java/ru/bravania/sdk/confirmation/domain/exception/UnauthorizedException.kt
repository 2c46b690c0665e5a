/*
 * Confirmation failure for an unauthorized request, carrying only a message.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class UnauthorizedException(override val message: String) : ConfirmationException(message)
