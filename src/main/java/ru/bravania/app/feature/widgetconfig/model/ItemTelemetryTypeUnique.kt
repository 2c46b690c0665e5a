/*
 * Closed set of telemetry kinds, one singleton object per kind with no data attached. Because the
 * class is sealed and every member is an object, a when over it can list all cases without an else
 * branch, and two values are equal only when they are the same object.
 */
package ru.bravania.app.feature.widgetconfig.model

sealed class ItemTelemetryTypeUnique {
    object BalanceActive : ItemTelemetryTypeUnique()
    object BalanceStandBy : ItemTelemetryTypeUnique()

    object Temperature : ItemTelemetryTypeUnique()
    object Fuel : ItemTelemetryTypeUnique()
    /** % заряда аккумулятора **/
    object DeviceBatteryPercent : ItemTelemetryTypeUnique()
    /** Напряжение аккумулятора **/
    object DeviceBatteryVolt : ItemTelemetryTypeUnique()

    /**
     * A separate pair from DeviceBatteryPercent and DeviceBatteryVolt, so the two batteries never
     * share a kind.
     */
    object CarBatteryPercent : ItemTelemetryTypeUnique()
    object CarBatteryVolt : ItemTelemetryTypeUnique()

    object HeaterAirTemperature : ItemTelemetryTypeUnique()
    object HeaterLiquidTemperature : ItemTelemetryTypeUnique()

    object EngineTemperature : ItemTelemetryTypeUnique()
    object DistanceToEmpty : ItemTelemetryTypeUnique()

    object ElectricBatteryPercent : ItemTelemetryTypeUnique()
    object ElectricBatteryWatt : ItemTelemetryTypeUnique()

    object MotorHours : ItemTelemetryTypeUnique()
    object Mileage : ItemTelemetryTypeUnique()

    object GSM : ItemTelemetryTypeUnique()
    object GPS : ItemTelemetryTypeUnique()
}
