/*
 * Lists the kinds of telemetry item as singleton subclasses of one sealed class, so a when over
 * them can be exhaustive without an else branch. Each object overrides toString to return exactly
 * its own simple name, which gives every kind a fixed text form.
 */
package ru.bravania.app.feature.device.control.item

/**
 * Every subclass is a stateless object, so a kind can be compared by identity and used as a set
 * element or map key. Adding a kind here makes any when expression that lists all kinds without an
 * else stop compiling until it handles the new one.
 */
sealed class ItemTelemetryTypeUnique {
    object GPS : ItemTelemetryTypeUnique() {
        /**
         * Returns a fixed literal rather than the default Object form, which would be the class
         * name plus a hash code.
         */
        override fun toString(): String = "GPS"
    }
    object GSM : ItemTelemetryTypeUnique() {
        override fun toString(): String = "GSM"
    }
    object DeviceBatteryVolt : ItemTelemetryTypeUnique() {
        override fun toString(): String = "DeviceBatteryVolt"
    }
    object DeviceBatteryPercent : ItemTelemetryTypeUnique() {
        override fun toString(): String = "DeviceBatteryPercent"
    }
    object CarBatteryVolt : ItemTelemetryTypeUnique() {
        override fun toString(): String = "CarBatteryVolt"
    }
    object CarBatteryPercent : ItemTelemetryTypeUnique() {
        override fun toString(): String = "CarBatteryPercent"
    }
    object EngineTemperature : ItemTelemetryTypeUnique() {
        override fun toString(): String = "EngineTemperature"
    }
    object HeaterLiquidTemperature : ItemTelemetryTypeUnique() {
        override fun toString(): String = "HeaterLiquidTemperature"
    }
    object HeaterAirTemperature : ItemTelemetryTypeUnique() {
        override fun toString(): String = "HeaterAirTemperature"
    }
    object ParkingPay : ItemTelemetryTypeUnique() {
        override fun toString(): String = "ParkingPay"
    }
    object MotorHours : ItemTelemetryTypeUnique() {
        override fun toString(): String = "MotorHours"
    }
    object BalanceActive : ItemTelemetryTypeUnique() {
        override fun toString(): String = "BalanceActive"
    }
    object BalanceStandBy : ItemTelemetryTypeUnique() {
        override fun toString(): String = "BalanceStandBy"
    }
    object Fuel : ItemTelemetryTypeUnique() {
        override fun toString(): String = "Fuel"
    }
    object Temperature : ItemTelemetryTypeUnique() {
        override fun toString(): String = "Temperature"
    }
    object ElectricBatteryWatt : ItemTelemetryTypeUnique() {
        override fun toString(): String = "ElectricBatteryWatt"
    }
    object ElectricBatteryPercent : ItemTelemetryTypeUnique() {
        override fun toString(): String = "ElectricBatteryPercent"
    }
    object Mileage : ItemTelemetryTypeUnique() {
        override fun toString(): String = "Mileage"
    }
    object DistanceToEmpty : ItemTelemetryTypeUnique() {
        override fun toString(): String = "DistanceToEmpty"
    }
}
