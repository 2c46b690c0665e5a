/*
 * Singleton vehicle variant for no vehicles, printed as its own name.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehiclesEmpty : Vehicles() {
    override fun toString(): String = "VehiclesEmpty"
}
