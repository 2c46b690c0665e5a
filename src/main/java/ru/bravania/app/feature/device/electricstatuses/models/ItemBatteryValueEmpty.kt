/*
 * Singleton for an absent battery value, printed under its fixed name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

object ItemBatteryValueEmpty : ItemBatteryValue() {
    override fun toString(): String = "ItemBatteryValueEmpty"
}
