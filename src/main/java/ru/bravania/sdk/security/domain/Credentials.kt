/*
 * Holds a username together with a password hash, compared by value as a data class.
 */
package ru.bravania.sdk.security.domain

data class Credentials(
        val username: String,
        val passwordHash: String
)
