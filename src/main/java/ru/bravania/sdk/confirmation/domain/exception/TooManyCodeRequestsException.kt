/*
 * Confirmation failure for too many code requests, carrying only a message.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class TooManyCodeRequestsException(override val message: String) : ConfirmationException(message)
