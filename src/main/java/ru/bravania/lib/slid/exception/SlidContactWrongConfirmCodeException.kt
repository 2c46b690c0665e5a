/*
 * Contact error with only a message; two instances with equal messages compare equal.
 */
package ru.bravania.lib.slid.exception

data class SlidContactWrongConfirmCodeException(
    override val message: String
) : SlidContactException(message)
