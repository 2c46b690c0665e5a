package ru.bravania.sdk.device.domain.model

/**
 * Singleton for an absent maximum limit; toString returns its own name.
 */
object MaxLimitEmpty : MaxLimit() {
    override fun toString(): String {
        return "MaxLimitEmpty"
    }
}
