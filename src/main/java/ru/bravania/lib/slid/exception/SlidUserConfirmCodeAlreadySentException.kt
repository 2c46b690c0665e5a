package ru.bravania.lib.slid.exception

/**
 * Exception thrown if you call some account action and requesting confirmation, but confirmation was already requested and not expired yet
 * @param message The exception message
 * @param phone The phone (if you have entered it) you already currently receive confirmation code (try later, or wait until current expired)
 * @param ttl Time to live of current confirmation code
 */
data class SlidUserConfirmCodeAlreadySentException(
        override val message: String,
        val phone: String,
        val contactId: Long,
        val ttl: Int
): SlidUserException(message)
