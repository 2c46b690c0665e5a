/*
 * Lists the telemetry item kinds as a closed set of singleton objects. Each object's toString
 * returns exactly its own object name. Because the class is sealed and every case is an object, a
 * when over it can be exhaustive, and instances compare by identity.
 */
package ru.bravania.app.wearengine.model

/**
 * Plain objects would print as class name plus hash code, so every case overrides toString. Give a
 * new case the same override so its string keeps matching its object name.
 */
internal sealed class TelemetryItemTypeUnique {
    object Default : TelemetryItemTypeUnique() {
        override fun toString() = "Default"
    }

    object BalanceActive : TelemetryItemTypeUnique() {
        override fun toString() = "BalanceActive"
    }

    object BalanceStandBy : TelemetryItemTypeUnique() {
        override fun toString() = "BalanceStandBy"
    }

    object CarBatteryVolt : TelemetryItemTypeUnique() {
        override fun toString() = "CarBatteryVolt"
    }

    object CarBatteryPercent : TelemetryItemTypeUnique() {
        override fun toString() = "CarBatteryPercent"
    }

    object DeviceBatteryVolt : TelemetryItemTypeUnique() {
        override fun toString() = "DeviceBatteryVolt"
    }

    object EngineTemperature : TelemetryItemTypeUnique() {
        override fun toString() = "EngineTemperature"
    }

    object HeaterLiquidTemperature : TelemetryItemTypeUnique() {
        override fun toString() = "HeaterLiquidTemperature"
    }

    object HeaterAirTemperature : TelemetryItemTypeUnique() {
        override fun toString() = "HeaterAirTemperature"
    }

    /**
     * Temperature is a case apart from EngineTemperature and both heater temperatures, so an
     * exhaustive when must handle all four.
     */
    object Temperature : TelemetryItemTypeUnique() {
        override fun toString() = "Temperature"
    }

    object Fuel : TelemetryItemTypeUnique() {
        override fun toString() = "Fuel"
    }

    object ElectricBatteryPercent : TelemetryItemTypeUnique() {
        override fun toString() = "ElectricBatteryPercent"
    }

    object ElectricBatteryWatt : TelemetryItemTypeUnique() {
        override fun toString() = "ElectricBatteryWatt"
    }

    object Mileage : TelemetryItemTypeUnique() {
        override fun toString() = "Mileage"
    }

    object GPS : TelemetryItemTypeUnique() {
        override fun toString() = "GPS"
    }

    object GSM : TelemetryItemTypeUnique() {
        override fun toString() = "GSM"
    }

    object MotorHours : TelemetryItemTypeUnique() {
        override fun toString() = "MotorHours"
    }

    object DeviceBatteryPercent : TelemetryItemTypeUnique() {
        override fun toString() = "DeviceBatteryPercent"
    }
}
