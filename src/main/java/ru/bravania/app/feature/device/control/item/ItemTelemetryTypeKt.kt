/*
 * Reduces every telemetry variant to a state-free key from ItemTelemetryTypeUnique, so variants
 * that differ only in state or in carried data count as one kind. The JvmName annotation fixes the
 * Java-facing class name for this file's top-level function.
 */
@file:JvmName("ItemTelemetryTypeKt")

package ru.bravania.app.feature.device.control.item

/**
 * The `when` is an expression over a sealed type with no else branch, so adding a subtype to
 * ItemTelemetryType fails to compile until it gets a branch here.
 */
internal fun ItemTelemetryType.unique(): ItemTelemetryTypeUnique = when (this) {
    is ItemTelemetryType.BalanceActiveOk -> ItemTelemetryTypeUnique.BalanceActive
    is ItemTelemetryType.BalanceActiveLow -> ItemTelemetryTypeUnique.BalanceActive
    is ItemTelemetryType.BalanceStandByOk -> ItemTelemetryTypeUnique.BalanceStandBy
    is ItemTelemetryType.BalanceStandByLow -> ItemTelemetryTypeUnique.BalanceStandBy
    is ItemTelemetryType.CarBatteryVoltOk -> ItemTelemetryTypeUnique.CarBatteryVolt
    is ItemTelemetryType.CarBatteryVoltLow -> ItemTelemetryTypeUnique.CarBatteryVolt
    is ItemTelemetryType.DeviceBatteryVoltOk -> ItemTelemetryTypeUnique.DeviceBatteryVolt
    is ItemTelemetryType.DeviceBatteryVoltLow -> ItemTelemetryTypeUnique.DeviceBatteryVolt
    is ItemTelemetryType.Temperature -> ItemTelemetryTypeUnique.Temperature
    is ItemTelemetryType.EngineTemperature -> ItemTelemetryTypeUnique.EngineTemperature
    is ItemTelemetryType.HeaterLiquidTemperature -> ItemTelemetryTypeUnique.HeaterLiquidTemperature
    is ItemTelemetryType.HeaterAirTemperature -> ItemTelemetryTypeUnique.HeaterAirTemperature
    is ItemTelemetryType.Fuel -> ItemTelemetryTypeUnique.Fuel
    is ItemTelemetryType.DistanceToEmpty -> ItemTelemetryTypeUnique.DistanceToEmpty
    is ItemTelemetryType.ElectricBatteryPercentNotCharging -> ItemTelemetryTypeUnique.ElectricBatteryPercent
    is ItemTelemetryType.ElectricBatteryPercentCharging -> ItemTelemetryTypeUnique.ElectricBatteryPercent
    is ItemTelemetryType.ElectricBatteryWattNotCharging -> ItemTelemetryTypeUnique.ElectricBatteryWatt
    is ItemTelemetryType.ElectricBatteryWattCharging -> ItemTelemetryTypeUnique.ElectricBatteryWatt
    is ItemTelemetryType.Mileage -> ItemTelemetryTypeUnique.Mileage
    is ItemTelemetryType.CarBatteryPercentOk -> ItemTelemetryTypeUnique.CarBatteryPercent
    is ItemTelemetryType.CarBatteryPercentLow -> ItemTelemetryTypeUnique.CarBatteryPercent
    is ItemTelemetryType.DeviceBatteryPercentOk -> ItemTelemetryTypeUnique.DeviceBatteryPercent
    is ItemTelemetryType.DeviceBatteryPercentLow -> ItemTelemetryTypeUnique.DeviceBatteryPercent
    is ItemTelemetryType.MotorHours -> ItemTelemetryTypeUnique.MotorHours
    is ItemTelemetryType.ParkingPay -> ItemTelemetryTypeUnique.ParkingPay
    is ItemTelemetryType.GPS -> ItemTelemetryTypeUnique.GPS
    is ItemTelemetryType.GSM -> ItemTelemetryTypeUnique.GSM
}
