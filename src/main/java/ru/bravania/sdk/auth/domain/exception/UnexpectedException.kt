/*
 * Catch-all auth failure carrying only a message; equal when messages match.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class UnexpectedException(
    override val message: String,
) : AuthException(message)
