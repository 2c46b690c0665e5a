/*
 * Contact error holding only a message, caught via sealed SlidContactException.
 */
package ru.bravania.lib.slid.exception

data class SlidContactAddForeign(
    override val message: String
) : SlidContactException(message)
