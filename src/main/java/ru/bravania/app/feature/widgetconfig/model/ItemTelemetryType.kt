/*
 * Models every kind of telemetry item as a closed hierarchy, so code that matches on it must
 * handle each case. Most kinds are singletons with a fixed toString name. The four balance states
 * are data classes that carry an ItemBalanceOperator through a shared Balance parent, and GPS and
 * GSM carry a signal strength. Several kinds come in pairs, such as Ok/Low or
 * Charging/NotCharging, that describe one measurement in two states; the extension unique() in
 * ItemTelemetryTypeKt folds each pair into one ItemTelemetryTypeUnique value.
 */
package ru.bravania.app.feature.widgetconfig.model

internal sealed class ItemTelemetryType {
    /**
     * The nested sealed parent lets a caller read operator from any of the four balance states
     * with one type check instead of matching each subclass.
     */
    internal sealed class Balance: ItemTelemetryType() {
        abstract val operator: ItemBalanceOperator
    }
    /**
     * As a data class, equality includes operator, so two BalanceActiveOk values with different
     * operators are unequal, and the generated toString prints the operator too.
     */
    internal data class BalanceActiveOk(
        override val operator: ItemBalanceOperator,
    ): Balance()
    internal data class BalanceActiveLow(
        override val operator: ItemBalanceOperator,
    ): Balance()
    internal data class BalanceStandByOk(
        override val operator: ItemBalanceOperator,
    ): Balance()
    internal data class BalanceStandByLow(
        override val operator: ItemBalanceOperator,
    ): Balance()
    /**
     * Each singleton overrides toString to return a fixed name; an object that does not override
     * it prints its class name followed by a hash code instead.
     */
    internal object CarBatteryVoltOk: ItemTelemetryType() {
        override fun toString() = "CarBatteryVoltOk"
    }
    internal object CarBatteryVoltLow: ItemTelemetryType() {
        override fun toString() = "CarBatteryVoltLow"
    }
    internal object CarBatteryPercentOk: ItemTelemetryType() {
        override fun toString() = "CarBatteryPercentOk"
    }
    internal object CarBatteryPercentLow: ItemTelemetryType() {
        override fun toString() = "CarBatteryPercentLow"
    }
    internal object DeviceBatteryVoltOk: ItemTelemetryType() {
        override fun toString() = "DeviceBatteryVoltOk"
    }
    internal object DeviceBatteryVoltLow: ItemTelemetryType() {
        override fun toString() = "DeviceBatteryVoltLow"
    }
    internal object DeviceBatteryPercentOk: ItemTelemetryType() {
        override fun toString() = "BatteryPercentOk"
    }
    internal object DeviceBatteryPercentLow: ItemTelemetryType() {
        override fun toString() = "BatteryPercentLow"
    }
    internal object Temperature: ItemTelemetryType() {
        override fun toString() = "Temperature"
    }
    internal object EngineTemperature: ItemTelemetryType() {
        override fun toString() = "EngineTemperature"
    }
    internal object HeaterLiquidTemperature: ItemTelemetryType() {
        override fun toString() = "HeaterLiquidTemperature"
    }
    internal object HeaterAirTemperature: ItemTelemetryType() {
        override fun toString() = "HeaterAirTemperature"
    }
    internal object Fuel: ItemTelemetryType() {
        override fun toString() = "Fuel"
    }
    internal object DistanceToEmpty: ItemTelemetryType() {
        override fun toString() = "DistanceToEmpty"
    }
    internal object ElectricBatteryPercentNotCharging: ItemTelemetryType() {
        override fun toString() = "ElectricBatteryPercentNotCharging"
    }
    internal object ElectricBatteryPercentCharging: ItemTelemetryType() {
        override fun toString() = "ElectricBatteryPercentCharging"
    }
    internal object ElectricBatteryWattNotCharging: ItemTelemetryType() {
        override fun toString() = "ElectricBatteryWattNotCharging"
    }
    internal object ElectricBatteryWattCharging: ItemTelemetryType() {
        override fun toString() = "ElectricBatteryWattCharging"
    }
    internal object Mileage: ItemTelemetryType() {
        override fun toString() = "Mileage"
    }
    internal object MotorHours: ItemTelemetryType() {
        override fun toString() = "MotorHours"
    }
    /**
     * toString leaves strength out, but the data class equals and hashCode still compare it, so
     * two GPS values with different strengths print the same and are still unequal.
     */
    internal data class GPS(val strength: ItemSatelliteStrength): ItemTelemetryType() {
        override fun toString() = "GPS"
    }
    internal data class GSM(val strength: ItemSignalStrength): ItemTelemetryType() {
        override fun toString() = "GSM"
    }
}
