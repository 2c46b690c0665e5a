/*
 * Battery health case holding one integer in the Kwth form, next to the percent form.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemBatteryHealthKwth(
    val value: Int
) : ItemBatteryHealthImpl()
