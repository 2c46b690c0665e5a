/*
 * Response error holding only a message, not among the sealed contact errors.
 */
package ru.bravania.lib.slid.exception

data class SlidDDOSBanException(
    override val message: String
) : SlidResponseException(message)
