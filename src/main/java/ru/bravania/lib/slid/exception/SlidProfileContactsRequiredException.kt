package ru.bravania.lib.slid.exception

/**
 * Exception thrown if the operation would leave the user profile without required contacts
 */
data class SlidProfileContactsRequiredException(
        override val message: String
) : SlidContactException(message)
