/*
 * Error for a pattern shorter than the minimum length.
 */
package ru.bravania.app.access.pattern

object PatternStateIncorrectSize : PatternStateError() {

    override fun toString(): String =
        "PatternStateIncorrectState"
}
