/*
 * Full electric status snapshot: charging status, charge state, power rate, and battery and health
 * each as percent and Kwth.
 */
package ru.bravania.sdk.device.domain.model

data class ElectricStatusImpl(
    val chargingStatus: ChargingStatus,
    val batteryPercent: CurrentBatteryValue,
    val batteryKwth: CurrentBatteryValue,
    val healthPercent: Health,
    val healthKwth: Health,
    val instantPowerRate: InstantPowerRate,
    val chargeState: ChargeState
) : ElectricStatus()
