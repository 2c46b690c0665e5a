/*
 * Converts SDK domain enums into the item enums the indicator screens use. Each function is a when
 * over the source enum with no else branch, so a new SDK value stops compilation until it is
 * mapped here. The strength and operator functions map values one to one by name. toUniqueView
 * works differently: it folds the OK/LOW and charging/not-charging variants of a telemetry type
 * into one unique type. The result names only the kind of indicator, not its current state.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemBalanceOperator
import ru.bravania.app.feature.device.control.item.ItemSatelliteStrength
import ru.bravania.app.feature.device.control.item.ItemSignalStrength
import ru.bravania.app.feature.device.control.item.ItemTelemetryTypeUnique
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.SatelliteStrength
import ru.bravania.sdk.device.domain.model.SignalStrength
import ru.bravania.sdk.telemetry.domain.model.TelemetryType

object IndicatorsMapper {

    /**
     * No SDK value maps to ItemSatelliteStrength.UNKNOWN, so this function never returns it.
     */
    fun toItemSatelliteStrength(strength: SatelliteStrength): ItemSatelliteStrength {
        return when (strength) {
            SatelliteStrength.DISABLED -> ItemSatelliteStrength.DISABLED
            SatelliteStrength.BAD -> ItemSatelliteStrength.BAD
            SatelliteStrength.POOR -> ItemSatelliteStrength.POOR
            SatelliteStrength.GOOD -> ItemSatelliteStrength.GOOD
            SatelliteStrength.GREAT -> ItemSatelliteStrength.GREAT
        }
    }

    /**
     * No SDK value maps to ItemSignalStrength.UNKNOWN either. MODERATE is kept as its own value
     * here, even though the icon code later draws it like POOR.
     */
    fun toItemSignalStrength(strength: SignalStrength): ItemSignalStrength {
        return when (strength) {
            SignalStrength.DISABLED -> ItemSignalStrength.DISABLED
            SignalStrength.BAD -> ItemSignalStrength.BAD
            SignalStrength.POOR -> ItemSignalStrength.POOR
            SignalStrength.MODERATE -> ItemSignalStrength.MODERATE
            SignalStrength.GOOD -> ItemSignalStrength.GOOD
            SignalStrength.GREAT -> ItemSignalStrength.GREAT
        }
    }

    /**
     * Maps each value to its same-named item value, including UNDEFINED, which later gets the
     * generic SIM icon.
     */
    fun mapOperatorToView(operator: Balance.Operator): ItemBalanceOperator {
        return when (operator) {
            Balance.Operator.MEGAFON -> ItemBalanceOperator.MEGAFON
            Balance.Operator.MTS -> ItemBalanceOperator.MTS
            Balance.Operator.TELE2 -> ItemBalanceOperator.TELE2
            Balance.Operator.BEELINE -> ItemBalanceOperator.BEELINE
            Balance.Operator.UNDEFINED -> ItemBalanceOperator.UNDEFINED
        }
    }

    /**
     * Collapses state variants into one key per indicator kind. For example, CAR_BATTERY_VOLT_OK
     * and CAR_BATTERY_VOLT_LOW both become CarBatteryVolt, so a battery that goes from OK to LOW
     * keeps the same unique type.
     */
    fun toUniqueView(type: TelemetryType): ItemTelemetryTypeUnique {
        return when (type) {
            // Active and stand-by balances stay separate kinds; only their OK and LOW states are
            // merged.
            TelemetryType.BALANCE_ACTIVE_OK,
            TelemetryType.BALANCE_ACTIVE_LOW -> ItemTelemetryTypeUnique.BalanceActive
            TelemetryType.BALANCE_STAND_BY_OK,
            TelemetryType.BALANCE_STAND_BY_LOW -> ItemTelemetryTypeUnique.BalanceStandBy
            TelemetryType.CAR_BATTERY_VOLT_OK,
            TelemetryType.CAR_BATTERY_VOLT_LOW -> ItemTelemetryTypeUnique.CarBatteryVolt
            TelemetryType.CAR_BATTERY_PERCENT_OK,
            TelemetryType.CAR_BATTERY_PERCENT_LOW -> ItemTelemetryTypeUnique.CarBatteryPercent
            TelemetryType.DEVICE_BATTERY_VOLT_OK,
            TelemetryType.DEVICE_BATTERY_VOLT_LOW -> ItemTelemetryTypeUnique.DeviceBatteryVolt
            TelemetryType.DEVICE_BATTERY_PERCENT_OK,
            TelemetryType.DEVICE_BATTERY_PERCENT_LOW -> ItemTelemetryTypeUnique.DeviceBatteryPercent
            TelemetryType.TEMPERATURE -> ItemTelemetryTypeUnique.Temperature
            TelemetryType.ENGINE_TEMPERATURE -> ItemTelemetryTypeUnique.EngineTemperature
            TelemetryType.HEATER_AIR_TEMPERATURE -> ItemTelemetryTypeUnique.HeaterAirTemperature
            TelemetryType.HEATER_LIQUID_TEMPERATURE -> ItemTelemetryTypeUnique.HeaterLiquidTemperature
            TelemetryType.FUEL -> ItemTelemetryTypeUnique.Fuel
            TelemetryType.DISTANCE_TO_EMPTY -> ItemTelemetryTypeUnique.DistanceToEmpty
            // Charging state is dropped: a percent reading becomes ElectricBatteryPercent whether
            // or not the battery is charging, and the same holds for watt readings below.
            TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING,
            TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING -> ItemTelemetryTypeUnique.ElectricBatteryPercent
            TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING,
            TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING -> ItemTelemetryTypeUnique.ElectricBatteryWatt
            TelemetryType.MILEAGE -> ItemTelemetryTypeUnique.Mileage
            TelemetryType.MOTORHOURS -> ItemTelemetryTypeUnique.MotorHours
            // The level types map to GPS and GSM. Their strengths are converted separately by the
            // two strength functions above.
            TelemetryType.GPS_LEVEL -> ItemTelemetryTypeUnique.GPS
            TelemetryType.GSM_LEVEL -> ItemTelemetryTypeUnique.GSM
        }
    }
}
