package ru.bravania.sdk.device.domain.model

/**
 * Singleton for an unknown lid state, printing its own name from toString.
 */
object LidStatusEmpty : LidStatus() {
    override fun toString(): String {
        return "LidStatusEmpty"
    }
}
