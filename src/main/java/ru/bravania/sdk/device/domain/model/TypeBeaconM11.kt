/*
 * Singleton Type variant; toString gives its name instead of the default object identity.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Маяки M11.
 */
object TypeBeaconM11: Type() {
    override fun toString() = "TypeBeaconM11"
}
