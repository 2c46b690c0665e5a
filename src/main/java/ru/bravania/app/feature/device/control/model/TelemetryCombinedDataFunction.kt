package ru.bravania.app.feature.device.control.model

import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.sdk.vehicles.domain.model.VehicleResources

/**
 * Nine-argument function that builds TelemetryCombinedData from its constructor's parameters, in
 * declared order.
 */
internal object TelemetryCombinedDataFunction :
    Function9<
            TelemetryTypes,
            Telemetry,
            UnitsData,
            CommandsData,
            VehicleResources,
            Boolean,
            Boolean,
            Boolean,
            FuelSettings,
            TelemetryCombinedData
            > {
    // Arguments pass through by position: p5 to p7 become parkingPayCityIndVisible,
    // inParkingPayCity and parkingPaySuggestionEnabled.
    override fun invoke(
        p0: TelemetryTypes,
        p1: Telemetry,
        p2: UnitsData,
        p3: CommandsData,
        p4: VehicleResources,
        p5: Boolean,
        p6: Boolean,
        p7: Boolean,
        p8: FuelSettings
    ): TelemetryCombinedData = TelemetryCombinedData(p0, p1, p2, p3, p4, p5, p6, p7, p8)
}
