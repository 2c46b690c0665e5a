/*
 * Singleton for absent electric status, printed by its fixed name.
 */
package ru.bravania.sdk.device.domain.model

object ElectricStatusEmpty : ElectricStatus() {
    override fun toString(): String {
        return "ElectricStatusEmpty"
    }
}
