/*
 * Bundles telemetry, its types, units, commands, vehicle icon resources, fuel settings and three
 * parking-payment flags into one data value.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

/**
 * TelemetryCombinedDataFunction passes arguments by position, so reordering the three adjacent
 * Boolean properties would silently swap them.
 */
internal data class TelemetryCombinedData(
    val types: TelemetryTypes,
    val telemetry: Telemetry,
    val units: UnitsData,
    val commands: CommandsData,
    val iconResources: VehicleResources,
    val parkingPayCityIndVisible: Boolean,
    val inParkingPayCity: Boolean,
    val parkingPaySuggestionEnabled: Boolean,
    val fuelSettings: FuelSettings
)
