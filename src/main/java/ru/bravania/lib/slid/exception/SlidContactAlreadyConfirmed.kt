/*
 * Response error with just a message, outside the sealed contact group.
 */
package ru.bravania.lib.slid.exception

data class SlidContactAlreadyConfirmed(
    override val message: String
) : SlidResponseException(message)
