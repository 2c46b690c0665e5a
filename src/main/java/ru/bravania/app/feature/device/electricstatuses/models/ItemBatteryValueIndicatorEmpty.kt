/*
 * Singleton for an absent indicator, printed under its fixed name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

object ItemBatteryValueIndicatorEmpty : ItemBatteryValueIndicator() {
    override fun toString(): String = "ItemBatteryValueIndicatorEmpty"
}
