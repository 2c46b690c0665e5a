/*
 * Singleton timer with no value; toString returns "TimerEmpty", which differs from the class name.
 */
package ru.bravania.sdk.widget.domain.model

object TimerValueEmpty : TimerValue() {

    override fun toString(): String {
        return "TimerEmpty"
    }
}
