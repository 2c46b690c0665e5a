/*
 * Contact error carrying only a message, handled through SlidContactException branches.
 */
package ru.bravania.lib.slid.exception

data class SlidContactForeignTFA(
    override val message: String
) : SlidContactException(message)
