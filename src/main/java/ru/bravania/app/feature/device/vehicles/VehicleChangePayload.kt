/*
 * Sealed payload for vehicle changes, whose only case is None.
 */
package ru.bravania.app.feature.device.vehicles

sealed class VehicleChangePayload {
    object None: VehicleChangePayload()
}
