/*
 * A singleton vehicle-resource variant with no data; its toString returns a stable, readable name.
 */
package ru.bravania.app.device

object ItemVehicleResourcesDefault : ItemVehicleResources() {
  override fun toString() = "ItemVehicleResourcesDefault"
}
