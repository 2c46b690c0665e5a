/*
 * Battery value case carrying one integer in the Kwth form.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemBatteryValueKwth(
    val value: Int
) : ItemBatteryValue()
