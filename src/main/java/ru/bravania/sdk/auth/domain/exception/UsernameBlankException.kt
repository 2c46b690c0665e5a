/*
 * Auth failure for a blank username, carrying only its message text.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class UsernameBlankException(
    override val message: String,
) : AuthException(message)
