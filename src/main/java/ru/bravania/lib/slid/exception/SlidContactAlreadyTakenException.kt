/*
 * Contact error holding only a message; data class equality compares messages.
 */
package ru.bravania.lib.slid.exception

data class SlidContactAlreadyTakenException(
    override val message: String
) : SlidContactException(message)
