/*
 * Confirmation failure for an unavailable service, carrying only a message.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class ServiceUnavailableException(override val message: String) : ConfirmationException(message)
