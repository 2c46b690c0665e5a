/*
 * Contact error holding just a message, caught through SlidContactException handlers.
 */
package ru.bravania.lib.slid.exception

data class SlidContactWrongPhoneException(
    override val message: String
) : SlidContactException(message)
