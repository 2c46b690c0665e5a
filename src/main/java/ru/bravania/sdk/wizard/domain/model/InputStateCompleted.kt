/*
 * The sent request has finished; toString returns the object's bare name.
 */
package ru.bravania.sdk.wizard.domain.model

object InputStateCompleted : InputState() {
    override fun toString() = "InputStateCompleted"
}
