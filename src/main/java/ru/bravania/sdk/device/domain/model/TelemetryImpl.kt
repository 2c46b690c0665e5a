/*
 * Holds one snapshot of readings as an immutable data class extending Telemetry. Balance and fuel
 * are lists, and the generated equals, hashCode and copy cover all seventeen properties.
 */
package ru.bravania.sdk.device.domain.model

data class TelemetryImpl(
    val cabin: Temperature,
    val engine: Temperature,
    val heaterAir: Temperature,
    val heaterLiquid: Temperature,
    val carBattery: Battery,
    val deviceBattery: Battery,
    val balance: List<Balance>,
    val fuel: List<Fuel>,
    val fuelConversion: FuelConversion,
    val mileage: Mileage,
    val distanceToEmpty: DistanceToEmpty,
    val motorHours: MotorHours,
    val motorHoursResetTimestamp: Timestamp,
    val gps: SatelliteCount,
    val gsm: SignalLevel,
    val electricBattery: ElectricBattery,
    val timestamp: Timestamp,
) : Telemetry()
