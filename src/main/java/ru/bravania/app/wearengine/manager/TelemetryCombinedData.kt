/*
 * Holds the four combineLatest inputs of getTelemetry, which destructures them by position.
 * Reordering these properties would swap the destructured values.
 */
package ru.bravania.app.wearengine.manager

import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes

internal data class TelemetryCombinedData(
    val telemetry: Telemetry,
    val telemetryTypes: TelemetryTypes,
    val units: UnitsData,
    val fuelSettings: FuelSettings
)
