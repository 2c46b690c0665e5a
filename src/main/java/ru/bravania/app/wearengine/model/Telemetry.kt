/*
 * Pairs a typed telemetry kind with display text, and reduces both app-side item kinds and SDK
 * telemetry types to one shared key per measurement. Variants that differ only by state, such as
 * Ok versus Low or charging versus not charging, map to the same TelemetryItemTypeUnique value. As
 * a result, an app item and an SDK reading of the same measurement give equal keys. The app-side
 * mapping covers every subclass, while the SDK mapping sends any unlisted type to Default.
 */
package ru.bravania.app.wearengine.model

import ru.bravania.sdk.telemetry.domain.model.TelemetryType

/**
 * The type may carry a payload (an operator for balance kinds, a strength for GSM and GPS), and
 * optional is an empty string when it is not passed.
 */
data class Telemetry(
    val type: TelemetryItemType,
    val text: String,
    val optional: String = ""
)

private const val EMPTY = ""

/**
 * Uses is-checks because the balance, GSM and GPS variants are data classes with values, not
 * singletons. The when has no else, so a new TelemetryItemType subclass stops compilation until it
 * is mapped here. Example: BalanceActiveLow(op) and BalanceActiveOk(op) both give BalanceActive
 * whatever the operator, and GSM(BAD) and GSM(GREAT) both give GSM.
 */
internal fun TelemetryItemType.toUnique() = when (this) {
    is TelemetryItemType.BalanceActiveOk -> TelemetryItemTypeUnique.BalanceActive
    is TelemetryItemType.BalanceActiveLow -> TelemetryItemTypeUnique.BalanceActive
    is TelemetryItemType.BalanceStandByOk -> TelemetryItemTypeUnique.BalanceStandBy
    is TelemetryItemType.BalanceStandByLow -> TelemetryItemTypeUnique.BalanceStandBy
    is TelemetryItemType.CarBatteryVoltOk -> TelemetryItemTypeUnique.CarBatteryVolt
    is TelemetryItemType.CarBatteryVoltLow -> TelemetryItemTypeUnique.CarBatteryVolt
    is TelemetryItemType.DeviceBatteryVoltOk -> TelemetryItemTypeUnique.DeviceBatteryVolt
    is TelemetryItemType.DeviceBatteryVoltLow -> TelemetryItemTypeUnique.DeviceBatteryVolt
    is TelemetryItemType.Temperature -> TelemetryItemTypeUnique.Temperature
    is TelemetryItemType.EngineTemperature -> TelemetryItemTypeUnique.EngineTemperature
    is TelemetryItemType.HeaterLiquidTemperature -> TelemetryItemTypeUnique.HeaterLiquidTemperature
    is TelemetryItemType.HeaterAirTemperature -> TelemetryItemTypeUnique.HeaterAirTemperature
    is TelemetryItemType.Fuel -> TelemetryItemTypeUnique.Fuel
    is TelemetryItemType.ElectricBatteryPercentNotCharging -> TelemetryItemTypeUnique.ElectricBatteryPercent
    is TelemetryItemType.ElectricBatteryPercentCharging -> TelemetryItemTypeUnique.ElectricBatteryPercent
    is TelemetryItemType.ElectricBatteryWattNotCharging -> TelemetryItemTypeUnique.ElectricBatteryWatt
    is TelemetryItemType.ElectricBatteryWattCharging -> TelemetryItemTypeUnique.ElectricBatteryWatt
    is TelemetryItemType.Mileage -> TelemetryItemTypeUnique.Mileage
    is TelemetryItemType.CarBatteryPercentOk -> TelemetryItemTypeUnique.CarBatteryPercent
    is TelemetryItemType.CarBatteryPercentLow -> TelemetryItemTypeUnique.CarBatteryPercent
    is TelemetryItemType.DeviceBatteryPercentOk -> TelemetryItemTypeUnique.DeviceBatteryPercent
    is TelemetryItemType.DeviceBatteryPercentLow -> TelemetryItemTypeUnique.DeviceBatteryPercent
    is TelemetryItemType.MotorHours -> TelemetryItemTypeUnique.MotorHours
    is TelemetryItemType.GPS -> TelemetryItemTypeUnique.GPS
    is TelemetryItemType.GSM -> TelemetryItemTypeUnique.GSM
}

/**
 * Unlike the app-side mapping, this when has an else branch, so any TelemetryType not listed here
 * gives Default instead of failing to compile.
 */
internal fun TelemetryType.toUnique() = when (this) {
    // Ok and Low share one key, so BALANCE_ACTIVE_LOW gives BalanceActive, the same key as
    // BalanceActiveLow(op).toUnique().
    TelemetryType.BALANCE_ACTIVE_OK,
    TelemetryType.BALANCE_ACTIVE_LOW,
    -> TelemetryItemTypeUnique.BalanceActive
    TelemetryType.BALANCE_STAND_BY_OK,
    TelemetryType.BALANCE_STAND_BY_LOW,
    -> TelemetryItemTypeUnique.BalanceStandBy
    TelemetryType.CAR_BATTERY_VOLT_OK,
    TelemetryType.CAR_BATTERY_VOLT_LOW,
    -> TelemetryItemTypeUnique.CarBatteryVolt
    TelemetryType.CAR_BATTERY_PERCENT_OK,
    TelemetryType.CAR_BATTERY_PERCENT_LOW,
    -> TelemetryItemTypeUnique.CarBatteryPercent
    TelemetryType.DEVICE_BATTERY_VOLT_OK,
    TelemetryType.DEVICE_BATTERY_VOLT_LOW,
    -> TelemetryItemTypeUnique.DeviceBatteryVolt
    TelemetryType.DEVICE_BATTERY_PERCENT_OK,
    TelemetryType.DEVICE_BATTERY_PERCENT_LOW,
    -> TelemetryItemTypeUnique.DeviceBatteryPercent
    // Charging state is dropped, so both constants give ElectricBatteryPercent.
    TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING,
    TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING,
    -> TelemetryItemTypeUnique.ElectricBatteryPercent
    TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING,
    TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING,
    -> TelemetryItemTypeUnique.ElectricBatteryWatt
    TelemetryType.TEMPERATURE -> TelemetryItemTypeUnique.Temperature
    TelemetryType.ENGINE_TEMPERATURE -> TelemetryItemTypeUnique.EngineTemperature
    TelemetryType.HEATER_AIR_TEMPERATURE -> TelemetryItemTypeUnique.HeaterAirTemperature
    TelemetryType.HEATER_LIQUID_TEMPERATURE -> TelemetryItemTypeUnique.HeaterLiquidTemperature
    TelemetryType.FUEL -> TelemetryItemTypeUnique.Fuel
    TelemetryType.MILEAGE -> TelemetryItemTypeUnique.Mileage
    TelemetryType.MOTORHOURS -> TelemetryItemTypeUnique.MotorHours
    // The level constants carry no strength, so GPS_LEVEL and GSM_LEVEL match GPS and GSM items of
    // any strength.
    TelemetryType.GPS_LEVEL -> TelemetryItemTypeUnique.GPS
    TelemetryType.GSM_LEVEL -> TelemetryItemTypeUnique.GSM
    else -> TelemetryItemTypeUnique.Default
}
