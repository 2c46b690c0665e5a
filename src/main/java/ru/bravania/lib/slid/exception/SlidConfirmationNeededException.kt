/*
 * Response error carrying a message plus phone, contactId and ttl values.
 */
package ru.bravania.lib.slid.exception

data class SlidConfirmationNeededException(
    override val message: String,
    val phone: String,
    val contactId: Long,
    val ttl: Int
) : SlidResponseException(message)
