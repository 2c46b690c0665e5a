/*
 * Error carrying a message, raised as a kind of UserException.
 */
package ru.bravania.sdk.user.domain.exception

public data class DemoUserException(
    override val message: String
) : UserException(message)
