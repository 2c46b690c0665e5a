package ru.bravania.sdk.device.domain.model

/**
 * Singleton for when no last event exists; toString yields its name.
 */
object LastEventEmpty : LastEvent() {
    override fun toString(): String {
        return "LastEventEmpty"
    }
}
