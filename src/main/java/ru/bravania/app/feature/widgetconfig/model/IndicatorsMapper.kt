/*
 * Converts device and telemetry domain enums into the UI enums and objects of the widget
 * configuration feature. The object holds no state. Each function is a single `when` used as an
 * expression, so it must cover every constant of its domain enum, and a new domain constant stops
 * compilation until it gets a branch.
 */
package ru.bravania.app.feature.widgetconfig.model

import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.SatelliteStrength
import ru.bravania.sdk.device.domain.model.SignalStrength
import ru.bravania.sdk.telemetry.domain.model.TelemetryType

/**
 * Мапперы доменных enum`ов в UI-модели фича-слоя конфигурации виджета.
 */
object IndicatorsMapper {

    /** SatelliteStrength -> ItemSatelliteStrength. */
    fun toItemSatelliteStrength(strength: SatelliteStrength): ItemSatelliteStrength =
        when (strength) {
            // Each constant maps to the UI constant of the same name. No branch yields the UI
            // enum's extra UNKNOWN.
            SatelliteStrength.DISABLED -> ItemSatelliteStrength.DISABLED
            SatelliteStrength.BAD -> ItemSatelliteStrength.BAD
            SatelliteStrength.POOR -> ItemSatelliteStrength.POOR
            SatelliteStrength.GOOD -> ItemSatelliteStrength.GOOD
            SatelliteStrength.GREAT -> ItemSatelliteStrength.GREAT
        }

    /** SignalStrength -> ItemSignalStrength. */
    fun toItemSignalStrength(strength: SignalStrength): ItemSignalStrength =
        when (strength) {
            // This is the same name-for-name mapping as for satellites, with MODERATE added.
            // UNKNOWN is never returned here either.
            SignalStrength.DISABLED -> ItemSignalStrength.DISABLED
            SignalStrength.BAD -> ItemSignalStrength.BAD
            SignalStrength.POOR -> ItemSignalStrength.POOR
            SignalStrength.MODERATE -> ItemSignalStrength.MODERATE
            SignalStrength.GOOD -> ItemSignalStrength.GOOD
            SignalStrength.GREAT -> ItemSignalStrength.GREAT
        }

    /** Balance.Operator -> ItemBalanceOperator. */
    fun mapOperatorToView(operator: Balance.Operator): ItemBalanceOperator = when (operator) {
        Balance.Operator.MEGAFON -> ItemBalanceOperator.MEGAFON
        Balance.Operator.MTS -> ItemBalanceOperator.MTS
        Balance.Operator.TELE2 -> ItemBalanceOperator.TELE2
        Balance.Operator.BEELINE -> ItemBalanceOperator.BEELINE
        // UNDEFINED passes through as its own UI constant rather than falling back to one of the
        // named operators.
        Balance.Operator.UNDEFINED -> ItemBalanceOperator.UNDEFINED
    }
    /**
     * Drops the state part of a telemetry type and keeps only the measured quantity, so several
     * domain constants can give one result.
     */
    fun toUniqueView(type: TelemetryType): ItemTelemetryTypeUnique = when (type) {
        // Both balance states, OK and LOW, give BalanceActive. The same OK/LOW pairing applies to
        // the stand-by and battery branches below.
        TelemetryType.BALANCE_ACTIVE_OK,
        TelemetryType.BALANCE_ACTIVE_LOW,
            -> ItemTelemetryTypeUnique.BalanceActive

        TelemetryType.BALANCE_STAND_BY_OK,
        TelemetryType.BALANCE_STAND_BY_LOW,
            -> ItemTelemetryTypeUnique.BalanceStandBy

        TelemetryType.CAR_BATTERY_VOLT_OK,
        TelemetryType.CAR_BATTERY_VOLT_LOW,
            -> ItemTelemetryTypeUnique.CarBatteryVolt

        TelemetryType.CAR_BATTERY_PERCENT_OK,
        TelemetryType.CAR_BATTERY_PERCENT_LOW,
            -> ItemTelemetryTypeUnique.CarBatteryPercent

        TelemetryType.DEVICE_BATTERY_VOLT_OK,
        TelemetryType.DEVICE_BATTERY_VOLT_LOW,
            -> ItemTelemetryTypeUnique.DeviceBatteryVolt

        TelemetryType.DEVICE_BATTERY_PERCENT_OK,
        TelemetryType.DEVICE_BATTERY_PERCENT_LOW,
            -> ItemTelemetryTypeUnique.DeviceBatteryPercent

        // From here, single-constant branches map one type to one item. Kotlin allows the trailing
        // comma, which keeps every branch in the same shape.
        TelemetryType.TEMPERATURE,
            -> ItemTelemetryTypeUnique.Temperature

        TelemetryType.ENGINE_TEMPERATURE,
            -> ItemTelemetryTypeUnique.EngineTemperature

        TelemetryType.HEATER_AIR_TEMPERATURE,
            -> ItemTelemetryTypeUnique.HeaterAirTemperature

        TelemetryType.HEATER_LIQUID_TEMPERATURE,
            -> ItemTelemetryTypeUnique.HeaterLiquidTemperature

        TelemetryType.FUEL,
            -> ItemTelemetryTypeUnique.Fuel

        TelemetryType.DISTANCE_TO_EMPTY,
            -> ItemTelemetryTypeUnique.DistanceToEmpty

        // Charging state is dropped: ELECTRIC_BATTERY_PERCENT_CHARGING and
        // ELECTRIC_BATTERY_PERCENT_NOT_CHARGING both give ElectricBatteryPercent.
        TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING,
        TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING,
            -> ItemTelemetryTypeUnique.ElectricBatteryPercent

        // The watt variants collapse in the same way, both giving ElectricBatteryWatt.
        TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING,
        TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING,
            -> ItemTelemetryTypeUnique.ElectricBatteryWatt

        TelemetryType.MILEAGE,
            -> ItemTelemetryTypeUnique.Mileage

        TelemetryType.MOTORHOURS,
            -> ItemTelemetryTypeUnique.MotorHours

        TelemetryType.GPS_LEVEL,
            -> ItemTelemetryTypeUnique.GPS

        TelemetryType.GSM_LEVEL,
            -> ItemTelemetryTypeUnique.GSM
    }

}
