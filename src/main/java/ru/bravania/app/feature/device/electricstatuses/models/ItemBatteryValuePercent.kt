/*
 * Battery value case carrying one integer as a percent.
 */
package ru.bravania.app.feature.device.electricstatuses.models

data class ItemBatteryValuePercent(
    val value: Int
) : ItemBatteryValue()
