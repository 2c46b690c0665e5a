/*
 * Contact error carrying only a message, part of the sealed contact group.
 */
package ru.bravania.lib.slid.exception

data class SlidContactNotFoundException(
    override val message: String
) : SlidContactException(message)
