/*
 * Battery reading held as an integer percent, with no range check on the value.
 */
package ru.bravania.sdk.device.domain.model

data class BatteryValuePercent(val value: Int) : BatteryValue()
