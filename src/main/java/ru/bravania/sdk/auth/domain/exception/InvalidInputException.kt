/*
 * Auth failure for rejected input; equality compares only the message text.
 */
package ru.bravania.sdk.auth.domain.exception

internal data class InvalidInputException(
    override val message: String,
) : AuthException(message)
