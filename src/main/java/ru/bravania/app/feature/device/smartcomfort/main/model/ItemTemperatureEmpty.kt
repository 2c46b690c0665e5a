/*
 * A singleton meaning there is no reading; toString returns its name.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

object ItemTemperatureEmpty : ItemTemperature() {
    override fun toString() = "ItemTemperatureEmpty"
}
