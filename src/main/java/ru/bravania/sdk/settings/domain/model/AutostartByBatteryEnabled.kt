/*
 * Battery trigger while on, holding the voltage plus its min and max bounds.
 */
package ru.bravania.sdk.settings.domain.model

data class AutostartByBatteryEnabled(
    val voltage: Float,
    val min: Float,
    val max: Float,
) : AutostartByBattery()
