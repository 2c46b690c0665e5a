/*
 * Auth failure for a wrong confirmation code, carrying only a message.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class WrongConfirmationCodeException(
    override val message: String,
) : AuthException(message)
