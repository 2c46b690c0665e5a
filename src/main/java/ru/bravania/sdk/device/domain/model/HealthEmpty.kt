package ru.bravania.sdk.device.domain.model

/**
 * Singleton for a missing health value; toString returns its name, not an identity hash.
 */
object HealthEmpty : Health() {
    override fun toString(): String {
        return "HealthEmpty"
    }
}
