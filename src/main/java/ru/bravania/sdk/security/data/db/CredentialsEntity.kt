/*
 * Holds a username with its password hash, and equality compares both values.
 */
package ru.bravania.sdk.security.data.db

data class CredentialsEntity(
    val username: String,
    val passwordHash: String
)
