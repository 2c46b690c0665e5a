/*
 * Data-free Vehicle case whose toString yields just its name.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehicleEmpty : Vehicle() {

    override fun toString(): String = "VehicleEmpty"
}
