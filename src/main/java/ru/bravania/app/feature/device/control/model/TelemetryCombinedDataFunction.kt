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
    // Arguments pass through by position.
    override fun invoke(
        types: TelemetryTypes,
        telemetry: Telemetry,
        units: UnitsData,
        commands: CommandsData,
        iconResources: VehicleResources,
        parkingPayCityIndVisible: Boolean,
        inParkingPayCity: Boolean,
        parkingPaySuggestionEnabled: Boolean,
        fuelSettings: FuelSettings
    ): TelemetryCombinedData = TelemetryCombinedData(types, telemetry, units, commands, iconResources, parkingPayCityIndVisible, inParkingPayCity, parkingPaySuggestionEnabled, fuelSettings)
}
