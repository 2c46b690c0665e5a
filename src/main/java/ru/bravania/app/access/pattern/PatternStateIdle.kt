/*
 * Neutral state: CORRECT display mode and no message.
 */
package ru.bravania.app.access.pattern

object PatternStateIdle : PatternState() {

    override fun toString(): String =
        "PatternStateIdle"
}
