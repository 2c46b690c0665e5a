/*
 * Battery trigger while off, still carrying the voltage and its min and max bounds.
 */
package ru.bravania.sdk.settings.domain.model

data class AutostartByBatteryDisabled(
    val voltage: Float,
    val min: Float,
    val max: Float,
) : AutostartByBattery()
