/*
 * Battery amount in watts; data class equality compares only the value.
 */
package ru.bravania.sdk.device.domain.model

data class ElectricBatteryValueWatt(val value: Int) : ElectricBatteryValue()
