package ru.bravania.sdk.device.domain.model

/**
 * Singleton state with nothing in it, printed by a fixed readable name.
 */
internal object StateEmpty : State() {
    override fun toString() = "StateEmpty"
}
