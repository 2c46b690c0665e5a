/*
 * Contract to save an ItemVehicleResources value and read back the one saved last.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.device.ItemVehicleResources

interface VehicleStorageHelper {
    fun getCachedResources(): ItemVehicleResources
    fun cacheResources(resources: ItemVehicleResources)
}
