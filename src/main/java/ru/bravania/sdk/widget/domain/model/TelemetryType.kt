/*
 * Lists telemetry kinds as plain enum constants that hold no properties, so each one carries only
 * its name and ordinal.
 */
package ru.bravania.sdk.widget.domain.model

enum class TelemetryType {
    BALANCE,
    CAR_BATTERY,
    CABIN_TEMPERATURE,
    ENGINE_TEMPERATURE,
    HEATER_LIQUID_TEMPERATURE,
    HEATER_AIR_TEMPERATURE,
    FUEL,
    DISTANCE_TO_EMPTY,
    ELECTRIC_BATTERY,
    MILEAGE,
    MOTOR_HOURS,
    GPS,
    GSM,
    DEVICE_BATTERY
}
