/*
 * Stateless Type singleton, compared by identity, that prints a fixed name string.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Маяки M17.
 */
object TypeBeaconM17: Type() {
    override fun toString() = "TypeBeaconM17"
}
