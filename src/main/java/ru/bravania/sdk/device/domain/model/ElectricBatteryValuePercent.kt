/*
 * Battery amount as a percentage; the Int is stored without range checks.
 */
package ru.bravania.sdk.device.domain.model

data class ElectricBatteryValuePercent(val value: Int) : ElectricBatteryValue()
