/*
 * Error for a pattern that the unlock attempt rejected.
 */
package ru.bravania.app.access.pattern

object PatternStateNotMatch : PatternStateError() {

    override fun toString(): String =
        "PatternStateNotMatch"
}
