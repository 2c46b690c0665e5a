/*
 * Auth failure for a taken login, equal whenever the messages match.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class UserLoginTakenException(
    override val message: String,
) : AuthException(message)
