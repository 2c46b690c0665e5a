/*
 * Maps each telemetry item kind to the key that identifies it regardless of state, which makes Ok
 * and Low, or Charging and NotCharging, variants of one measurement compare as the same item. The
 * JvmName annotation sets the JVM class for the top-level function to ItemTelemetryTypeKt; without
 * it, a file named ItemTelemetryTypeKt.kt compiles to ItemTelemetryTypeKtKt.
 */
@file:JvmName("ItemTelemetryTypeKt")

package ru.bravania.app.feature.widgetconfig.model

/**
 * Drops the state and any payload. For example, BalanceActiveOk(op) and BalanceActiveLow(op) both
 * give BalanceActive and the operator is lost, and GPS gives GPS whatever its strength, so the
 * result alone cannot rebuild the original value.
 */
internal fun ItemTelemetryType.unique(): ItemTelemetryTypeUnique {
    // The when is used as an expression over a sealed class, so it needs no else branch and must
    // stay exhaustive: adding a new ItemTelemetryType subclass stops compiling here until it is
    // mapped.
    return when (this) {
        is ItemTelemetryType.BalanceActiveOk ->
            ItemTelemetryTypeUnique.BalanceActive
        is ItemTelemetryType.BalanceActiveLow ->
            ItemTelemetryTypeUnique.BalanceActive
        is ItemTelemetryType.BalanceStandByOk ->
            ItemTelemetryTypeUnique.BalanceStandBy
        is ItemTelemetryType.BalanceStandByLow ->
            ItemTelemetryTypeUnique.BalanceStandBy
        is ItemTelemetryType.CarBatteryVoltOk ->
            ItemTelemetryTypeUnique.CarBatteryVolt
        is ItemTelemetryType.CarBatteryVoltLow ->
            ItemTelemetryTypeUnique.CarBatteryVolt
        is ItemTelemetryType.CarBatteryPercentOk ->
            ItemTelemetryTypeUnique.CarBatteryPercent
        is ItemTelemetryType.CarBatteryPercentLow ->
            ItemTelemetryTypeUnique.CarBatteryPercent
        is ItemTelemetryType.DeviceBatteryVoltOk ->
            ItemTelemetryTypeUnique.DeviceBatteryVolt
        is ItemTelemetryType.DeviceBatteryVoltLow ->
            ItemTelemetryTypeUnique.DeviceBatteryVolt
        is ItemTelemetryType.DeviceBatteryPercentOk ->
            ItemTelemetryTypeUnique.DeviceBatteryPercent
        is ItemTelemetryType.DeviceBatteryPercentLow ->
            ItemTelemetryTypeUnique.DeviceBatteryPercent
        is ItemTelemetryType.Temperature ->
            ItemTelemetryTypeUnique.Temperature
        is ItemTelemetryType.EngineTemperature ->
            ItemTelemetryTypeUnique.EngineTemperature
        is ItemTelemetryType.HeaterLiquidTemperature ->
            ItemTelemetryTypeUnique.HeaterLiquidTemperature
        is ItemTelemetryType.HeaterAirTemperature ->
            ItemTelemetryTypeUnique.HeaterAirTemperature
        is ItemTelemetryType.Fuel ->
            ItemTelemetryTypeUnique.Fuel
        is ItemTelemetryType.DistanceToEmpty ->
            ItemTelemetryTypeUnique.DistanceToEmpty
        is ItemTelemetryType.ElectricBatteryPercentNotCharging ->
            ItemTelemetryTypeUnique.ElectricBatteryPercent
        is ItemTelemetryType.ElectricBatteryPercentCharging ->
            ItemTelemetryTypeUnique.ElectricBatteryPercent
        is ItemTelemetryType.ElectricBatteryWattNotCharging ->
            ItemTelemetryTypeUnique.ElectricBatteryWatt
        is ItemTelemetryType.ElectricBatteryWattCharging ->
            ItemTelemetryTypeUnique.ElectricBatteryWatt
        is ItemTelemetryType.Mileage ->
            ItemTelemetryTypeUnique.Mileage
        is ItemTelemetryType.MotorHours ->
            ItemTelemetryTypeUnique.MotorHours
        is ItemTelemetryType.GPS ->
            ItemTelemetryTypeUnique.GPS
        is ItemTelemetryType.GSM ->
            ItemTelemetryTypeUnique.GSM
    }
}
