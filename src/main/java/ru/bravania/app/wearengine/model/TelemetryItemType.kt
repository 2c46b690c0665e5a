/*
 * Closed set of app-side telemetry kinds, split by measurement and by state such as Ok versus Low
 * or charging versus not charging. Most kinds are stateless singletons, while balance kinds carry
 * an Operator and GSM and GPS carry a strength level. Each toString returns a fixed name, which
 * for the data classes leaves out their payload.
 */
package ru.bravania.app.wearengine.model

/**
 * A new subclass needs a matching branch in TelemetryItemType.toUnique(), whose when has no else
 * and will not compile without one.
 */
sealed class TelemetryItemType {
    object CarBatteryVoltOk : TelemetryItemType() {
        override fun toString(): String = "CarBatteryVoltOk"
    }

    object CarBatteryVoltLow : TelemetryItemType() {
        override fun toString(): String = "CarBatteryVoltLow"
    }

    object CarBatteryPercentOk : TelemetryItemType() {
        override fun toString(): String = "CarBatteryPercentOk"
    }

    object CarBatteryPercentLow : TelemetryItemType() {
        override fun toString(): String = "CarBatteryPercentLow"
    }

    object DeviceBatteryVoltOk : TelemetryItemType() {
        override fun toString(): String = "DeviceBatteryVoltOk"
    }

    object DeviceBatteryVoltLow : TelemetryItemType() {
        override fun toString(): String = "DeviceBatteryVoltLow"
    }

    object ElectricBatteryWattCharging : TelemetryItemType() {
        override fun toString(): String = "ElectricBatteryWattCharging"
    }

    object ElectricBatteryWattNotCharging : TelemetryItemType() {
        override fun toString(): String = "ElectricBatteryWattNotCharging"
    }

    object ElectricBatteryPercentCharging : TelemetryItemType() {
        override fun toString(): String = "ElectricBatteryPercentCharging"
    }

    object ElectricBatteryPercentNotCharging : TelemetryItemType() {
        override fun toString(): String = "ElectricBatteryPercentNotCharging"
    }

    object DeviceBatteryPercentOk : TelemetryItemType() {
        override fun toString(): String = "DeviceBatteryPercentOk"
    }

    object DeviceBatteryPercentLow : TelemetryItemType() {
        override fun toString(): String = "DeviceBatteryPercentLow"
    }

    object EngineTemperature : TelemetryItemType() {
        override fun toString(): String = "EngineTemperature"
    }

    object Fuel : TelemetryItemType() {
        override fun toString(): String = "Fuel"
    }

    object Mileage : TelemetryItemType() {
        override fun toString(): String = "Mileage"
    }

    object MotorHours : TelemetryItemType() {
        override fun toString(): String = "MotorHours"
    }

    object Temperature : TelemetryItemType() {
        override fun toString(): String = "Temperature"
    }

    object HeaterAirTemperature : TelemetryItemType() {
        override fun toString(): String = "HeaterAirTemperature"
    }

    object HeaterLiquidTemperature : TelemetryItemType() {
        override fun toString(): String = "HeaterLiquidTemperature"
    }

    /**
     * Lets code read operator from any of the four balance variants without checking their
     * Active/StandBy or Ok/Low state; it has no instance of its own.
     */
    sealed class Balance : TelemetryItemType() {
        abstract val operator: Operator
    }

    /**
     * Equality includes operator but toString does not, so BalanceActiveLow(a) and
     * BalanceActiveLow(b) are unequal yet both print BalanceActiveLow.
     */
    data class BalanceActiveLow(override val operator: Operator) : Balance() {
        override fun toString(): String = "BalanceActiveLow"
    }

    data class BalanceActiveOk(override val operator: Operator) : Balance() {
        override fun toString(): String = "BalanceActiveOk"
    }

    data class BalanceStandByLow(override val operator: Operator) : Balance() {
        override fun toString(): String = "BalanceStandByLow"
    }

    data class BalanceStandByOk(override val operator: Operator) : Balance() {
        override fun toString(): String = "BalanceStandByOk"
    }

    /**
     * strength takes part in equals and hashCode, so GSM(GOOD) differs from GSM(GREAT), although
     * both print GSM and map to the same unique key.
     */
    data class GSM(val strength: SignalStrength) : TelemetryItemType() {
        override fun toString(): String = "GSM"
    }

    /**
     * Uses SatelliteStrength, which has no MODERATE level, unlike the SignalStrength carried by
     * GSM.
     */
    data class GPS(val strength: SatelliteStrength) : TelemetryItemType() {
        override fun toString(): String = "GPS"
    }
}
