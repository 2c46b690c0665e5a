/*
 * Wraps a password string as LockInputHasContent, compared by value as a data class.
 */
package ru.bravania.sdk.security.domain.model

data class LockInputPassword(
        val password: String
) : LockInputHasContent()
