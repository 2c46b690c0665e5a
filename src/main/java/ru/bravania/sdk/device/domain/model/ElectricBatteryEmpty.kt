/*
 * Singleton for absent battery data, printed by its fixed name.
 */
package ru.bravania.sdk.device.domain.model

object ElectricBatteryEmpty : ElectricBattery() {
    override fun toString(): String {
        return "ElectricBatteryEmpty"
    }
}
