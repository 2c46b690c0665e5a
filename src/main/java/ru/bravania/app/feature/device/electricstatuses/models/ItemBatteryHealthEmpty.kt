/*
 * Singleton for absent battery health; toString gives a fixed name, not the default hash form.
 */
package ru.bravania.app.feature.device.electricstatuses.models

object ItemBatteryHealthEmpty : ItemBatteryHealth() {
    override fun toString(): String = "ItemBatteryHealthEmpty"
}
