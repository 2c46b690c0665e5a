/*
 * Response error whose message, unlike most siblings here, may be null.
 */
package ru.bravania.lib.slid.exception

data class SlidContactConfirmationNeededException(
    override val message: String?
) : SlidResponseException(message)
