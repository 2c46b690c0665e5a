/*
 * Models each kind of telemetry item as a closed set of subtypes, with most readings split into
 * state pairs such as Ok/Low, Active/StandBy or Charging/NotCharging. Variants without data are
 * singleton objects. The balance, parking-pay, GPS and GSM variants are data classes carrying one
 * value each. Because the hierarchy is sealed, a `when` over it can be exhaustive, and unique()
 * relies on this to collapse each pair into one key.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemTelemetryType {

    /**
     * Groups the four balance variants so callers can read the operator without matching each one.
     * Since it is sealed, no balance kinds exist beyond the four below.
     */
    sealed class Balance: ItemTelemetryType() {
        abstract val operator: ItemBalanceOperator
    }

    /**
     * This and the next three balance variants keep the generated data-class toString, so unlike
     * every other variant here their strings include the operator value.
     */
    data class BalanceActiveOk(
        override val operator: ItemBalanceOperator,
    ): Balance()

    data class BalanceActiveLow(
        override val operator: ItemBalanceOperator,
    ): Balance()

    data class BalanceStandByOk(
        override val operator: ItemBalanceOperator,
    ): Balance()

    data class BalanceStandByLow(
        override val operator: ItemBalanceOperator,
    ): Balance()

    /**
     * Each object overrides toString to return its own name, giving a stable readable string
     * instead of the default class-name-and-hash form of a plain object.
     */
    object CarBatteryVoltOk: ItemTelemetryType() {
        override fun toString(): String = "CarBatteryVoltOk"
    }

    object CarBatteryVoltLow: ItemTelemetryType() {
        override fun toString(): String = "CarBatteryVoltLow"
    }

    object DeviceBatteryVoltOk: ItemTelemetryType() {
        override fun toString(): String = "DeviceBatteryVoltOk"
    }

    object DeviceBatteryVoltLow: ItemTelemetryType() {
        override fun toString(): String = "DeviceBatteryVoltLow"
    }

    object Temperature: ItemTelemetryType() {
        override fun toString(): String = "Temperature"
    }

    object EngineTemperature: ItemTelemetryType() {
        override fun toString(): String = "EngineTemperature"
    }

    object HeaterLiquidTemperature: ItemTelemetryType() {
        override fun toString(): String = "HeaterLiquidTemperature"
    }

    object HeaterAirTemperature: ItemTelemetryType() {
        override fun toString(): String = "HeaterAirTemperature"
    }

    object Fuel: ItemTelemetryType() {
        override fun toString(): String = "Fuel"
    }

    object DistanceToEmpty: ItemTelemetryType() {
        override fun toString(): String = "DistanceToEmpty"
    }

    object ElectricBatteryPercentNotCharging: ItemTelemetryType() {
        override fun toString(): String = "ElectricBatteryPercentNotCharging"
    }

    object ElectricBatteryPercentCharging: ItemTelemetryType() {
        override fun toString(): String = "ElectricBatteryPercentCharging"
    }

    object ElectricBatteryWattNotCharging: ItemTelemetryType() {
        override fun toString(): String = "ElectricBatteryWattNotCharging"
    }

    object ElectricBatteryWattCharging: ItemTelemetryType() {
        override fun toString(): String = "ElectricBatteryWattCharging"
    }

    object Mileage: ItemTelemetryType() {
        override fun toString(): String = "Mileage"
    }

    object CarBatteryPercentOk: ItemTelemetryType() {
        override fun toString(): String = "CarBatteryPercentOk"
    }

    object CarBatteryPercentLow: ItemTelemetryType() {
        override fun toString(): String = "CarBatteryPercentLow"
    }

    object DeviceBatteryPercentOk: ItemTelemetryType() {
        override fun toString(): String = "DeviceBatteryPercentOk"
    }

    object DeviceBatteryPercentLow: ItemTelemetryType() {
        override fun toString(): String = "DeviceBatteryPercentLow"
    }

    object MotorHours: ItemTelemetryType() {
        override fun toString(): String = "MotorHours"
    }

    /**
     * toString returns only the fixed name, so two ParkingPay values with different statuses print
     * alike, while equals and hashCode still tell them apart.
     */
    data class ParkingPay(
        val status: ItemParkingPayIndicatorStatus,
    ): ItemTelemetryType() {
        override fun toString(): String = "ParkingPay"
    }

    data class GPS(
        val strength: ItemSatelliteStrength,
    ): ItemTelemetryType() {
        override fun toString(): String = "GPS"
    }

    /**
     * As with GPS, the strength is left out of toString but still counts in equality.
     */
    data class GSM(
        val strength: ItemSignalStrength,
    ): ItemTelemetryType() {
        override fun toString(): String = "GSM"
    }

}
