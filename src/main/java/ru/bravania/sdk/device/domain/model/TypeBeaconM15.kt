/*
 * Singleton Type value; toString is overridden so it prints its simple name.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Маяки M15.
 */
object TypeBeaconM15: Type() {
    override fun toString() = "TypeBeaconM15"
}
