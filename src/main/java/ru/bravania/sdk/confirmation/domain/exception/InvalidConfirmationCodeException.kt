/*
 * Confirmation failure for a rejected code, with a message and attemptsLeft.
 */
package ru.bravania.sdk.confirmation.domain.exception

data class InvalidConfirmationCodeException(override val message: String, val attemptsLeft: Int) : ConfirmationException(message)
