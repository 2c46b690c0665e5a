/*
 * Wraps the four-argument constructor of EditTelemetryCombinedData as a function object, so it can
 * be passed wherever a function of those four types is expected.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

internal object EditTelemetryCombinedDataConstructor :
        (Telemetry, UnitsData, VehicleResources, FuelSettings) -> EditTelemetryCombinedData {

    override fun invoke(
            telemetry: Telemetry,
            units: UnitsData,
            iconResources: VehicleResources,
            fuelSettings: FuelSettings
    ): EditTelemetryCombinedData {
        // Arguments pass straight through in declared order, with no checks or conversion.
        return EditTelemetryCombinedData(telemetry, units, iconResources, fuelSettings)
    }
}
