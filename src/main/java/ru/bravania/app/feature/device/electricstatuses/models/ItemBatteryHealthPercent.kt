/*
 * Battery health case holding one integer as a percent; equality compares that value.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemBatteryHealthPercent(
    val value: Int
) : ItemBatteryHealthImpl()
