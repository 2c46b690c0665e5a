/*
 * Auth error that carries only its message text.
 */
package ru.bravania.sdk.auth.domain.exception

data class DemoAuthException(override val message: String) : AuthException(message)
