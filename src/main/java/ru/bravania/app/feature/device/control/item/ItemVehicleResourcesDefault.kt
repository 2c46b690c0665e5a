/*
 * Field-less singleton vehicle-resource case with a fixed, readable toString name.
 */
package ru.bravania.app.feature.device.control.item

object ItemVehicleResourcesDefault : ItemVehicleResources() {
    override fun toString(): String = "ItemVehicleResourcesDefault"
}
