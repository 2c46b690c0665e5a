package ru.bravania.lib.slid.exception

/**
 * Exception thrown if removing the contact from the user profile is forbidden
 */
data class SlidProfileRemoveForbiddenException(
        override val message: String
) : SlidContactException(message)
