/*
 * Auth failure for a wrong username or password pair, carrying only a message.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class WrongUsernameOrPasswordException(
    override val message: String,
) : AuthException(message)
