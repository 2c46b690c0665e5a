package ru.bravania.sdk.wizard.domain.model

/**
 * Nothing sent yet.
 */
object InputStateNone : InputState() {
    override fun toString() = "InputStateNone"
}
