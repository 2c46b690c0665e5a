package ru.bravania.lib.slid.exception

/**
 * Exception thrown if you are trying to add contact, but too many contacts are already registered for user
 */
data class SlidTooManyContactsException(
        override val message: String
) : SlidContactException(message)
