package ru.bravania.sdk.device.domain.model

/**
 * Singleton for an absent power rate, printing its own name from toString.
 */
object InstantPowerRateEmpty : InstantPowerRate() {
    override fun toString(): String {
        return "InstantPowerRateEmpty"
    }
}
