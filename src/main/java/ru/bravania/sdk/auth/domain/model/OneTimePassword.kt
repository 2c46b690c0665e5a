/*
 * One-time password with its timeout; as a data class, two instances with the same fields are
 * equal.
 */
package ru.bravania.sdk.auth.domain.model

data class OneTimePassword(val password: String, val timeout: Int)
