/*
 * Singleton for an unbounded timer; toString returns "TimerInfinity", which differs from the class
 * name.
 */
package ru.bravania.sdk.widget.domain.model

object TimerValueInfinity : TimerValue() {

    override fun toString(): String {
        return "TimerInfinity"
    }
}
