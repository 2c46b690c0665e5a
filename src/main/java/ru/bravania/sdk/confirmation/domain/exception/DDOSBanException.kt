/*
 * Confirmation failure for a DDOS ban, carrying only a message.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class DDOSBanException(override val message: String) : ConfirmationException(message)
