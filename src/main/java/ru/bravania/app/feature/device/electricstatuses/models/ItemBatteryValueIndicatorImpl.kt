/*
 * Indicator case carrying one integer; as a data class it has value-based equality and copy.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemBatteryValueIndicatorImpl(
    val value: Int
) : ItemBatteryValueIndicator()
