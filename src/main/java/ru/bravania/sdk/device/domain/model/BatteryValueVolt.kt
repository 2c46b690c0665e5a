/*
 * Battery reading held as a Float voltage, and data class equality compares that float.
 */
package ru.bravania.sdk.device.domain.model

data class BatteryValueVolt(val value: Float) : BatteryValue()
