package ru.bravania.lib.slnet.auth

/**
 * The username and password answered to a digest challenge.
 */
data class Credentials(
    val username: String,
    val password: String
)
