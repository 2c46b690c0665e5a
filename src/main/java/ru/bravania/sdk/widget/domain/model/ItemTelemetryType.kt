/*
 * Kinds of telemetry that an item can be tagged with. ItemTelemetry.types holds a list of them, so
 * one reading can carry several kinds at once.
 */
package ru.bravania.sdk.widget.domain.model

enum class ItemTelemetryType {
    SIM_1,
    SIM_2,
    SIM_ACTIVE,
    SIM_STAND_BY,
    CAR_BATTERY,
    DEVICE_BATTERY,
    CABIN_TEMPERATURE,
    ENGINE_TEMPERATURE,
    HEATER_LIQUID_TEMPERATURE,
    HEATER_AIR_TEMPERATURE,
    FUEL,
    DISTANCE_TO_EMPTY,
    ELECTRIC_BATTERY,
    DISTANCE_TO_EMPTY_BATTERY,
    MILEAGE,
    MOTOR_HOURS,
    GPS,
    GSM
}
