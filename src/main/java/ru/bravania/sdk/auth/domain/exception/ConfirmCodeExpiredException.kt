/*
 * Auth error for an expired confirmation code, holding only a message.
 */
package ru.bravania.sdk.auth.domain.exception

data class ConfirmCodeExpiredException(override val message: String) : AuthException(message)
