/*
 * Singleton meaning no choice has been made; VehicleField uses it as its default.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehicleChoiceEmpty : VehicleChoice() {
    /**
     * Gives a fixed readable name instead of the default class name plus hash.
     */
    override fun toString() = "VehicleChoiceEmpty"
}
