/*
 * Contact error holding just a message, a subclass of sealed SlidContactException.
 */
package ru.bravania.lib.slid.exception

data class SlidContactWrongEmailException(
    override val message: String
) : SlidContactException(message)
