package ru.bravania.sdk.device.domain.model

/**
 * Singleton for an undefined state, printed by a fixed readable name.
 */
internal object StateUndefined : State() {
    override fun toString() = "StateUndefined"
}
