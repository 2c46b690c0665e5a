/*
 * Auth failure for a wrong password, equal when the messages match.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class WrongPasswordException(
    override val message: String,
) : AuthException(message)
