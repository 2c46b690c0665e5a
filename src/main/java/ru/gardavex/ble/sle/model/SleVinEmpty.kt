/*
 * Singleton VIN status for an absent VIN, printed by name.
 */
package ru.gardavex.ble.sle.model

object SleVinEmpty : SleVin() {
    override fun toString(): String = "SleVinEmpty"
}
