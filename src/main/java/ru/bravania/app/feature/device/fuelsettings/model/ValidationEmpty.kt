/*
 * Singleton result for an empty volume, which the volume error adapter maps to its own message.
 */
package ru.bravania.app.feature.device.fuelsettings.model

object ValidationEmpty : FuelVolumeValidation() {
    override fun toString(): String = "ValidationEmpty"
}
