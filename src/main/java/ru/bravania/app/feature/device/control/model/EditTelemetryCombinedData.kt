/*
 * Bundles telemetry, unit settings, vehicle icon resources and fuel settings into one immutable
 * value, so all four travel together as a single object.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

internal data class EditTelemetryCombinedData(
    val telemetry: Telemetry,
    val units: UnitsData,
    val iconResources: VehicleResources,
    val fuelSettings: FuelSettings
)
