/*
 * Sealed vehicle branch of ItemResources; ItemVehicleResourcesDefault is one case extending it.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemVehicleResources : ItemResources()
