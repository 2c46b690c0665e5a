/*
 * Contact error holding only a message, matched through sealed SlidContactException.
 */
package ru.bravania.lib.slid.exception

data class SlidContactVerifyForeign(
    override val message: String
) : SlidContactException(message)
