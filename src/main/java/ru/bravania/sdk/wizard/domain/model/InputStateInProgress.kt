/*
 * The request is still running; toString returns the object's bare name.
 */
package ru.bravania.sdk.wizard.domain.model

object InputStateInProgress : InputState() {
    override fun toString() = "InputStateInProgress"
}
