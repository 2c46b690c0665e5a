/*
 * Contact error carrying only a message, part of the sealed contact hierarchy.
 */
package ru.bravania.lib.slid.exception

data class SlidContactWrongTypeException(
    override val message: String
) : SlidContactException(message)
