package ru.bravania.lib.slid.exception

/**
 * Thrown when application id is not found.
 *
 * @param message error message.
 */
data class SlidInvalidAppIdException(override val message: String) : SlidAccessException(message)
