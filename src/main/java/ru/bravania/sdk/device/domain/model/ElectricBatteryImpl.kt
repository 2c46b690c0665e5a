/*
 * Battery reading: an ElectricBatteryValue plus whether the battery is charging.
 */
package ru.bravania.sdk.device.domain.model

data class ElectricBatteryImpl(
    val value: ElectricBatteryValue,
    val isCharging: Boolean
) : ElectricBattery()
