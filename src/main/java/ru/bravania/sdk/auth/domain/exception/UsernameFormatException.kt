/*
 * Auth failure for a badly formatted username, carrying only a message.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class UsernameFormatException(
    override val message: String,
) : AuthException(message)
