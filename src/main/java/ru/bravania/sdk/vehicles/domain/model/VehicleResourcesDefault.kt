/*
 * Singleton resource case with no data, printed by its plain name.
 */
package ru.bravania.sdk.vehicles.domain.model

object VehicleResourcesDefault : VehicleResources() {

    override fun toString(): String = "VehicleResourcesDefault"
}
